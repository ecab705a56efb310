/*
 * Stand-in for the maker's annotation pipeline (com.norrenix.pride_asa_pipeline), which no
 * registry serves: the mass analyzer of an experiment.
 */
package com.norrenix.pride_asa_pipeline.model;

/**
 * The analyzer's term name and accession as the file gives them.
 */
public class AnalyzerData {

    private final String analyzerName;
    private final String accession;

    public AnalyzerData(String analyzerName, String accession) {
        this.analyzerName = analyzerName;
        this.accession = accession;
    }

    @Override
    public String toString() {
        return "analyzer " + analyzerName + " (" + accession + ")";
    }
}
