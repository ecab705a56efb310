/*
 * Checks that MGFWriter creates missing parent folders and writes each MGFentry as one BEGIN IONS
 * ... END IONS block. Each block holds the title, precursor mass and intensity, charge, and the
 * peaks sorted by m/z.
 */
package com.norrenix.respindataextractor.dataextraction.extractiontools.io.mgf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MGFWriterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesEveryEntryWithSortedPeaks() throws IOException {
        // The higher m/z is inserted first, so the expected output proves the sorting: 120.1 comes
        // before 300.5.
        final Map<Double, Double> peaks = new HashMap<>();
        peaks.put(300.5, 20.0);
        peaks.put(120.1, 10.0);
        // The entries sit in a HashSet, so block order is not fixed; that is why the checks use
        // contains rather than comparing the whole file.
        final HashSet<MGFentry> entries = new HashSet<>();
        entries.add(new MGFentry("first", 500.25, 1000.0, 2, peaks));
        entries.add(new MGFentry("second", 650.5, 2000.0, 3, new HashMap<>()));
        // The parent folders new/folder do not exist yet.
        final File output = new File(folder.getRoot(), "new/folder/spectra.mgf");

        new MGFWriter(output, entries).generateMGF();

        final String content = new String(Files.readAllBytes(output.toPath()));
        // The expected text uses the platform line separator, and a blank line follows each END
        // IONS.
        final String n = System.lineSeparator();
        assertTrue(content.contains("BEGIN IONS" + n + "TITLE=first" + n + "PEPMASS=500.25\t1000.0" + n + "CHARGE=2" + n
                + "120.1\t10.0" + n + "300.5\t20.0" + n + "END IONS" + n + n));
        assertTrue(content.contains("TITLE=second" + n + "PEPMASS=650.5\t2000.0" + n + "CHARGE=3" + n + "END IONS"));
        // Splitting on the marker gives one more part than there are blocks, so 2 means exactly
        // two entries.
        assertEquals(2, content.split("BEGIN IONS").length - 1);
    }
}
