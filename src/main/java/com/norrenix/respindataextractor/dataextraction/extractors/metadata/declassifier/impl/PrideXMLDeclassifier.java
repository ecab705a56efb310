/*
 * Reads the description, protocol, data-processing, admin and reference sections of an already
 * opened PrideXmlReader and folds them into one UnifiedOmicsObject. makeUnifiedOmicsObject does
 * all the work in one pass and keeps no state between calls, so each call reads the reader again
 * and builds a new object.
 */
package com.norrenix.respindataextractor.dataextraction.extractors.metadata.declassifier.impl;

import com.norrenix.respindataextractor.dataextraction.extractors.metadata.UnifiedOmicsObject;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import uk.ac.ebi.pride.jaxb.model.Admin;
import uk.ac.ebi.pride.jaxb.model.Contact;
import uk.ac.ebi.pride.jaxb.model.CvParam;
import uk.ac.ebi.pride.jaxb.model.DataProcessing;
import uk.ac.ebi.pride.jaxb.model.Description;
import uk.ac.ebi.pride.jaxb.model.Param;
import uk.ac.ebi.pride.jaxb.model.Protocol;
import uk.ac.ebi.pride.jaxb.model.Reference;
import uk.ac.ebi.pride.jaxb.xml.PrideXmlReader;

/**
 * Turns the metadata of a PRIDE XML experiment into a unified omics object.
 */
public class PrideXMLDeclassifier {

    private final String accession;
    private final PrideXmlReader prideXmlReader;

    public PrideXMLDeclassifier(String accession, PrideXmlReader prideXmlReader) {
        this.accession = accession;
        this.prideXmlReader = prideXmlReader;
    }

    /**
     * A part the file lacks stays null (or empty for the protocol steps). Several contacts or
     * references are joined with ";".
     */
    public UnifiedOmicsObject makeUnifiedOmicsObject() {
        String instrument = null;
        // The instrument stays null unless both the description and its instrument element exist.
        final Description description = prideXmlReader.getDescription();
        if (description != null && description.getInstrument() != null) {
            instrument = description.getInstrument().getInstrumentName();
        }
        String protocolName = null;
        // Starts empty, so a missing protocol gives an empty list rather than null; the cvParams
        // of all steps are flattened in step order.
        final List<CvParam> protocolCvMap = new ArrayList<>();
        final Protocol protocol = prideXmlReader.getProtocol();
        if (protocol != null) {
            protocolName = protocol.getProtocolName();
            for (Param aStep : protocol.getProtocolSteps()) {
                protocolCvMap.addAll(aStep.getCvParam());
            }
        }
        String software = null;
        final DataProcessing dataProcessing = prideXmlReader.getDataProcessing();
        if (dataProcessing != null && dataProcessing.getSoftware() != null) {
            // Name and version are joined by one space, so a version of 2.2 gives "<name> 2.2"; a
            // null version is printed as the text "null".
            software = dataProcessing.getSoftware().getName() + " " + dataProcessing.getSoftware().getVersion();
        }
        // An empty StringJoiner gives "", so a missing admin section yields empty strings, not
        // null; two contacts A and B give "A;B".
        final StringJoiner authors = new StringJoiner(";");
        final StringJoiner labNames = new StringJoiner(";");
        final Admin admin = prideXmlReader.getAdmin();
        if (admin != null) {
            for (Contact aContact : admin.getContact()) {
                // Name and institution are added in the same iteration, so the nth author and the
                // nth lab name come from the same contact. A null value is added as "null".
                authors.add(aContact.getName());
                labNames.add(aContact.getInstitution());
            }
        }
        // Each reference's ref line is added in document order and joined with ";" in the same way
        // as the contacts.
        final StringJoiner references = new StringJoiner(";");
        for (Reference aReference : prideXmlReader.getReferences()) {
            references.add(aReference.getRefLine());
        }
        return new UnifiedOmicsObject(instrument, protocolName, protocolCvMap, software,
                authors.toString(), labNames.toString(), references.toString());
    }

    public PrideXmlReader getPrideXmlReader() {
        return prideXmlReader;
    }
}
