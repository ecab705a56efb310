/*
 * Stand-in for the maker's utilities (com.norrenix.util), which no registry serves: the residues
 * a modification targets, by position in the pattern.
 */
package com.norrenix.util.experiment.biology;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * The amino acids targeted at each pattern index.
 */
public class AminoAcidPattern {

    private final TreeMap<Integer, ArrayList<AminoAcid>> targeted = new TreeMap<>();

    public void setTargeted(int index, ArrayList<AminoAcid> aminoAcids) {
        targeted.put(index, aminoAcids);
    }

    @Override
    public String toString() {
        return targeted.values().toString();
    }
}
