package com.norrenix.respindataextractor.dataextraction.factories;

import com.norrenix.respindataextractor.dataextraction.extractors.parameters.FileParser;
import com.norrenix.respindataextractor.dataextraction.extractors.parameters.impl.PrideXmlParserImpl;
import com.norrenix.respindataextractor.exception.ExtractionException;

import java.io.File;

/**
 * Picks the parser for an input file by its extension.
 */
public class FileParserFactory {

    /**
     * @return an initialised parser for the file
     * @throws ExtractionException when no parser reads files of its kind
     */
    public static FileParser getFileParser(File inputFile) throws ExtractionException {
        if (inputFile.getName().toLowerCase().endsWith(".xml")) {
            final FileParser parser = new PrideXmlParserImpl();
            parser.init(inputFile);
            return parser;
        }
        throw new ExtractionException("No parser for the file " + inputFile.getAbsolutePath());
    }
}
