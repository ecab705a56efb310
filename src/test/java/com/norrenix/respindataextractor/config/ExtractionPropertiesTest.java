/*
 * Checks that ExtractionProperties loads its configured defaults, and that reload with a
 * properties file changes only the keys that file sets.
 */
package com.norrenix.respindataextractor.config;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExtractionPropertiesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsConfigAndReloadOverridesOnlyTheGivenKeys() throws IOException {
        final ExtractionProperties properties = ExtractionProperties.getInstance();
        // A delta of 0 demands exact double equality with the configured values.
        assertEquals(0.70, properties.getFixedThreshold(), 0);
        assertEquals(0.01, properties.getConsideredThreshold(), 0);
        assertEquals(2, properties.getDefaultMissedCleavages());
        assertEquals(0.5, properties.getDefaultFragmentIonAccuraccy(), 0);
        assertEquals("Trypsin", properties.getEnzyme());
        assertEquals(true, properties.getEnzymeFile().isFile());

        // The override sets only instrument. The missed-cleavages check after the reload shows
        // that other keys keep their earlier values instead of being reset.
        final File override = folder.newFile("override.properties");
        try (Writer writer = new FileWriter(override)) {
            writer.write("instrument=LTQ Orbitrap\n");
        }
        properties.reload(override);
        assertEquals("LTQ Orbitrap", properties.getDefaultInstrument());
        assertEquals(2, properties.getDefaultMissedCleavages());
    }
}
