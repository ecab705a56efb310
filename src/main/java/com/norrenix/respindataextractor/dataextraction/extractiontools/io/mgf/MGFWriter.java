/*
 * Writes MGF entries to a file. The constructor creates any missing parent folders and the file,
 * then opens a PrintWriter on it, which empties an existing file. generateMGF prints each entry's
 * MGF block in HashSet iteration order, not insertion order, and closes the writer, so it is meant
 * to run once per writer.
 */
package com.norrenix.respindataextractor.dataextraction.extractiontools.io.mgf;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashSet;

/**
 * Writes a set of MGF entries to a file.
 */
public class MGFWriter {

    private final PrintWriter out;
    private final HashSet<MGFentry> entryList;
    private final File outputFile;

    public MGFWriter(File outputFile, HashSet<MGFentry> entryList) throws IOException {
        if (!outputFile.exists()) {
            File parent = outputFile.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            outputFile.createNewFile();
        }
        this.outputFile = outputFile;
        this.entryList = entryList;
        this.out = new PrintWriter(outputFile);
    }

    public void generateMGF() {
        for (MGFentry anEntry : entryList) {
            // Each block already ends with a blank line, so entries are printed back to back with
            // no separator added here.
            out.print(anEntry.toString());
            out.flush();
        }
        out.close();
    }

    public HashSet<MGFentry> getEntryList() {
        return entryList;
    }

    public File getOutputFile() {
        return outputFile;
    }
}
