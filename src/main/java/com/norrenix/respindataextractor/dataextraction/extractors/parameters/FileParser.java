package com.norrenix.respindataextractor.dataextraction.extractors.parameters;

import com.norrenix.pride_asa_pipeline.model.Modification;

import java.io.File;
import java.util.List;

/**
 * Reads the search related content of an input file.
 */
public interface FileParser {

    /**
     * Reads the file; later calls work on it.
     */
    public abstract void init(File inputFile);

    /**
     * @return the modifications annotated in the file, one per annotation
     */
    public abstract List<Modification> getModifications();
}
