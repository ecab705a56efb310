/*
 * Stand-in for the OBO-Edit library (org.geneontology.oboedit), which no registry serves: builds
 * the session from the [Term] stanzas of an OBO file (id, name and synonym tags).
 */
package org.geneontology.oboedit.dataadapter;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.geneontology.oboedit.datamodel.OBOClass;
import org.geneontology.oboedit.datamodel.OBOSession;

/**
 * Collects the terms read by a GOBOParseEngine; other stanzas and tags are skipped.
 */
public class DefaultGOBOParser {

    private final Map<String, OBOClass> terms = new HashMap<>();
    private boolean inTerm;
    private String id;
    private String name;
    private Set<String> synonyms = new LinkedHashSet<>();

    public OBOSession getSession() {
        return new OBOSession(terms);
    }

    void readLine(String rawLine) throws GOBOParseException {
        String line = rawLine.trim();
        if (line.startsWith("[")) {
            endStanza();
            inTerm = line.equals("[Term]");
        } else if (inTerm && line.startsWith("id:")) {
            id = value(line);
        } else if (inTerm && line.startsWith("name:")) {
            name = value(line);
        } else if (inTerm && line.startsWith("synonym:")) {
            synonyms.add(quoted(line));
        }
    }

    void endStanza() throws GOBOParseException {
        if (inTerm) {
            if (id == null) {
                throw new GOBOParseException("[Term] without an id, named " + name);
            }
            terms.put(id, new OBOClass(name, synonyms));
        }
        inTerm = false;
        id = null;
        name = null;
        synonyms = new LinkedHashSet<>();
    }

    /**
     * The tag's value without a trailing "! comment".
     */
    private static String value(String line) {
        String value = line.substring(line.indexOf(':') + 1);
        int comment = value.indexOf(" !");
        return (comment < 0 ? value : value.substring(0, comment)).trim();
    }

    /**
     * The quoted text of a synonym line, with escaped quotes resolved.
     */
    private static String quoted(String line) throws GOBOParseException {
        int start = line.indexOf('"');
        StringBuilder text = new StringBuilder();
        for (int i = start + 1; start >= 0 && i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '\\' && i + 1 < line.length()) {
                text.append(line.charAt(++i));
            } else if (c == '"') {
                return text.toString();
            } else {
                text.append(c);
            }
        }
        throw new GOBOParseException("Synonym without quoted text: " + line);
    }
}
