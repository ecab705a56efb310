/*
 * Tests the tab-separated metadata line that PrideXmlLineComposer builds from a PRIDE XML file,
 * and the two collectors that feed it. The cvParam collector maps accession prefixes to fixed
 * keys, and the userParam collector maps param names to values. A file lacking those sections must
 * still give a full 18-column line with placeholders.
 */
package com.norrenix.respindataextractor.dataextraction.extractiontools.io.linecomposer.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrenix.respindataextractor.dataextraction.extractiontools.meta.paramcollector.PrideCvParamCollector;
import com.norrenix.respindataextractor.dataextraction.extractiontools.meta.paramcollector.PrideUserParamCollector;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import uk.ac.ebi.pride.jaxb.model.CvParam;
import uk.ac.ebi.pride.jaxb.xml.PrideXmlReader;

public class PrideXmlLineComposerTest {

    private static final File SAMPLE = new File("src/test/resources/sample.xml");
    private static final File NO_PEPTIDES = new File("src/test/resources/no_peptides.xml");

    @Test
    public void composesTheSampleLineInHeaderOrder() {
        final PrideXmlLineComposer composer = new PrideXmlLineComposer("sample", SAMPLE);
        assertEquals(18, composer.getHeader().split("\t").length);
        // The columns follow the collector keys: accession, project, sub_project, taxonomyID, BTO,
        // a "-" placeholder, CL, another placeholder, then instrument, detector, source, protocol
        // name, each protocol cvParam accession followed by ";", software, search_date, authors,
        // lab name and references. The -1 split limit keeps trailing empty fields.
        assertArrayEquals(new String[]{"sample", "Sample project", "Liver", "9606", "BTO:0000759", "-", "CL:0000182", "-",
            "LTQ Orbitrap", "PSI:1000253", "PSI:1000073", "In-solution digestion", "PRIDE:0000025;MOD:01060;", "Mascot 2.2",
            "2010-05-01", "Jane Doe", "Sample Proteomics Lab", "Doe J, Roe R. A sample liver proteome. J Proteomics. 2010"},
                composer.makeLine().split("\t", -1));
    }

    @Test
    public void collectorsMapTheSampleParams() {
        final PrideXmlReader reader = new PrideXmlReader(SAMPLE);
        final Map<String, String> expected = new HashMap<>();
        expected.put("project", "Sample project");
        expected.put("sub_project", "Liver");
        expected.put("search_date", "2010-05-01");
        expected.put("taxonomyID", "9606");
        expected.put("BTO", "BTO:0000759");
        expected.put("CL", "CL:0000182");
        expected.put("detector", "PSI:1000253");
        expected.put("source", "PSI:1000073");
        assertEquals(expected, PrideCvParamCollector.collectCvParam(reader));
        assertEquals(Map.of("Experiment description", "sample"), PrideUserParamCollector.collectUserParam(reader));
    }

    @Test
    public void analyzeInputIgnoresCaseKeepsTheLastAndSortsPsiTerms() {
        // Worked case: the two project params differ only in case and the later value "second" is
        // kept. Of the two PSI terms only one survives, under "detector", and no "source" key
        // appears. The DOID param is kept under its own prefix, which gives 3 keys.
        final Map<String, String> map = PrideCvParamCollector.analyzeInput(Arrays.asList(
                new CvParam("pride", "pride:0000097", "Project", "first"),
                new CvParam("PRIDE", "PRIDE:0000097", "Project", "second"),
                new CvParam("PSI", "PSI:1000107", "channeltron", null),
                new CvParam("PSI", "PSI:1000484", "orbitrap", null),
                new CvParam("DOID", "DOID:1234", "disease", null)));
        assertEquals("second", map.get("project"));
        assertEquals("PSI:1000107", map.get("detector"));
        assertEquals(false, map.containsKey("source"));
        assertEquals("DOID:1234", map.get("DOID"));
        assertEquals(3, map.size());
    }

    @Test
    public void missingSectionsAreSkipped() {
        final PrideXmlReader reader = new PrideXmlReader(NO_PEPTIDES);
        assertTrue(PrideCvParamCollector.collectCvParam(reader).isEmpty());
        assertTrue(PrideUserParamCollector.collectUserParam(reader).isEmpty());
        // The composer also accepts an already open reader instead of a file.
        final String[] line = new PrideXmlLineComposer("none", reader).makeLine().split("\t", -1);
        assertEquals(18, line.length);
        // A missing project value is printed as the text "null", while missing cvParam columns are
        // printed as "-". The protocol column still holds one MOD accession.
        assertEquals("null", line[1]);
        assertEquals("-", line[4]);
        assertEquals("MOD:00046;", line[12]);
        assertEquals("-", line[14]);
    }
}
