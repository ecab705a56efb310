/*
 * Stand-in for the OBO-Edit library (org.geneontology.oboedit), which no registry serves: the terms of a parsed ontology.
 */
package org.geneontology.oboedit.datamodel;

import java.util.Map;

/**
 * The parsed terms by id.
 */
public class OBOSession {

    private final Map<String, OBOClass> terms;

    public OBOSession(Map<String, OBOClass> terms) {
        this.terms = terms;
    }

    public Map<String, OBOClass> getAllTermsHash() {
        return terms;
    }

    /**
     * @return the term with this id, or null when there is none
     */
    public OBOClass getTerm(String id) {
        return terms.get(id);
    }
}
