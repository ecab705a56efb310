/*
 * Stand-in for the PRIDE JAXB library (uk.ac.ebi.pride.jaxb), which no registry serves: a modification annotated on a peptide.
 */
package uk.ac.ebi.pride.jaxb.model;

import org.w3c.dom.Element;

/**
 * Location (0 is the N-terminus, length + 1 the C-terminus), accession, monoisotopic mass delta
 * and the additional params of one annotation.
 */
public class ModificationItem {

    private final Element element;

    public ModificationItem(Element element) {
        this.element = element;
    }

    public int getModLocation() {
        return Integer.parseInt(Elements.text(element, "ModLocation"));
    }

    public String getModAccession() {
        return Elements.text(element, "ModAccession");
    }

    public String getModMonoDelta() {
        return Elements.text(element, "ModMonoDelta");
    }

    public Param getAdditional() {
        return Param.of(Elements.child(element, "additional"));
    }
}
