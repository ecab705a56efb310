/*
 * Stand-in for the maker's annotation pipeline (com.norrenix.pride_asa_pipeline), which no
 * registry serves: holds the Spring context with the
 * "fileSpectrumAnnotator" bean.
 */
package com.norrenix.pride_asa_pipeline.core.spring;

import com.norrenix.pride_asa_pipeline.core.logic.FileSpectrumAnnotator;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

/**
 * The pipeline's application context, made once.
 */
public class ApplicationContextProvider {

    private static final ApplicationContextProvider INSTANCE = new ApplicationContextProvider();
    private GenericApplicationContext applicationContext;

    public static ApplicationContextProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void setDefaultApplicationContext() {
        if (applicationContext == null) {
            applicationContext = new GenericApplicationContext();
            applicationContext.registerBean("fileSpectrumAnnotator", FileSpectrumAnnotator.class);
            applicationContext.refresh();
        }
    }

    public ApplicationContext getApplicationContext() {
        return applicationContext;
    }
}
