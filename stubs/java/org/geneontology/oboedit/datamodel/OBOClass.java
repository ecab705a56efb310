/*
 * Stand-in for the OBO-Edit library (org.geneontology.oboedit), which no registry serves: an ontology term.
 */
package org.geneontology.oboedit.datamodel;

import java.util.Set;

/**
 * A term's name and the texts of its synonyms.
 */
public class OBOClass {

    private final String name;
    private final Set<String> synonyms;

    public OBOClass(String name, Set<String> synonyms) {
        this.name = name;
        this.synonyms = synonyms;
    }

    public String getName() {
        return name;
    }

    public Set<String> getSynonyms() {
        return synonyms;
    }
}
