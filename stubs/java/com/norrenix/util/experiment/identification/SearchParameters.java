/*
 * Stand-in for the maker's utilities (com.norrenix.util), which no registry serves: the settings of an identification
 * search, saved as key=value lines.
 */
package com.norrenix.util.experiment.identification;

import com.norrenix.util.experiment.biology.Enzyme;
import com.norrenix.util.experiment.massspectrometry.Charge;
import com.norrenix.util.preferences.ModificationProfile;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Search settings; an unset one is saved as "null".
 */
public class SearchParameters {

    private ModificationProfile modificationProfile = new ModificationProfile();
    private Enzyme enzyme;
    private Integer nMissedCleavages;
    private Double precursorAccuracy;
    private Double fragmentIonAccuracy;
    private Charge minChargeSearched;
    private Charge maxChargeSearched;

    public void setModificationProfile(ModificationProfile modificationProfile) {
        this.modificationProfile = modificationProfile;
    }

    public void setEnzyme(Enzyme enzyme) {
        this.enzyme = enzyme;
    }

    public void setnMissedCleavages(int nMissedCleavages) {
        this.nMissedCleavages = nMissedCleavages;
    }

    public void setPrecursorAccuracy(double precursorAccuracy) {
        this.precursorAccuracy = precursorAccuracy;
    }

    public void setFragmentIonAccuracy(double fragmentIonAccuracy) {
        this.fragmentIonAccuracy = fragmentIonAccuracy;
    }

    public void setMinChargeSearched(Charge minChargeSearched) {
        this.minChargeSearched = minChargeSearched;
    }

    public void setMaxChargeSearched(Charge maxChargeSearched) {
        this.maxChargeSearched = maxChargeSearched;
    }

    /**
     * Writes every setting and the modifications to the file, creating missing folders.
     */
    public static void saveIdentificationParameters(SearchParameters parameters, File file)
            throws IOException, ClassNotFoundException {
        if (file.getAbsoluteFile().getParentFile() != null) {
            file.getAbsoluteFile().getParentFile().mkdirs();
        }
        try (PrintWriter writer = new PrintWriter(file, "UTF-8")) {
            writer.println("enzyme=" + (parameters.enzyme == null ? null : parameters.enzyme.getName()));
            writer.println("missed_cleavages=" + parameters.nMissedCleavages);
            writer.println("precursor_accuracy=" + parameters.precursorAccuracy);
            writer.println("fragment_ion_accuracy=" + parameters.fragmentIonAccuracy);
            writer.println("min_charge=" + parameters.minChargeSearched);
            writer.println("max_charge=" + parameters.maxChargeSearched);
            writer.println("fixed_modifications=" + String.join(",", parameters.modificationProfile.getFixedModifications()));
            writer.println("variable_modifications=" + String.join(",", parameters.modificationProfile.getVariableModifications()));
            writer.println("modification_indexes=" + parameters.modificationProfile.getOmssaIndexes());
        }
    }
}
