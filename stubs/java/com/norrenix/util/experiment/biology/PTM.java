/*
 * Stand-in for the maker's utilities (com.norrenix.util), which no registry serves: a
 * post-translational modification for the search settings.
 */
package com.norrenix.util.experiment.biology;

/**
 * Equal by name only.
 */
public class PTM {

    private final int type;
    private String name;
    private final double mass;
    private final AminoAcidPattern pattern;

    public PTM(int type, String name, double mass, AminoAcidPattern pattern) {
        this.type = type;
        this.name = name;
        this.mass = mass;
        this.pattern = pattern;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PTM && ((PTM) obj).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name + " (type " + type + ", " + mass + " Da on " + pattern + ")";
    }
}
