/*
 * Builds one sample modification and passes it, along with a rate, to the mapper obtained from
 * getInstance, as a manual way to run the unified-PTM mapping.
 */
package com.norrenix.respindataextractor.playground;

import com.norrenix.pride_asa_pipeline.model.Modification;
import com.norrenix.respin_utilities.exception.RespinException;
import com.norrenix.respindataextractor.dataextraction.extractiontools.modifications.PrideToPTMMapper;

import java.io.IOException;

import org.geneontology.oboedit.dataadapter.GOBOParseException;

/**
 * Try to create the unified ptm mods.
 */
public class ModMapping {

    public static void main(String[] args) throws IOException, GOBOParseException, RespinException {
        PrideToPTMMapper instance = PrideToPTMMapper.getInstance();

        // Fixed sample rate given to makeUnifiedPTM beside the modification.
        double aModRate = 0.49;
        Modification aMod = new Modification(9.12, Modification.Location.NON_TERMINAL, "MOD:RANDOM", "2-aminopropionic acid");
        // Any return value is ignored; checked exceptions propagate out of main.
        instance.makeUnifiedPTM(aMod, aModRate);
    }
}
