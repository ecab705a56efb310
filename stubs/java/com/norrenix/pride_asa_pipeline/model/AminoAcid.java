/*
 * Stand-in for the maker's annotation pipeline (com.norrenix.pride_asa_pipeline), which no
 * registry serves: the twenty amino acids.
 */
package com.norrenix.pride_asa_pipeline.model;

/**
 * An amino acid and its one letter code.
 */
public enum AminoAcid {

    Ala('A'), Arg('R'), Asn('N'), Asp('D'), Cys('C'), Gln('Q'), Glu('E'), Gly('G'), His('H'), Ile('I'),
    Leu('L'), Lys('K'), Met('M'), Phe('F'), Pro('P'), Ser('S'), Thr('T'), Trp('W'), Tyr('Y'), Val('V');

    private final char letter;

    AminoAcid(char letter) {
        this.letter = letter;
    }

    public char letter() {
        return letter;
    }

    /**
     * @return the amino acid with this one letter code, or null for any other letter
     */
    public static AminoAcid forLetter(char letter) {
        for (AminoAcid anAminoAcid : values()) {
            if (anAminoAcid.letter == Character.toUpperCase(letter)) {
                return anAminoAcid;
            }
        }
        return null;
    }
}
