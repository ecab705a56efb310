/*
 * Stand-in for the OBO-Edit library (org.geneontology.oboedit), which no registry serves: a malformed OBO file.
 */
package org.geneontology.oboedit.dataadapter;

/**
 * Thrown when an OBO file cannot be parsed.
 */
public class GOBOParseException extends Exception {

    public GOBOParseException(String message) {
        super(message);
    }
}
