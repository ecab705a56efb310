/*
 * Tests PrideToPTMMapper: name lookup through synonyms and term ids, the ordered special-name
 * rules, the rate threshold that decides whether a label keeps its plain name, and the PTM type
 * chosen from location and residue count. ModMapping's main is also run with a log appender
 * attached, to capture the mapping it logs.
 */
package com.norrenix.respindataextractor.dataextraction.extractiontools.modifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrenix.pride_asa_pipeline.model.AminoAcid;
import com.norrenix.pride_asa_pipeline.model.Modification;
import com.norrenix.respindataextractor.playground.ModMapping;
import com.norrenix.util.experiment.biology.PTM;

import java.io.StringWriter;
import java.util.EnumSet;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class PrideToPTMMapperTest {

    @Test
    public void modMappingLogsTheUnifiedName() throws Exception {
        final StringWriter log = new StringWriter();
        final WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
        // The appender is removed in finally, so a failure in main does not leave it attached to
        // the logger for later tests.
        Logger.getLogger(PrideToPTMMapper.class).addAppender(appender);
        try {
            ModMapping.main(new String[0]);
        } finally {
            Logger.getLogger(PrideToPTMMapper.class).removeAppender(appender);
        }
        assertTrue(log.toString().contains("2-aminopropionic acid --> l-alanine residue"));
    }

    @Test
    public void looksUpSynonymsAndTermIds() throws Exception {
        final PrideToPTMMapper mapper = PrideToPTMMapper.getInstance();
        // A lookup accepts a synonym, a MOD term id or a chemical name. An unknown name comes back
        // lower-cased, with "_" turned into "-".
        assertEquals("l-alanine residue", mapper.lookupRealModName("2-aminopropionic acid"));
        assertEquals("l-methionine sulfoxide", mapper.lookupRealModName("MOD:00719"));
        assertEquals("phosphorylation", mapper.lookupRealModName("O-phospho-L-serine"));
        assertEquals("unknown-mod", mapper.lookupRealModName("Unknown_Mod"));
    }

    @Test
    public void specialNamesFollowTheRuleOrder() throws Exception {
        final PrideToPTMMapper mapper = PrideToPTMMapper.getInstance();
        // The cases pin the rule order and case handling. "dioxidation (m)" becomes "oxidation of
        // m", but plain "dioxidation" is unchanged. Lower-case "oxidation" gets "of m", while
        // "Oxidation" only comes back lower-cased. The fallback trims, lower-cases and swaps "_"
        // for "-".
        assertEquals("carboxymethyl", mapper.checkSpecialModName("carboxyamidomethyl cysteine"));
        assertEquals("carbamidomethyl", mapper.checkSpecialModName("carbamidomethyl c"));
        assertEquals("carbamidomethyl", mapper.checkSpecialModName("iodoacetamide derivatized residue"));
        assertEquals("oxidation of m", mapper.checkSpecialModName("dioxidation (m)"));
        assertEquals("dioxidation", mapper.checkSpecialModName("dioxidation"));
        assertEquals("oxidation of m", mapper.checkSpecialModName("oxidation"));
        assertEquals("oxidation", mapper.checkSpecialModName("Oxidation"));
        assertEquals("acetylation of k", mapper.checkSpecialModName("n-acetylglycine"));
        assertEquals("deamidation of n and q", mapper.checkSpecialModName("mod:00400"));
        assertEquals("foo-bar", mapper.checkSpecialModName(" Foo_Bar "));
    }

    @Test
    public void labelsNeedARateAboveTheFixedThreshold() throws Exception {
        final PrideToPTMMapper mapper = PrideToPTMMapper.getInstance();
        // A rate of 0.71 strips the label to its base name, while exactly 0.70 keeps the full
        // lower-cased name, so the threshold comparison is strict. TMT6plex_K becomes tmt6plex at
        // 0.9 and tmt6plex-k at 0.5.
        assertEquals("itraq8plex", mapper.makeUnifiedPTM(mod("iTRAQ8plex", Modification.Location.NON_TERMINAL), 0.71).getName());
        assertEquals("itraq4plex:13c(6)", mapper.makeUnifiedPTM(mod("iTRAQ4plex:13C(6)", Modification.Location.NON_TERMINAL), 0.70).getName());
        assertEquals("tmt6plex", mapper.makeUnifiedPTM(mod("TMT6plex_K", Modification.Location.NON_TERMINAL), 0.9).getName());
        assertEquals("tmt6plex-k", mapper.makeUnifiedPTM(mod("TMT6plex_K", Modification.Location.NON_TERMINAL), 0.5).getName());
    }

    @Test
    public void ptmTypeFollowsLocationAndResidueCount() throws Exception {
        final PrideToPTMMapper mapper = PrideToPTMMapper.getInstance();
        // Expected types: non-terminal with one residue gives 0. N-terminal gives 7 with four
        // residues and 8 with five. C-terminal gives 6 with four residues and 5 with five.
        assertEquals(0, type(mapper, Modification.Location.NON_TERMINAL, 1));
        assertEquals(7, type(mapper, Modification.Location.N_TERMINAL, 4));
        assertEquals(8, type(mapper, Modification.Location.N_TERMINAL, 5));
        assertEquals(6, type(mapper, Modification.Location.C_TERMINAL, 4));
        assertEquals(5, type(mapper, Modification.Location.C_TERMINAL, 5));
    }

    private static int type(PrideToPTMMapper mapper, Modification.Location location, int residues) throws Exception {
        final Modification modification = mod("Acetyl", location);
        // Adds the constants from Ala up to index residues-1, so residues must be at least 1. The
        // count equals residues only while Ala is the first constant.
        modification.getAffectedAminoAcids().addAll(EnumSet.range(AminoAcid.Ala, AminoAcid.values()[residues - 1]));
        // A rate of 0.5 stays below the fixed threshold, so only location and residues vary
        // between cases.
        final PTM ptm = mapper.makeUnifiedPTM(modification, 0.5);
        return ptm.getType();
    }

    private static Modification mod(String name, Modification.Location location) {
        // Every helper modification shares the same mass and accession; only the name and location
        // differ.
        return new Modification(42.010565, location, "MOD:00394", name);
    }
}
