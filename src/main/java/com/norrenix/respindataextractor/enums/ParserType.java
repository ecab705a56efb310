package com.norrenix.respindataextractor.enums;

/**
 * This enum holds a list containing the currently supported formats
 */
public enum ParserType {

    /**
     * A DTA file
     */
    DTA,
    /**
     * Mascot Generic Format
     */
    MGF,
    /**
     * A Sequest MS2 File
     */
    MS2,
    /**
     * The MzData PSI format
     */
    MZDATA,
    /**
     * The MzMl PSI format
     */
    MZML,
    /**
     * The MzXML PSI format
     */
    MZXML,
    /**
     * Text file containing m/z and intensity
     */
    PKL,
    /**
     * Pride XML format
     */
    PRIDEXML;

}
