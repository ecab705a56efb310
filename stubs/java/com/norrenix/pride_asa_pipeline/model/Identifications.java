/*
 * Stand-in for the maker's annotation pipeline (com.norrenix.pride_asa_pipeline), which no
 * registry serves: the identifications of an experiment.
 */
package com.norrenix.pride_asa_pipeline.model;

import java.util.List;

/**
 * The identifications that have a peptide sequence.
 */
public class Identifications {

    private final List<Identification> completeIdentifications;

    public Identifications(List<Identification> completeIdentifications) {
        this.completeIdentifications = completeIdentifications;
    }

    public List<Identification> getCompleteIdentifications() {
        return completeIdentifications;
    }
}
