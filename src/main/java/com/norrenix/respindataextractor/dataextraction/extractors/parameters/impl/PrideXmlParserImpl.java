/*
 * Implements FileParser for PRIDE XML. init opens a PrideXmlReader over the file, and
 * getModifications and getProtocolPTMs then read from it, so init must run first or those calls
 * hit a null reader. getModifications turns every peptide's modification items into Modification
 * objects, each with a location and one affected residue. getProtocolPTMs turns the MOD-prefixed
 * cvParams of the protocol steps into PTMs, each with a fixed/variable flag.
 */
package com.norrenix.respindataextractor.dataextraction.extractors.parameters.impl;

import com.norrenix.pride_asa_pipeline.model.AminoAcid;
import com.norrenix.pride_asa_pipeline.model.Modification;
import com.norrenix.respindataextractor.dataextraction.extractors.parameters.FileParser;
import com.norrenix.util.experiment.biology.AminoAcidPattern;
import com.norrenix.util.experiment.biology.PTM;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.ac.ebi.pride.jaxb.model.CvParam;
import uk.ac.ebi.pride.jaxb.model.ModificationItem;
import uk.ac.ebi.pride.jaxb.model.Param;
import uk.ac.ebi.pride.jaxb.model.PeptideItem;
import uk.ac.ebi.pride.jaxb.xml.PrideXmlReader;

/**
 * Reads the modifications of a PRIDE XML file.
 */
public class PrideXmlParserImpl implements FileParser {

    private PrideXmlReader prideXmlReader;

    @Override
    public void init(File inputFile) {
        prideXmlReader = new PrideXmlReader(inputFile);
    }

    /**
     * Location 0 is the N-terminus and a location past the sequence the C-terminus; the residue
     * next to the location is the affected one. The name is the annotation's first cvParam name,
     * or its accession when it has none.
     */
    @Override
    public List<Modification> getModifications() {
        final List<Modification> modifications = new ArrayList<>();
        for (PeptideItem aPeptide : prideXmlReader.getPeptideItems()) {
            final String sequence = aPeptide.getSequence();
            for (ModificationItem anItem : aPeptide.getModificationItem()) {
                // For a sequence of length 7, location 0 is N-terminal, 1 to 7 are non-terminal,
                // and 8 or more is C-terminal.
                final int location = anItem.getModLocation();
                Modification.Location modLocation = Modification.Location.NON_TERMINAL;
                if (location == 0) {
                    modLocation = Modification.Location.N_TERMINAL;
                } else if (location > sequence.length()) {
                    modLocation = Modification.Location.C_TERMINAL;
                }
                // Whichever name is chosen, the accession is still passed to the Modification as
                // its accession.
                String name = anItem.getModAccession();
                if (anItem.getAdditional() != null && !anItem.getAdditional().getCvParam().isEmpty()) {
                    name = anItem.getAdditional().getCvParam().get(0).getName();
                }
                // The mono delta is parsed from text; a non-numeric value throws
                // NumberFormatException and ends the whole call.
                final Modification modification = new Modification(Double.parseDouble(anItem.getModMonoDelta()),
                        modLocation, anItem.getModAccession(), name);
                // Clamps the 1-based location into 1..length and then makes it 0-based. Location 0
                // picks the first residue, 3 picks the third, and any location past the end picks
                // the last. An empty sequence gives index -1 and throws.
                final char residue = sequence.charAt(Math.min(Math.max(location, 1), sequence.length()) - 1);
                modification.getAffectedAminoAcids().add(AminoAcid.forLetter(residue));
                modifications.add(modification);
            }
        }
        return modifications;
    }

    /**
     * Each PSI-MOD cvParam of the protocol steps gives a PTM named after it, flagged true (fixed)
     * unless its value says "variable".
     */
    public HashMap<PTM, Boolean> getProtocolPTMs() {
        final HashMap<PTM, Boolean> protocolPTMs = new HashMap<>();
        // No protocol gives an empty map, not null.
        if (prideXmlReader.getProtocol() == null) {
            return protocolPTMs;
        }
        for (Param aStep : prideXmlReader.getProtocol().getProtocolSteps()) {
            for (CvParam aParam : aStep.getCvParam()) {
                // The prefix check ignores case, so "mod:" and "MOD:" both count.
                if (aParam.getAccession().toUpperCase().startsWith("MOD:")) {
                    // Only the cvParam name is carried over; the other constructor arguments are
                    // zero or an empty pattern.
                    final PTM aPTM = new PTM(0, aParam.getName(), 0.0, new AminoAcidPattern());
                    // Any value containing "variable", in any case, gives false and every other
                    // value gives true. If two PTMs are equal as map keys, the later put wins.
                    protocolPTMs.put(aPTM, !aParam.getValue().toLowerCase().contains("variable"));
                }
            }
        }
        return protocolPTMs;
    }

    public PrideXmlReader getPrideXmlReader() {
        return prideXmlReader;
    }
}
