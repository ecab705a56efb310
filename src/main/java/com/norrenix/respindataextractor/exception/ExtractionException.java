package com.norrenix.respindataextractor.exception;

/**
 * this checked exception is to indicate issues during extraction
 *
 */
public class ExtractionException extends Exception {

    /**
     * Constructor with message
     *
     * @param message the detail message
     */
    public ExtractionException(String message) {
        // No cause is attached; only the message is kept.
        super(message);
    }

    /**
     * Constructor for an exception
     *
     * @param e the cause
     */
    public ExtractionException(Exception e) {
        // The detail message becomes the cause's string form.
        super(e);
    }

}
