/*
 * Stand-in for the PRIDE JAXB library (uk.ac.ebi.pride.jaxb), which no registry serves: an identified peptide.
 */
package uk.ac.ebi.pride.jaxb.model;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A peptide's sequence and its modification annotations.
 */
public class PeptideItem {

    private final Element element;

    public PeptideItem(Element element) {
        this.element = element;
    }

    public String getSequence() {
        return Elements.text(element, "Sequence");
    }

    public List<ModificationItem> getModificationItem() {
        List<ModificationItem> items = new ArrayList<>();
        for (Element item : Elements.children(element, "ModificationItem")) {
            items.add(new ModificationItem(item));
        }
        return items;
    }
}
