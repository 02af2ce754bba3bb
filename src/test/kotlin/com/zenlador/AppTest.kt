/*
 * Starts the WxServer process the first time wx.url is read, and lazy keeps that one process for
 * every test class in the JVM.
 */
package com.zenlador

import org.springframework.boot.test.context.SpringBootTest
import org.springframework.test.context.DynamicPropertyRegistry
import org.springframework.test.context.DynamicPropertySource
import java.net.ServerSocket
import java.nio.file.Paths

/**
 * One started service for all tests, with WeChat's stand-in from stubs/ behind wx.url.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class AppTest {
    companion object {
        private val wxUrl: String by lazy {
            // Binding port 0 makes the OS choose a free port. The socket is closed again so
            // WxServer can bind that number.
            val port = ServerSocket(0).use { it.localPort }
            val java = Paths.get(System.getProperty("java.home"), "bin", "java").toString()
            // Runs the single-file source with the tests' own JDK. stderr is merged so the one
            // reader below sees all output.
            val stub = ProcessBuilder(java, "stubs/WxServer.java", port.toString()).redirectErrorStream(true).start()
            Runtime.getRuntime().addShutdownHook(Thread { stub.destroy() })
            // waits for the line that says it listens
            val output = stub.inputStream.bufferedReader()
            // Blocks until the listening line appears. If the process ends first, the sequence
            // runs out and first() throws.
            println(generateSequence { output.readLine() }.first { "listening" in it })
            "http://127.0.0.1:$port/sns/jscode2session"
        }

        @JvmStatic
        @DynamicPropertySource
        fun wxUrl(registry: DynamicPropertyRegistry) {
            // The supplier delays the start until Spring first resolves wx.url.
            registry.add("wx.url") { wxUrl }
        }
    }
}
