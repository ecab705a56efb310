/*
 * Stand-in for the maker's annotation pipeline (com.norrenix.pride_asa_pipeline), which no
 * registry serves: a modification with its mass shift, location and residues.
 */
package com.norrenix.pride_asa_pipeline.model;

import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

/**
 * Equal by accession, location and mass shift; not by name, since names are rewritten.
 */
public class Modification {

    public enum Location {
        N_TERMINAL, C_TERMINAL, NON_TERMINAL
    }

    private final double massShift;
    private final Location location;
    private final String accession;
    private String name;
    private final Set<AminoAcid> affectedAminoAcids = EnumSet.noneOf(AminoAcid.class);

    public Modification(double massShift, Location location, String accession, String name) {
        this.massShift = massShift;
        this.location = location;
        this.accession = accession;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Location getLocation() {
        return location;
    }

    public String getAccession() {
        return accession;
    }

    /**
     * The residues it may sit on; callers add to this set. Empty means any residue.
     */
    public Set<AminoAcid> getAffectedAminoAcids() {
        return affectedAminoAcids;
    }

    /**
     * One mass shift is kept, so the average equals the given shift.
     */
    public double getAverageMassShift() {
        return massShift;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Modification)) {
            return false;
        }
        final Modification other = (Modification) obj;
        return Objects.equals(accession, other.accession) && location == other.location
                && Double.compare(massShift, other.massShift) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(accession, location, massShift);
    }

    @Override
    public String toString() {
        return name + " (" + accession + ", " + massShift + ", " + location + " " + affectedAminoAcids + ")";
    }
}
