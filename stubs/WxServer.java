// Stand-in for WeChat's login server (POST /sns/jscode2session), which can't be reached here.
// Not WeChat itself: it turns each js_code into a stable openid and session_key, so the same
// code gives the same openid and another code another. Run: java stubs/WxServer.java PORT
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class WxServer {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/sns/jscode2session", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String code = query.getOrDefault("js_code", "");
            String body;
            if (code.isEmpty()) {
                body = "{\"errcode\":40029,\"errmsg\":\"invalid code\"}";
            } else {
                // Any appid and secret are hashed as given, and a js_code can be reused for the
                // same openid. WeChat instead rejects an unknown appid, a wrong secret and a code
                // already used.
                byte[] digest = sha256(query.get("appid") + ":" + code);
                String openid = "o" + Base64.getUrlEncoder().withoutPadding().encodeToString(digest).substring(0, 27);
                String sessionKey = Base64.getEncoder().encodeToString(sha256(query.get("secret") + ":" + code)).substring(0, 24);
                body = "{\"session_key\":\"" + sessionKey + "\",\"openid\":\"" + openid + "\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.out.println("WxServer listening on 127.0.0.1:" + port);
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
