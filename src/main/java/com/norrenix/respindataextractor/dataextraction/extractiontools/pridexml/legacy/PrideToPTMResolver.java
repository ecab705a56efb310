/*
 * Rewrites PRIDE modification names to fixed preferred names, one rule at a time, and adds one
 * record per call to a static in-memory buffer. Each record holds the name, the rate and whether
 * the rate reaches the considered and fixed thresholds. saveToFile writes the whole buffer to a
 * fixed tab-separated file under the user's home temp_results folder. The buffer is never cleared,
 * so each save holds every resolution made since the class was loaded, and resolveModName calls
 * must come before the save they should appear in.
 */
package com.norrenix.respindataextractor.dataextraction.extractiontools.pridexml.legacy;

import com.norrenix.pride_asa_pipeline.model.Modification;
import com.norrenix.respindataextractor.config.ExtractionProperties;
import com.norrenix.respin_utilities.exception.RespinException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.apache.log4j.Logger;

/**
 * Utility class that maps modification names to their preferred names and
 * keeps a record of the resolved modifications and their rates.
 */
public class PrideToPTMResolver {

    private static final File prideAsapModFile = new File(System.getProperty("user.home")
            + "/.norrenix/respin/temp_results/Pride_Asap_mods.csv");
    private static final StringBuilder prideMods = new StringBuilder();
    private final static Logger LOGGER = Logger.getLogger(PrideToPTMResolver.class);
    /**
     * These defaults are overwritten from the extraction properties at the start of every
     * resolveModName call.
     */
    private static double fixedThreshold = 0.70;
    private static double consideredThreshold = 0.01;

    /**
     * Lookup the modification name in the list, if it is there, set it to the
     * preferred name.
     *
     * @param aUserMod
     * @param modRate
     *
     * @return bool if it was processable
     * @throws java.io.IOException
     * @throws com.norrenix.respin_utilities.exception.RespinException
     */
    public static boolean resolveModName(Modification aUserMod, double modRate) throws IOException, RespinException {
        final ExtractionProperties props = ExtractionProperties.getInstance();
        fixedThreshold = props.getFixedThreshold();
        consideredThreshold = props.getConsideredThreshold();

        // Only the iTRAQ and TMT rules can set this to false; every other rule, and a name that
        // matches no rule, leaves it true.
        boolean pass = true;
        String modName = aUserMod.getName().toLowerCase();

        // Rules run in sequence on the current name, so a later rule sees an earlier rewrite; a
        // reagent name is kept only when its rate is strictly above the fixed threshold, and
        // otherwise the name is left as it was and pass becomes false.
        if (modName.contains("itraq4")) {
            if (modRate > fixedThreshold) {
                modName = "iTRAQ4plex";
                pass = true;
            } else {
                pass = false;
            }
        }
        if (modName.contains("itraq8")) {
            if (modRate > fixedThreshold) {
                modName = "iTRAQ8plex";
                pass = true;
            } else {
                pass = false;
            }
        }
        if (modName.contains("tmt6")) {
            if (modRate > fixedThreshold) {
                modName = "TMT6plex";
                pass = true;
            } else {
                pass = false;
            }
        }
        // if the "carboxyamido" exist, it should be set as carbamidomethyl because they are the same...
        if (modName.contains("carboxyamidomethyl") || modName.contains("carbamidomethyl") || modName.contains("carboxamidomethyl")) {
            modName = "carbamidomethyl c";
            pass = true;
        }
        if (modName.contains("terminal acetylation")) {
            modName = "acetylation of k";
            pass = true;
        }
        // Unlike the contains rules, the equals rules fire only on the exact lowercased name.
        if (modName.equals("acetylation (n)")) {
            modName = "n-acetylated residue";
            pass = true;
        }
        if (modName.equals("oxidation")) {
            modName = "oxidation of m";
            pass = true;
        }
        // Any name containing "phospho" collapses into one phosphorylation name, whatever residue
        // it named.
        if (modName.contains("phospho")) {
            modName = "Phosphorylation";
            pass = true;

        }
        if (modName.contains("iodoacetamide")) {
            modName = "carbamidomethyl c";
            pass = true;
        }
        if (modName.equals("2-pyrrolidone-5-carboxylic acid (gln)")) {
            modName = "pyro-glutamation of q";
            pass = true;
        }
        if (modName.equals("mod:00400")) {
            modName = "deamidation of n and q";
            pass = true;
        }
        if (modName.equals("deamination")) {
            modName = "deamidation of n and q";
            pass = true;
        }
        // Final normalisation, so mixed-case results above end lowercase: "TMT6plex" is stored as
        // "tmt6plex", and "methyl_ester" becomes "methyl-ester".
        modName = modName.replace("_", "-").trim().toLowerCase();
        // Changes the caller's Modification object in place.
        aUserMod.setName(modName);
        // The flag columns use >=, while the reagent rules use >: with a fixed threshold of 0.70,
        // an iTRAQ rate of exactly 0.70 returns false but is recorded with the fixed flag true.
        prideMods.append(modName).append("\t").append(modRate).append("\t").append(modRate >= consideredThreshold).append("\t").append(modRate >= fixedThreshold).append(System.lineSeparator());
        return pass;
    }

    /**
     * Deletes and recreates the file, then writes the buffer with the platform default charset.
     */
    public static void saveToFile() throws FileNotFoundException, IOException {
        if (prideAsapModFile.exists()) {
            prideAsapModFile.delete();
        }
        // the temp_results folder may not exist yet
        prideAsapModFile.getParentFile().mkdirs();
        prideAsapModFile.createNewFile();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(prideAsapModFile))) {
            writer.write(prideMods.toString());
        }
    }
}
