/*
 * Stand-in for the PRIDE JAXB library (uk.ac.ebi.pride.jaxb), which no registry serves: the description section of mzData.
 */
package uk.ac.ebi.pride.jaxb.model;

import org.w3c.dom.Element;

/**
 * Gives the instrument of the description, or null when the file names none.
 */
public class Description {

    private final Element element;

    public Description(Element element) {
        this.element = element;
    }

    public Instrument getInstrument() {
        Element instrument = Elements.child(element, "instrument");
        return instrument == null ? null : new Instrument(instrument);
    }
}
