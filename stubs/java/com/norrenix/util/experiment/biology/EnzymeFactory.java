/*
 * Stand-in for the maker's utilities (com.norrenix.util), which no registry serves: the known enzymes, read from an
 * enzymes XML file of <enzyme name="..." cleaveAfter="..." restrictBefore="..."/> elements.
 */
package com.norrenix.util.experiment.biology;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The enzymes imported so far, by name.
 */
public class EnzymeFactory {

    private static final EnzymeFactory INSTANCE = new EnzymeFactory();
    private final Map<String, Enzyme> enzymes = new HashMap<>();

    private EnzymeFactory() {
    }

    public static EnzymeFactory getInstance() {
        return INSTANCE;
    }

    public void importEnzymes(File enzymeFile) throws XmlPullParserException, IOException {
        try (Reader reader = new FileReader(enzymeFile)) {
            final XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(reader);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("enzyme")) {
                    final String name = parser.getAttributeValue(null, "name");
                    enzymes.put(name, new Enzyme(name, parser.getAttributeValue(null, "cleaveAfter"),
                            parser.getAttributeValue(null, "restrictBefore")));
                }
            }
        }
    }

    /**
     * @return the enzyme of that name, or null when none was imported
     */
    public Enzyme getEnzyme(String name) {
        return enzymes.get(name);
    }
}
