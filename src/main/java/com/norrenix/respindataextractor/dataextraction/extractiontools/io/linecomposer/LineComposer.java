package com.norrenix.respindataextractor.dataextraction.extractiontools.io.linecomposer;

/**
 * Composes tab separated output lines and their matching header.
 */
public interface LineComposer {

    /**
     * Returns one data line whose tab separated fields follow getHeader's column order.
     */
    public abstract String makeLine();

    public abstract String getHeader();
}
