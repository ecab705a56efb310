/*
 * Tests PrideXmlParserImpl through FileParserFactory. It checks the modifications read from the
 * sample's peptides, with their names, locations, residues and masses. It also checks the fixed or
 * variable flags of protocol PTMs across two files, and that the factory refuses a name that does
 * not end in .xml.
 */
package com.norrenix.respindataextractor.dataextraction.extractors.parameters.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrenix.pride_asa_pipeline.model.AminoAcid;
import com.norrenix.pride_asa_pipeline.model.Modification;
import com.norrenix.respindataextractor.dataextraction.factories.FileParserFactory;
import com.norrenix.respindataextractor.exception.ExtractionException;
import com.norrenix.util.experiment.biology.PTM;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class PrideXmlParserImplTest {

    @Test
    public void readsTheAnnotatedModificationsOfTheSample() throws ExtractionException {
        // The factory returns the interface; the cast is needed for getProtocolPTMs, which
        // FileParser does not declare.
        final PrideXmlParserImpl parser = (PrideXmlParserImpl) FileParserFactory.getFileParser(new File("src/test/resources/sample.xml"));
        final List<Modification> modifications = parser.getModifications();
        assertEquals(4, modifications.size());
        check(modifications.get(0), "S-carboxamidomethyl-L-cysteine", Modification.Location.NON_TERMINAL, AminoAcid.Cys, 57.021464);
        check(modifications.get(1), "L-methionine sulfoxide", Modification.Location.NON_TERMINAL, AminoAcid.Met, 15.994915);
        // The third item has no additional cvParam, so its name falls back to its accession. The
        // test still expects it to equal the first item, which has the same mass, location and
        // accession.
        check(modifications.get(2), "MOD:01060", Modification.Location.NON_TERMINAL, AminoAcid.Cys, 57.021464);
        // Location 0 makes this item N-terminal and picks the first residue, Val.
        check(modifications.get(3), "acetylated residue", Modification.Location.N_TERMINAL, AminoAcid.Val, 42.010565);
        assertEquals(modifications.get(0), modifications.get(2));
    }

    @Test
    public void protocolModificationsAreFixedUnlessMarkedVariable() throws ExtractionException {
        final Map<String, Boolean> flags = new HashMap<>();
        // Flags from both files are merged by PTM name, so a name present in both would keep the
        // later file's flag.
        for (String file : new String[]{"sample.xml", "no_peptides.xml"}) {
            final PrideXmlParserImpl parser = (PrideXmlParserImpl) FileParserFactory.getFileParser(new File("src/test/resources", file));
            for (Map.Entry<PTM, Boolean> entry : parser.getProtocolPTMs().entrySet()) {
                flags.put(entry.getKey().getName(), entry.getValue());
            }
        }
        assertEquals(Map.of("S-carboxamidomethyl-L-cysteine", true, "O-phospho-L-serine", false), flags);
    }

    @Test
    public void refusesFilesThatAreNotXml() {
        try {
            // Any other exception, or no exception at all, fails the test.
            FileParserFactory.getFileParser(new File("spectra.mgf"));
        } catch (ExtractionException e) {
            assertTrue(e.getMessage().contains("spectra.mgf"));
            return;
        }
        throw new AssertionError("no ExtractionException");
    }

    private static void check(Modification modification, String name, Modification.Location location, AminoAcid residue, double mass) {
        assertEquals(name, modification.getName());
        assertEquals(location, modification.getLocation());
        assertEquals(Set.of(residue), modification.getAffectedAminoAcids());
        // The parsed mono delta must come back exactly from getAverageMassShift.
        assertEquals(mass, modification.getAverageMassShift(), 0);
    }
}
