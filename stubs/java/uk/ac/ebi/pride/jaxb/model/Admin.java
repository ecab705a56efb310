/*
 * Stand-in for the PRIDE JAXB library (uk.ac.ebi.pride.jaxb), which no registry serves: the admin section of mzData.
 */
package uk.ac.ebi.pride.jaxb.model;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The sample description and the contacts of an experiment.
 */
public class Admin {

    private final Element element;

    public Admin(Element element) {
        this.element = element;
    }

    public Param getSampleDescription() {
        return Param.of(Elements.child(element, "sampleDescription"));
    }

    public List<Contact> getContact() {
        List<Contact> contacts = new ArrayList<>();
        for (Element contact : Elements.children(element, "contact")) {
            contacts.add(new Contact(Elements.text(contact, "name"), Elements.text(contact, "institution")));
        }
        return contacts;
    }
}
