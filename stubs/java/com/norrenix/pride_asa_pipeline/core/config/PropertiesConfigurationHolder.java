/*
 * Stand-in for the maker's annotation pipeline (com.norrenix.pride_asa_pipeline), which no
 * registry serves: the pipeline settings of the resource
 * pride_asa_pipeline.properties.
 */
package com.norrenix.pride_asa_pipeline.core.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * The pipeline settings, read once.
 */
public class PropertiesConfigurationHolder extends Properties {

    private static PropertiesConfigurationHolder instance;

    public static synchronized PropertiesConfigurationHolder getInstance() {
        if (instance == null) {
            instance = new PropertiesConfigurationHolder();
            try (InputStream in = PropertiesConfigurationHolder.class.getResourceAsStream("/pride_asa_pipeline.properties")) {
                instance.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    public String getString(String key) {
        return getProperty(key);
    }
}
