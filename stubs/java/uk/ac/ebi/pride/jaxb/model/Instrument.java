/*
 * Stand-in for the PRIDE JAXB library (uk.ac.ebi.pride.jaxb), which no registry serves: the instrument of the description.
 */
package uk.ac.ebi.pride.jaxb.model;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Instrument name, source, analyzers, detector and additional params; an absent part is null.
 */
public class Instrument {

    private final Element element;

    public Instrument(Element element) {
        this.element = element;
    }

    public String getInstrumentName() {
        return Elements.text(element, "instrumentName");
    }

    public Param getSource() {
        return Param.of(Elements.child(element, "source"));
    }

    public Param getDetector() {
        return Param.of(Elements.child(element, "detector"));
    }

    public Param getAdditional() {
        return Param.of(Elements.child(element, "additional"));
    }

    public List<Param> getAnalyzerList() {
        List<Param> analyzers = new ArrayList<>();
        for (Element analyzer : Elements.children(Elements.child(element, "analyzerList"), "analyzer")) {
            analyzers.add(new Param(analyzer));
        }
        return analyzers;
    }
}
