/*
 * Stand-in for the PRIDE JAXB library (uk.ac.ebi.pride.jaxb), which no registry serves: the software of the data processing section.
 */
package uk.ac.ebi.pride.jaxb.model;

/**
 * Software name and version.
 */
public class Software {

    private final String name;
    private final String version;

    public Software(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
