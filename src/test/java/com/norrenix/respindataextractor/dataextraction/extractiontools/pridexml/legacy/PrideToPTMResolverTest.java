/*
 * Tests the legacy PrideToPTMResolver. resolveModName rewrites a Modification's name in place,
 * returns whether it counts as fixed at the given rate, and records every call. saveToFile writes
 * the recorded calls as rows of Pride_Asap_mods.csv in the temp results folder.
 */
package com.norrenix.respindataextractor.dataextraction.extractiontools.pridexml.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrenix.pride_asa_pipeline.model.Modification;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

public class PrideToPTMResolverTest {

    @Test
    public void resolvesNamesAndSavesOneRowEach() throws Exception {
        final Modification label = mod("iTRAQ4plex");
        // iTRAQ4plex is not fixed at exactly 0.70 but is fixed at 0.71, so the threshold is
        // strict; TMT6plex at 0.2 is not fixed.
        assertFalse(PrideToPTMResolver.resolveModName(label, 0.70));
        assertEquals("itraq4plex", label.getName());
        assertTrue(PrideToPTMResolver.resolveModName(mod("iTRAQ4plex"), 0.71));
        assertFalse(PrideToPTMResolver.resolveModName(mod("TMT6plex"), 0.2));

        final Modification carbamidomethyl = mod("Carboxamidomethyl");
        // Carboxamidomethyl counts as fixed even at a rate of 0.005, and its name becomes
        // "carbamidomethyl c".
        assertTrue(PrideToPTMResolver.resolveModName(carbamidomethyl, 0.005));
        assertEquals("carbamidomethyl c", carbamidomethyl.getName());
        final Modification pyro = mod("2-pyrrolidone-5-carboxylic acid (Gln)");
        PrideToPTMResolver.resolveModName(pyro, 0.5);
        assertEquals("pyro-glutamation of q", pyro.getName());
        final Modification nTerm = mod("Acetylation (N)");
        PrideToPTMResolver.resolveModName(nTerm, 0.5);
        assertEquals("n-acetylated residue", nTerm.getName());

        final File temp = new File(System.getProperty("user.home"), ".norrenix/respin/temp_results");
        // The folder is deleted first, so saveToFile must recreate it.
        FileUtils.deleteDirectory(temp);
        PrideToPTMResolver.saveToFile();
        // There is one row per call, in call order: name, rate, a flag, and the fixed result. The
        // third column is true for every row except carbamidomethyl c. The expected list assumes
        // no earlier calls were recorded in this JVM.
        assertEquals(Arrays.asList("itraq4plex\t0.7\ttrue\ttrue", "itraq4plex\t0.71\ttrue\ttrue", "tmt6plex\t0.2\ttrue\tfalse",
                "carbamidomethyl c\t0.005\tfalse\tfalse", "pyro-glutamation of q\t0.5\ttrue\tfalse", "n-acetylated residue\t0.5\ttrue\tfalse"),
                Files.readAllLines(new File(temp, "Pride_Asap_mods.csv").toPath()));
        // This call comes after saving, so its row is not in the checked file; it shows the
        // iodoacetamide name also maps to "carbamidomethyl c".
        final Modification iodoacetamide = mod("Iodoacetamide derivatized residue");
        PrideToPTMResolver.resolveModName(iodoacetamide, 0.5);
        assertEquals("carbamidomethyl c", iodoacetamide.getName());
    }

    private static Modification mod(String name) {
        return new Modification(1.0, Modification.Location.NON_TERMINAL, "MOD:00000", name);
    }
}
