/*
 * Stand-in for the maker's annotation pipeline (com.norrenix.pride_asa_pipeline), which no
 * registry serves: counts and rates of modifications in
 * an experiment.
 */
package com.norrenix.pride_asa_pipeline.core.service;

import com.norrenix.pride_asa_pipeline.core.model.SpectrumAnnotatorResult;
import com.norrenix.pride_asa_pipeline.model.AminoAcid;
import com.norrenix.pride_asa_pipeline.model.Identification;
import com.norrenix.pride_asa_pipeline.model.Modification;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Modification statistics of the experiment held by an experiment service.
 */
public class FileModificationService {

    private final FileExperimentService experimentService;

    public FileModificationService(FileExperimentService experimentService) {
        this.experimentService = experimentService;
    }

    /**
     * @return every modification annotated in the experiment
     */
    public Set<Modification> loadExperimentModifications() {
        final Set<Modification> modifications = new LinkedHashSet<>();
        for (Identification identification : experimentService.loadIdentifications().getCompleteIdentifications()) {
            modifications.addAll(identification.getAnnotations());
        }
        return modifications;
    }

    /**
     * @return for each pipeline modification found, the number of identifications carrying it
     */
    public Map<Modification, Integer> getUsedModifications(SpectrumAnnotatorResult result) {
        final Map<Modification, Integer> used = new LinkedHashMap<>();
        for (Set<Modification> found : result.getFoundModifications().values()) {
            for (Modification modification : found) {
                used.merge(modification, 1, Integer::sum);
            }
        }
        return used;
    }

    /**
     * Each count over the identifications holding one of the modification's residues (all of
     * them when it names none). The stand-in does not use the threshold.
     */
    public Map<Modification, Double> estimateModificationRate(Map<Modification, Integer> used,
            SpectrumAnnotatorResult result, double threshold) {
        final Map<Modification, Double> rates = new LinkedHashMap<>();
        for (Map.Entry<Modification, Integer> entry : used.entrySet()) {
            int candidates = 0;
            for (Identification identification : result.getIdentifications()) {
                boolean holdsResidue = entry.getKey().getAffectedAminoAcids().isEmpty();
                for (AminoAcid residue : entry.getKey().getAffectedAminoAcids()) {
                    holdsResidue |= identification.getSequence().indexOf(residue.letter()) >= 0;
                }
                candidates += holdsResidue ? 1 : 0;
            }
            rates.put(entry.getKey(), (double) entry.getValue() / candidates);
        }
        return rates;
    }
}
