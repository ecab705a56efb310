/*
 * Runs Main.main with no arguments, captures standard output, and checks that the banner is all it
 * printed.
 */
package com.norrenix.respindataextractor.playground;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {

    @Test
    public void printsTheBanner() {
        final PrintStream out = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The finally block restores the original stream even if main throws, so later tests print
        // normally.
        System.setOut(new PrintStream(printed));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // trim drops any trailing line separator, so the check holds on any platform.
        assertEquals("This is the respin data extraction library", printed.toString().trim());
    }
}
