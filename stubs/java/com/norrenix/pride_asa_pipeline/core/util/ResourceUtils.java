/*
 * Stand-in for the maker's annotation pipeline (com.norrenix.pride_asa_pipeline), which no
 * registry serves: resolves pipeline resources.
 */
package com.norrenix.pride_asa_pipeline.core.util;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;

/**
 * Resources by their path on the class path.
 */
public class ResourceUtils {

    public static Resource getResourceByRelativePath(String path) {
        return new ClassPathResource(path);
    }
}
