/*
 * Stand-in for the PRIDE JAXB library (uk.ac.ebi.pride.jaxb), which no registry serves: a free name and value pair.
 */
package uk.ac.ebi.pride.jaxb.model;

/**
 * One userParam.
 */
public class UserParam {

    private final String name;
    private final String value;

    public UserParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
