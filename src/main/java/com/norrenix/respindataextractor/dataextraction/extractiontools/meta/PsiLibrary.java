/*
 * Answers whether a PSI term number is in a fixed list of detector terms or of source terms. Each
 * list is static and starts empty. Its first lookup fills it, and the list being empty is the only
 * sign that filling is still needed. Matching uses ArrayList.contains, an exact string compare, so
 * the caller must pass the bare number as listed. For example "1000107" is found by isADetector,
 * but the same number with a prefix or spaces is not.
 */
package com.norrenix.respindataextractor.dataextraction.extractiontools.meta;

import java.util.ArrayList;

/**
 * Known PSI-MS term numbers for detectors and sources, filled lazily on first lookup.
 */
public class PsiLibrary {

    /**
     * Filled only by fillDetectors; 18 entries once filled.
     */
    private static final ArrayList<String> possibleDetectors = new ArrayList<String>();
    /**
     * Filled only by fillSources; 52 entries once filled.
     */
    private static final ArrayList<String> possibleSources = new ArrayList<String>();

    /**
     * The fill runs only while the list is empty. This matters because fillDetectors appends, so
     * running it again would add every entry twice.
     */
    static public boolean isADetector(String PsiTerm) {
        if (possibleDetectors.isEmpty()) {
            fillDetectors();
        }
        // A linear scan over the list; a null term returns false because ArrayList.contains allows
        // null.
        return possibleDetectors.contains(PsiTerm);
    }

    /**
     * Same lazy pattern as isADetector, but for the separate sources list.
     */
    public static boolean isASource(String PsiTerm) {
        if (possibleSources.isEmpty()) {
            fillSources();
        }
        return possibleSources.contains(PsiTerm);
    }

    /**
     * Appends the detector terms as strings without any prefix, which is the form callers must
     * match.
     */
    private static void fillDetectors() {
        possibleDetectors.add("1000107"); 
        possibleDetectors.add("1000110"); 
        possibleDetectors.add("1000111"); 
        possibleDetectors.add("1000112"); 
        possibleDetectors.add("1000114"); 
        possibleDetectors.add("1000115"); 
        possibleDetectors.add("1000116"); 
        possibleDetectors.add("1000253"); 
        possibleDetectors.add("1000345"); 
        possibleDetectors.add("1000346"); 
        possibleDetectors.add("1000347"); 
        possibleDetectors.add("1000348"); 
        possibleDetectors.add("1000349"); 
        possibleDetectors.add("1000350"); 
        possibleDetectors.add("1000351"); 
        possibleDetectors.add("1000352"); 
        possibleDetectors.add("1000621"); 
        possibleDetectors.add("1000624");
    }

    /**
     * Appends the source terms in the same form. It is called only while the list is empty.
     */
    private static void fillSources() {
        possibleSources.add("1000070");
        possibleSources.add("1000071");
        possibleSources.add("1000072");
        possibleSources.add("1000073");
        possibleSources.add("1000074");
        possibleSources.add("1000075");
        possibleSources.add("1000134");
        possibleSources.add("1000217");
        possibleSources.add("1000227");
        possibleSources.add("1000239");
        possibleSources.add("1000240");
        possibleSources.add("1000241");
        possibleSources.add("1000246");
        possibleSources.add("1000247");
        possibleSources.add("1000255");
        possibleSources.add("1000258");
        possibleSources.add("1000259");
        possibleSources.add("1000262");
        possibleSources.add("1000266");
        possibleSources.add("1000271");
        possibleSources.add("1000272");
        possibleSources.add("1000273");
        possibleSources.add("1000274");
        possibleSources.add("1000276");
        possibleSources.add("1000278");
        possibleSources.add("1000279");
        possibleSources.add("1000280");
        possibleSources.add("1000282");
        possibleSources.add("1000283");
        possibleSources.add("1000378");
        possibleSources.add("1000380");
        possibleSources.add("1000381");
        possibleSources.add("1000382");
        possibleSources.add("1000383");
        possibleSources.add("1000384");
        possibleSources.add("1000385");
        possibleSources.add("1000386");
        possibleSources.add("1000387");
        possibleSources.add("1000388");
        possibleSources.add("1000389");
        possibleSources.add("1000395");
        possibleSources.add("1000397");
        possibleSources.add("1000398");
        possibleSources.add("1000399");
        possibleSources.add("1000400");
        possibleSources.add("1000402");
        possibleSources.add("1000403");
        possibleSources.add("1000404");
        possibleSources.add("1000406");
        possibleSources.add("1000407");
        possibleSources.add("1000408");
        possibleSources.add("1000446");
    }
}
