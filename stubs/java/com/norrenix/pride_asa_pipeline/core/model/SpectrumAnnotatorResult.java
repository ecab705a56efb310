/*
 * Stand-in for the maker's annotation pipeline (com.norrenix.pride_asa_pipeline), which no
 * registry serves: what an annotation run found.
 */
package com.norrenix.pride_asa_pipeline.core.model;

import com.norrenix.pride_asa_pipeline.model.Identification;
import com.norrenix.pride_asa_pipeline.model.Modification;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The annotated identifications and the pipeline modifications found on each.
 */
public class SpectrumAnnotatorResult {

    private final List<Identification> identifications;
    private final Map<Identification, Set<Modification>> foundModifications = new LinkedHashMap<>();

    public SpectrumAnnotatorResult(List<Identification> identifications) {
        this.identifications = identifications;
    }

    public List<Identification> getIdentifications() {
        return identifications;
    }

    public void addModification(Identification identification, Modification modification) {
        foundModifications.computeIfAbsent(identification, key -> new LinkedHashSet<>()).add(modification);
    }

    public Map<Identification, Set<Modification>> getFoundModifications() {
        return foundModifications;
    }
}
