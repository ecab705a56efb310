/*
 * Holds one spectrum and renders it as an MGF block through toString. The block has the title,
 * precursor mass and intensity, charge, and peaks sorted by ascending m/z. equals and hashCode use
 * title, mass, intensity and charge but not peakList. In MGFWriter's HashSet, two entries that
 * differ only in their peaks count as one.
 */
package com.norrenix.respindataextractor.dataextraction.extractiontools.io.mgf;

import java.util.Map;
import java.util.TreeMap;

/**
 * A single spectrum entry in MGF format.
 */
public class MGFentry {

    private String spectrumTitle;
    private double precursorMass;
    private double precursorIntensity;
    private int charge;
    /**
     * Maps each m/z value to its intensity. It is stored as passed, with no copy, and toString
     * fails on null.
     */
    private Map<Double, Double> peakList;

    public MGFentry(String spectrumTitle, double precursorMass, double precursorIntensity, int charge, Map<Double, Double> peakList) {
        this.spectrumTitle = spectrumTitle;
        this.precursorMass = precursorMass;
        this.precursorIntensity = precursorIntensity;
        this.charge = charge;
        this.peakList = peakList;
    }

    public String getSpectrumTitle() {
        return spectrumTitle;
    }

    public void setSpectrumTitle(String spectrumTitle) {
        this.spectrumTitle = spectrumTitle;
    }

    public double getPrecursorMass() {
        return precursorMass;
    }

    public void setPrecursorMass(double precursorMass) {
        this.precursorMass = precursorMass;
    }

    public double getPrecursorIntensity() {
        return precursorIntensity;
    }

    public void setPrecursorIntensity(double precursorIntensity) {
        this.precursorIntensity = precursorIntensity;
    }

    public int getCharge() {
        return charge;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public Map<Double, Double> getPeakList() {
        return peakList;
    }

    public void setPeakList(Map<Double, Double> peakList) {
        this.peakList = peakList;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 97 * hash + (this.spectrumTitle != null ? this.spectrumTitle.hashCode() : 0);
        // Folds the 64 bit pattern of the double into an int, the same way Double.hashCode does.
        hash = 97 * hash + (int) (Double.doubleToLongBits(this.precursorMass) ^ (Double.doubleToLongBits(this.precursorMass) >>> 32));
        hash = 97 * hash + (int) (Double.doubleToLongBits(this.precursorIntensity) ^ (Double.doubleToLongBits(this.precursorIntensity) >>> 32));
        hash = 97 * hash + this.charge;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final MGFentry other = (MGFentry) obj;
        if ((this.spectrumTitle == null) ? (other.spectrumTitle != null) : !this.spectrumTitle.equals(other.spectrumTitle)) {
            return false;
        }
        // Comparing bit patterns makes NaN equal to NaN and treats 0.0 and -0.0 as different,
        // which matches the hashCode fields.
        if (Double.doubleToLongBits(this.precursorMass) != Double.doubleToLongBits(other.precursorMass)) {
            return false;
        }
        if (Double.doubleToLongBits(this.precursorIntensity) != Double.doubleToLongBits(other.precursorIntensity)) {
            return false;
        }
        if (this.charge != other.charge) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("BEGIN IONS").append(System.lineSeparator());
        builder.append("TITLE=").append(this.getSpectrumTitle()).append(System.lineSeparator());
        // Mass 500.25 and intensity 1000.0 give "PEPMASS=500.25\t1000.0".
        builder.append("PEPMASS=").append(precursorMass).append("\t").append(precursorIntensity).append(System.lineSeparator());
        builder.append("CHARGE=").append(charge).append(System.lineSeparator());

        // Copying into a TreeMap orders peaks by m/z whatever order the source map uses, so peaks
        // 300.1 and 150.2 print 150.2 first.
        final TreeMap<Double, Double> sortedMap = new TreeMap<Double, Double>();
        for (Double key : peakList.keySet()) {
            sortedMap.put(key, peakList.get(key));
        }
        for (Double key : sortedMap.keySet()) {
            builder.append(key).append("\t").append(sortedMap.get(key)).append(System.lineSeparator());
        }
        // The extra line separator leaves a blank line after END IONS, which separates blocks when
        // MGFWriter prints them back to back.
        builder.append("END IONS").append(System.lineSeparator()).append(System.lineSeparator());

        return builder.toString();
    }
}
