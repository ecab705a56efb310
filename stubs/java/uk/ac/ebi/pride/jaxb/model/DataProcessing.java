/*
 * Stand-in for the PRIDE JAXB library (uk.ac.ebi.pride.jaxb), which no registry serves: the data processing section of mzData.
 */
package uk.ac.ebi.pride.jaxb.model;

import org.w3c.dom.Element;

/**
 * The software and the processing method params.
 */
public class DataProcessing {

    private final Element element;

    public DataProcessing(Element element) {
        this.element = element;
    }

    public Software getSoftware() {
        Element software = Elements.child(element, "software");
        return software == null ? null : new Software(Elements.text(software, "name"), Elements.text(software, "version"));
    }

    public Param getProcessingMethod() {
        return Param.of(Elements.child(element, "processingMethod"));
    }
}
