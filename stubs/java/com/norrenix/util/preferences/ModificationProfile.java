/*
 * Stand-in for the maker's utilities (com.norrenix.util), which no registry serves: the fixed and variable
 * modifications of a search.
 */
package com.norrenix.util.preferences;

import com.norrenix.util.experiment.biology.PTM;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Modification names by kind, and their search indexes.
 */
public class ModificationProfile {

    private final ArrayList<String> fixedModifications = new ArrayList<>();
    private final ArrayList<String> variableModifications = new ArrayList<>();
    private final LinkedHashMap<String, Integer> omssaIndexes = new LinkedHashMap<>();

    public void addFixedModification(PTM ptm) {
        fixedModifications.add(ptm.getName());
    }

    public void addVariableModification(PTM ptm) {
        variableModifications.add(ptm.getName());
    }

    public ArrayList<String> getFixedModifications() {
        return fixedModifications;
    }

    public ArrayList<String> getVariableModifications() {
        return variableModifications;
    }

    /**
     * @return the fixed, then the variable modification names
     */
    public ArrayList<String> getAllModifications() {
        final ArrayList<String> all = new ArrayList<>(fixedModifications);
        all.addAll(variableModifications);
        return all;
    }

    public void setOmssaIndex(String name, int index) {
        omssaIndexes.put(name, index);
    }

    public LinkedHashMap<String, Integer> getOmssaIndexes() {
        return omssaIndexes;
    }
}
