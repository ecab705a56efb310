package com.norrenix.respindataextractor.dataextraction.extractors.metadata.declassifier.impl;

import com.norrenix.respindataextractor.dataextraction.extractors.metadata.UnifiedOmicsObject;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import uk.ac.ebi.pride.jaxb.model.Contact;
import uk.ac.ebi.pride.jaxb.model.CvParam;
import uk.ac.ebi.pride.jaxb.model.Param;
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
        if (prideXmlReader.getDescription() != null && prideXmlReader.getDescription().getInstrument() != null) {
            instrument = prideXmlReader.getDescription().getInstrument().getInstrumentName();
        }
        String protocolName = null;
        final List<CvParam> protocolCvMap = new ArrayList<>();
        if (prideXmlReader.getProtocol() != null) {
            protocolName = prideXmlReader.getProtocol().getProtocolName();
            for (Param aStep : prideXmlReader.getProtocol().getProtocolSteps()) {
                protocolCvMap.addAll(aStep.getCvParam());
            }
        }
        String software = null;
        if (prideXmlReader.getDataProcessing() != null && prideXmlReader.getDataProcessing().getSoftware() != null) {
            software = prideXmlReader.getDataProcessing().getSoftware().getName() + " "
                    + prideXmlReader.getDataProcessing().getSoftware().getVersion();
        }
        final StringJoiner authors = new StringJoiner(";");
        final StringJoiner labNames = new StringJoiner(";");
        if (prideXmlReader.getAdmin() != null) {
            for (Contact aContact : prideXmlReader.getAdmin().getContact()) {
                authors.add(aContact.getName());
                labNames.add(aContact.getInstitution());
            }
        }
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
