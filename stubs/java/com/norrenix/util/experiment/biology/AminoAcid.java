/*
 * Stand-in for the maker's utilities (com.norrenix.util), which no registry serves: an amino acid
 * by its one letter code.
 */
package com.norrenix.util.experiment.biology;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance per one letter code.
 */
public final class AminoAcid {

    private static final Map<Character, AminoAcid> AMINO_ACIDS = new HashMap<>();

    public final char singleLetterCode;

    private AminoAcid(char singleLetterCode) {
        this.singleLetterCode = singleLetterCode;
    }

    /**
     * @throws IllegalArgumentException for a letter that names no amino acid
     */
    public static synchronized AminoAcid getAminoAcid(char letter) {
        final char code = Character.toUpperCase(letter);
        if ("ACDEFGHIKLMNPQRSTVWY".indexOf(code) < 0) {
            throw new IllegalArgumentException("No amino acid for " + letter);
        }
        return AMINO_ACIDS.computeIfAbsent(code, AminoAcid::new);
    }

    @Override
    public String toString() {
        return String.valueOf(singleLetterCode);
    }
}
