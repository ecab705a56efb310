/*
 * Prints one fixed banner line to standard output and exits.
 */
package com.norrenix.respindataextractor.playground;

public class Main {

    public static void main(String[] args
    ) {
        System.out.println("This is the respin data extraction library");
    }
}
