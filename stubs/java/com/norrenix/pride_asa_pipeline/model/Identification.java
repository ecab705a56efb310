/*
 * Stand-in for the maker's annotation pipeline (com.norrenix.pride_asa_pipeline), which no
 * registry serves: an identified peptide.
 */
package com.norrenix.pride_asa_pipeline.model;

import java.util.List;

/**
 * A peptide sequence and the modifications the file annotates on it.
 */
public class Identification {

    private final String sequence;
    private final List<Modification> annotations;

    public Identification(String sequence, List<Modification> annotations) {
        this.sequence = sequence;
        this.annotations = annotations;
    }

    public String getSequence() {
        return sequence;
    }

    public List<Modification> getAnnotations() {
        return annotations;
    }
}
