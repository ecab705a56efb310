/*
 * Stand-in for the PRIDE JAXB library (uk.ac.ebi.pride.jaxb), which no registry serves: a literature reference of the experiment.
 */
package uk.ac.ebi.pride.jaxb.model;

/**
 * The reference line of a reference.
 */
public class Reference {

    private final String refLine;

    public Reference(String refLine) {
        this.refLine = refLine;
    }

    public String getRefLine() {
        return refLine;
    }
}
