/*
 * Opens a PRIDE XML file in a PrideXmlReader once, when the object is constructed, and hands out
 * that same reader so callers share one parsed file.
 */
package com.norrenix.respindataextractor.dataextraction.extractors.metadata.prideXml;

import java.io.File;

import uk.ac.ebi.pride.jaxb.xml.PrideXmlReader;

/**
 * A PRIDE XML input file, read once.
 */
public class PrideXMLInputBean {

    private final PrideXmlReader prideXmlReader;

    public PrideXMLInputBean(File prideXmlFile) {
        this.prideXmlReader = new PrideXmlReader(prideXmlFile);
    }

    public PrideXmlReader getPrideXmlReader() {
        return prideXmlReader;
    }
}
