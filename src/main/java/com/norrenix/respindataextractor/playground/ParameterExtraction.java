/*
 * Command-line entry that builds a PrideAsapSearchParamExtractor for the PRIDE XML path in the
 * first argument. It writes the search parameters file, then prints that file's path and the
 * instruments found. The pride service is closed only after both extractor calls.
 */
package com.norrenix.respindataextractor.playground;

import com.norrenix.respin_utilities.exception.RespinException;
import com.norrenix.respindataextractor.dataextraction.extractiontools.pridexml.extraction.PrideAsapInterpreter;
import com.norrenix.respindataextractor.dataextraction.extractiontools.pridexml.extraction.PrideAsapSearchParamExtractor;
import com.norrenix.respindataextractor.exception.ExtractionException;

import java.io.File;

/**
 * Extracts the search parameters of the PRIDE XML file given as first argument.
 */
public class ParameterExtraction {

    public static void main(String[] args) throws ExtractionException, RespinException {
        // Running with no argument throws ArrayIndexOutOfBoundsException before any work is done.
        final File prideXmlFile = new File(args[0]);
        final PrideAsapSearchParamExtractor extractor = new PrideAsapSearchParamExtractor(prideXmlFile);
        // The same file is passed again here; the returned file is where the parameters were
        // written.
        final File parametersFile = extractor.getSearchParametersFileForProject(prideXmlFile);
        System.out.println("Parameters written to " + parametersFile.getAbsolutePath());
        System.out.println("Analyzer data: " + extractor.getInstrumentsForProject());
        PrideAsapInterpreter.closePrideService();
    }
}
