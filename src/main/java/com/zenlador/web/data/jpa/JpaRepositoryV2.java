/*
 * Gives repositories of SuperTable entities an upsert that merges the non-null properties of an
 * entity onto the stored row with the same id, or saves it as new.
 */
package com.zenlador.web.data.jpa;

import java.beans.FeatureDescriptor;
import java.util.Arrays;
import java.util.Optional;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface JpaRepositoryV2<T extends SuperTable> extends JpaRepository<T, Long> {
    default T saveOrUpdate(T t) {
        if (t == null) {
            throw new RuntimeException("entity is null");
        }
        if (t.getId() != null) {
            Optional<T> e = this.findById(t.getId());
            if (e.isPresent()) {
                T dest = e.get();
                copyPropertiesIgnoringNull(t, dest);
                return this.save(dest);
            }
            // Clearing an id that matches no row makes save insert t as new instead of using that
            // id.
            t.setId(null);
        }
        // Reached when the id is null or matches no stored row; t is then inserted.
        return this.save(t);
    }

    static void copyPropertiesIgnoringNull(Object src, Object dest) {
        final BeanWrapper wrappedSrc = new BeanWrapperImpl(src);
        // Names of src properties whose value is null are excluded from the copy, so src
        // name=null, age=5 keeps dest's name and sets age to 5.
        String[] nullPropertyNames = Arrays.stream(wrappedSrc.getPropertyDescriptors())
                .map(FeatureDescriptor::getName)
                .filter(propertyName -> wrappedSrc.getPropertyValue(propertyName) == null)
                .toArray(String[]::new);
        BeanUtils.copyProperties(src, dest, nullPropertyNames);
    }
}
