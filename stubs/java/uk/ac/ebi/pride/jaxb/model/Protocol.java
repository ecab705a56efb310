/*
 * Stand-in for the PRIDE JAXB library (uk.ac.ebi.pride.jaxb), which no registry serves: the experiment's protocol.
 */
package uk.ac.ebi.pride.jaxb.model;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The protocol name and the params of each step description.
 */
public class Protocol {

    private final Element element;

    public Protocol(Element element) {
        this.element = element;
    }

    public String getProtocolName() {
        return Elements.text(element, "ProtocolName");
    }

    public List<Param> getProtocolSteps() {
        List<Param> steps = new ArrayList<>();
        for (Element step : Elements.children(Elements.child(element, "ProtocolSteps"), "StepDescription")) {
            steps.add(new Param(step));
        }
        return steps;
    }
}
