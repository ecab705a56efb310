/*
 * Stand-in for the maker's annotation pipeline (com.norrenix.pride_asa_pipeline), which no
 * registry serves: the experiment of a PRIDE XML file.
 */
package com.norrenix.pride_asa_pipeline.core.service;

import com.norrenix.pride_asa_pipeline.model.AminoAcid;
import com.norrenix.pride_asa_pipeline.model.AnalyzerData;
import com.norrenix.pride_asa_pipeline.model.Identification;
import com.norrenix.pride_asa_pipeline.model.Identifications;
import com.norrenix.pride_asa_pipeline.model.Modification;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.ac.ebi.pride.jaxb.model.CvParam;
import uk.ac.ebi.pride.jaxb.model.ModificationItem;
import uk.ac.ebi.pride.jaxb.model.PeptideItem;
import uk.ac.ebi.pride.jaxb.xml.PrideXmlReader;

/**
 * Reads an experiment's analyzer and identifications from its file.
 */
public class FileExperimentService {

    private PrideXmlReader reader;

    public void init(File experimentFile) {
        reader = new PrideXmlReader(experimentFile);
    }

    public void clear() {
        reader = null;
    }

    /**
     * @return the first analyzer term of the instrument, or null when the file names none
     */
    public AnalyzerData getAnalyzerData() {
        try {
            final CvParam analyzer = reader.getDescription().getInstrument().getAnalyzerList().get(0).getCvParam().get(0);
            return new AnalyzerData(analyzer.getName(), analyzer.getAccession());
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Each peptide with its annotations, named by accession; position 0 is the N-terminus and
     * a position past the sequence the C-terminus.
     */
    public Identifications loadIdentifications() {
        final List<Identification> identifications = new ArrayList<>();
        for (PeptideItem peptide : reader.getPeptideItems()) {
            final String sequence = peptide.getSequence();
            final List<Modification> annotations = new ArrayList<>();
            for (ModificationItem item : peptide.getModificationItem()) {
                final int position = item.getModLocation();
                final Modification annotation = new Modification(Double.parseDouble(item.getModMonoDelta()),
                        position == 0 ? Modification.Location.N_TERMINAL
                                : position > sequence.length() ? Modification.Location.C_TERMINAL : Modification.Location.NON_TERMINAL,
                        item.getModAccession(), item.getModAccession());
                annotation.getAffectedAminoAcids().add(AminoAcid.forLetter(sequence.charAt(Math.max(1, Math.min(position, sequence.length())) - 1)));
                annotations.add(annotation);
            }
            identifications.add(new Identification(sequence, annotations));
        }
        return new Identifications(identifications);
    }
}
