/*
 * Stand-in for the maker's respin utilities (com.norrenix.respin_utilities), which no registry
 * serves: the checked exception of the respin tools.
 */
package com.norrenix.respin_utilities.exception;

/**
 * A failure in a respin tool.
 */
public class RespinException extends Exception {

    public RespinException(String message) {
        super(message);
    }
}
