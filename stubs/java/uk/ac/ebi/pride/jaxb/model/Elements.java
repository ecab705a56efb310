/*
 * Stand-in for the PRIDE JAXB library (uk.ac.ebi.pride.jaxb), which no registry serves: DOM helpers.
 */
package uk.ac.ebi.pride.jaxb.model;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Child element lookups on a PRIDE XML DOM tree.
 */
public final class Elements {

    private Elements() {
    }

    /**
     * The direct children of parent with the given tag name, in document order.
     */
    public static List<Element> children(Element parent, String name) {
        List<Element> result = new ArrayList<>();
        if (parent != null) {
            for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node instanceof Element && node.getNodeName().equals(name)) {
                    result.add((Element) node);
                }
            }
        }
        return result;
    }

    /**
     * The first direct child with the given tag name, or null when absent.
     */
    public static Element child(Element parent, String name) {
        List<Element> found = children(parent, name);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The trimmed text of the first direct child with the given tag name, or null when absent.
     */
    public static String text(Element parent, String name) {
        Element child = child(parent, name);
        return child == null ? null : child.getTextContent().trim();
    }
}
