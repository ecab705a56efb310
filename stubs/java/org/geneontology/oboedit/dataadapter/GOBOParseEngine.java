/*
 * Stand-in for the OBO-Edit library (org.geneontology.oboedit), which no registry serves: reads OBO files line by line into
 * a parser.
 */
package org.geneontology.oboedit.dataadapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Feeds every line of the given OBO files, named by URL or by file path, to the parser.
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
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(open(path.toString()), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    parser.readLine(line);
                }
            }
        }
        parser.endStanza();
    }

    private static InputStream open(String path) throws IOException {
        try {
            return new URL(path).openStream();
        } catch (MalformedURLException e) {
            return Files.newInputStream(Paths.get(path));
        }
    }
}
