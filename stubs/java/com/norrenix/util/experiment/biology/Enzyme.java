/*
 * Stand-in for the maker's utilities (com.norrenix.util), which no registry serves: a cleaving enzyme.
 */
package com.norrenix.util.experiment.biology;

/**
 * An enzyme that cleaves after some residues unless one of others follows.
 */
public class Enzyme {

    private final String name;
    private final String cleaveAfter;
    private final String restrictBefore;

    public Enzyme(String name, String cleaveAfter, String restrictBefore) {
        this.name = name;
        this.cleaveAfter = cleaveAfter;
        this.restrictBefore = restrictBefore;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + " (cleaves after " + cleaveAfter + ", not before " + restrictBefore + ")";
    }
}
