/*
 * Stand-in for the PRIDE JAXB library (uk.ac.ebi.pride.jaxb), which no registry serves: a contact of the admin section.
 */
package uk.ac.ebi.pride.jaxb.model;

/**
 * A contact person and their institution.
 */
public class Contact {

    private final String name;
    private final String institution;

    public Contact(String name, String institution) {
        this.name = name;
        this.institution = institution;
    }

    public String getName() {
        return name;
    }

    public String getInstitution() {
        return institution;
    }
}
