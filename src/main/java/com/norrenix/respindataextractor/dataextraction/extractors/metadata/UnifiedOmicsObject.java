/*
 * Holds the project metadata read from one experiment in final fields that are set once in the
 * constructor: instrument, protocol name and its cvParams, software, authors, lab names and
 * references. PrideXMLDeclassifier builds it, and each getter returns its field unchanged, nulls
 * included.
 */
package com.norrenix.respindataextractor.dataextraction.extractors.metadata;

import java.util.List;

import uk.ac.ebi.pride.jaxb.model.CvParam;

/**
 * The project metadata that a metadata line prints, gathered from one experiment.
 */
public class UnifiedOmicsObject {

    private final String instrument;
    private final String protocolName;
    /**
     * The list is stored as the reference passed in, so whoever built it can still change what
     * getProtocolCvMap returns.
     */
    private final List<CvParam> protocolCvMap;
    private final String software;
    /**
     * When PrideXMLDeclassifier builds the object, authors and lab names are ";"-joined in the
     * same contact order, and each is an empty string rather than null when there are no contacts.
     */
    private final String authors;
    private final String labName;
    private final String references;

    /**
     * Takes every value as given; no null or content check is made.
     */
    public UnifiedOmicsObject(String instrument, String protocolName, List<CvParam> protocolCvMap,
            String software, String authors, String labName, String references) {
        this.instrument = instrument;
        this.protocolName = protocolName;
        this.protocolCvMap = protocolCvMap;
        this.software = software;
        this.authors = authors;
        this.labName = labName;
        this.references = references;
    }

    public String getInstrument() {
        return instrument;
    }

    public String getProtocolName() {
        return protocolName;
    }

    /**
     * @return the cvParams of every protocol step, in step order
     */
    public List<CvParam> getProtocolCvMap() {
        return protocolCvMap;
    }

    public String getSoftware() {
        return software;
    }

    public String getAuthors() {
        return authors;
    }

    public String getLabName() {
        return labName;
    }

    public String getReferences() {
        return references;
    }
}
