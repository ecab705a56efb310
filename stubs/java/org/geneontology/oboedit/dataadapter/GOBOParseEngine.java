/*
 * Stand-in for the OBO-Edit library (org.geneontology.oboedit), which no registry serves: reads OBO files line by line into
 * a parser.
 */
package org.geneontology.oboedit.dataadapter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Feeds every line of the given OBO files to the parser.
 */
public class GOBOParseEngine {

    private final DefaultGOBOParser parser;
    private Collection<?> paths = new ArrayList<>();

    public GOBOParseEngine(DefaultGOBOParser parser) {
        this.parser = parser;
    }

    public void setPaths(Collection<?> paths) {
        this.paths = paths;
    }

    public void parse() throws IOException, GOBOParseException {
        for (Object path : paths) {
            for (String line : Files.readAllLines(Paths.get(path.toString()), StandardCharsets.UTF_8)) {
                parser.readLine(line);
            }
        }
        parser.endStanza();
    }
}
