package com.norrenix.respindataextractor.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.core.io.ClassPathResource;

/**
 * resource access for resources specified in the properties file
 *
 */
public class ExtractionProperties extends Properties {

    /**
     * singleton property collection
     */
    private static ExtractionProperties properties;
    /**
     * logger
     */
    private static final Logger LOGGER = Logger.getLogger(ExtractionProperties.class);

    /**
     * hiding private constructor
     */
    private ExtractionProperties() {
    }

    /**
     * getting the only instance
     *
     * @return the instance
     * @throws IOException if the properties file could not be resolved
     */
    public static ExtractionProperties getInstance() throws IOException {

        if (properties == null) {

            // The instance is stored only after loading, so if the file lookup below throws, the
            // next call tries again.
            final ExtractionProperties loaded = new ExtractionProperties();
            final ClassPathResource classPathResource = new ClassPathResource("config.properties");
            // This works only when config.properties lies on the file system; from inside a jar it
            // throws.
            final File propertyFile = classPathResource.getFile();
            loaded.reload(propertyFile);
            properties = loaded;

        }
        return properties;
    }

    /**
     * sets the properties from a file
     *
     * @param properties the properties file to load
     */
    public void reload(File properties) {
        try (FileInputStream stream = new FileInputStream(properties)) {
            // Loaded keys overwrite same-named ones, and keys absent from the file remain.
            super.load(stream);
        } catch (IOException e) {
            // A read failure is only logged, leaving existing keys unchanged.
            LOGGER.error(e);
        }
    }

    public int getDefaultMissedCleavages() {
        // A missing key passes null to parseInt, which throws NumberFormatException.
        return Integer.parseInt(getProperty("missed_cleavages"));
    }

    public int getDefaultPrecursorCharge() {
        return Integer.parseInt(getProperty("precursor_charge"));
    }

    public double getDefaultPrecursorIntensity() {
        return Double.parseDouble(getProperty("precursor_intensity"));
    }

    public double getDefaultPrecursorAccuraccy() {
        return Double.parseDouble(getProperty("precursor_accuracy"));
    }

    public double getDefaultFragmentIonAccuraccy() {
        // The key is spelled fragment_ion_accuraccy, unlike precursor_accuracy, so the file must
        // use it as is.
        return Double.parseDouble(getProperty("fragment_ion_accuraccy"));
    }

    public String getDefaultInstrument() {
        return getProperty("instrument");
    }

    public File getModFile() {
        return new File(getProperty("modFile"));
    }

    public File getUserModFile() {
        return new File(getProperty("umodFile"));
    }

    public File getSpecifiedModFile() {
        return new File(getProperty("smodFile"));
    }

    public File getEnzymeFile() {
        return new File(getProperty("enzymeFile"));
    }

    public String getEnzyme() {
        return getProperty("enzyme");
    }

    public double getFixedThreshold() {
        return Double.parseDouble(getProperty("fixed_mod_threshold"));
    }

    public double getConsideredThreshold() {
        return Double.parseDouble(getProperty("considered_mod_threshold"));
    }

}
