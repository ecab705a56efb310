/*
 * Stand-in for the maker's utilities (com.norrenix.util), which no registry serves: a charge state.
 */
package com.norrenix.util.experiment.massspectrometry;

/**
 * A charge of the given sign (positive above zero) and value.
 */
public class Charge {

    private final int sign;
    private final int value;

    public Charge(int sign, int value) {
        this.sign = sign;
        this.value = value;
    }

    @Override
    public String toString() {
        return value + (sign > 0 ? "+" : "-");
    }
}
