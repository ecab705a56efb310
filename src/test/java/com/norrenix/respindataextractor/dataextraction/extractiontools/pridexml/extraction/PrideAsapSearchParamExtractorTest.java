/*
 * End-to-end tests of PrideAsapSearchParamExtractor on PRIDE XML input. They cover the parameters
 * file it writes, the metadata csv written beside it, the instruments found, the default output
 * folder under the user's home, and the rejection of input that is not PRIDE XML. The static pride
 * service is closed after each test, so no test inherits an open one.
 */
package com.norrenix.respindataextractor.dataextraction.extractiontools.pridexml.extraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norrenix.respindataextractor.exception.ExtractionException;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PrideAsapSearchParamExtractorTest {

    private static final File SAMPLE = new File("src/test/resources/sample.xml");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void closeService() {
        PrideAsapInterpreter.closePrideService();
    }

    @Test
    public void extractsParametersAndMetadataFromTheSample() throws Exception {
        // The out folder does not exist yet; the extractor must create it and return exactly this
        // file.
        final File output = new File(folder.getRoot(), "out/sample.parameters");
        final PrideAsapSearchParamExtractor extractor = new PrideAsapSearchParamExtractor(SAMPLE, output);
        assertEquals(output, extractor.getSearchParametersFileForProject(SAMPLE));

        final List<String> parameters = Files.readAllLines(output.toPath());
        assertTrue(parameters.contains("enzyme=Trypsin"));
        assertTrue(parameters.contains("missed_cleavages=2"));
        assertTrue(parameters.contains("min_charge=1+"));
        assertTrue(parameters.contains("max_charge=5+"));
        // The expected lists are exact strings, so both the order and the unified names of the
        // modifications are pinned.
        assertTrue(parameters.contains("fixed_modifications=carbamidomethyl"));
        assertTrue(parameters.contains("variable_modifications=s-carboxamidomethyl-l-cysteine,l-methionine sulfoxide,"
                + "acetylated residue,oxidation of m,acetyl"));
        // The metadata file is named after the parameters file without ".parameters", plus
        // "_metadata.csv". It holds a header and one data line.
        final List<String> metadata = Files.readAllLines(new File(folder.getRoot(), "out/sample_metadata.csv").toPath());
        assertEquals(2, metadata.size());
        assertTrue(metadata.get(1).startsWith("sample\tSample project\tLiver\t9606"));
        assertEquals("[analyzer orbitrap (PSI:1000484)]", extractor.getInstrumentsForProject().toString());
    }

    @Test
    public void metadataDoesNotOverwriteAnOutputFileWithoutTheParametersSuffix() throws Exception {
        // Without the ".parameters" suffix, the metadata still goes to sample_metadata.csv beside
        // the output and does not overwrite it.
        final File output = new File(folder.getRoot(), "sample");
        new PrideAsapSearchParamExtractor(SAMPLE, output).getSearchParametersFileForProject(SAMPLE);
        assertTrue(Files.readAllLines(output.toPath()).contains("enzyme=Trypsin"));
        assertTrue(new File(folder.getRoot(), "sample_metadata.csv").exists());
    }

    @Test
    public void experimentWithoutPeptidesStillGetsParameters() throws Exception {
        final File noPeptides = new File("src/test/resources/no_peptides.xml");
        final PrideAsapSearchParamExtractor extractor = new PrideAsapSearchParamExtractor(noPeptides);
        final File output = extractor.getSearchParametersFileForProject(noPeptides);
        // Without an explicit output, the file goes to .norrenix/respin/temp_results under
        // user.home and is named after the input with ".parameters".
        assertEquals(new File(System.getProperty("user.home"), ".norrenix/respin/temp_results/no_peptides.parameters"), output);
        final List<String> parameters = Files.readAllLines(output.toPath());
        // A file without peptides gives an empty fixed list and takes its only variable
        // modification from the protocol.
        assertTrue(parameters.contains("fixed_modifications="));
        assertTrue(parameters.contains("variable_modifications=phosphorylation"));
        assertTrue(parameters.contains("enzyme=Trypsin"));
    }

    @Test
    public void writesMetadataToTheTempResultsAndClosesTheService() throws Exception {
        final PrideAsapSearchParamExtractor extractor = new PrideAsapSearchParamExtractor(SAMPLE);
        extractor.writeMetaData();
        // writeMetaData alone writes metadata.csv in the temp folder; its second line holds
        // instrument, detector and source, tab-separated.
        final File metadata = new File(System.getProperty("user.home"), ".norrenix/respin/temp_results/metadata.csv");
        assertTrue(Files.readAllLines(metadata.toPath()).get(1).contains("LTQ Orbitrap\tPSI:1000253\tPSI:1000073"));
        PrideAsapInterpreter.closePrideService();
        // closePrideService is static, yet afterwards this extractor's getter returns null.
        assertNull(extractor.getPrideService());
    }

    @Test(expected = ExtractionException.class)
    public void refusesAFileThatIsNotPrideXml() throws Exception {
        // The constructor itself rejects the .mgf file, before any extraction call.
        new PrideAsapSearchParamExtractor(new File("spectra.mgf"));
    }
}
