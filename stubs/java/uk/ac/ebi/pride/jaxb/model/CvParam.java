/*
 * Stand-in for the PRIDE JAXB library (uk.ac.ebi.pride.jaxb), which no registry serves: a controlled vocabulary term.
 */
package uk.ac.ebi.pride.jaxb.model;

/**
 * One cvParam: the vocabulary's label, the term's accession and name, and an optional value.
 */
public class CvParam {

    private final String cvLabel;
    private final String accession;
    private final String name;
    private final String value;

    public CvParam(String cvLabel, String accession, String name, String value) {
        this.cvLabel = cvLabel;
        this.accession = accession;
        this.name = name;
        this.value = value;
    }

    public String getCvLabel() {
        return cvLabel;
    }

    public String getAccession() {
        return accession;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
