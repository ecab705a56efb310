/*
 * Stand-in for the OBO-Edit library (org.geneontology.oboedit), which no registry serves: reads OBO files line by line into
 * a parser.
 */
package org.geneontology.oboedit.dataadapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Feeds every line of the given OBO files, named by URL, to the parser.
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
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(path.toString()).openStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    parser.readLine(line);
                }
            }
        }
        parser.endStanza();
    }
}
