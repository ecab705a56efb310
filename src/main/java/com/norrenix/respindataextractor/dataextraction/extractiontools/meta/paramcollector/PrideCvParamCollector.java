/*
 * Gathers the controlled-vocabulary parameters of a PRIDE XML reader and reduces them to a map of
 * fixed keys. collectCvParam pools the cvParams of six sections of the reader into one list, then
 * hands that list to analyzeInput. analyzeInput picks entries by their cv label and, for PRIDE, by
 * accession. Entries sharing a key overwrite each other, so the order in which sections are added
 * decides which value survives.
 */
package com.norrenix.respindataextractor.dataextraction.extractiontools.meta.paramcollector;

import com.norrenix.respindataextractor.dataextraction.extractiontools.meta.PsiLibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.ac.ebi.pride.jaxb.model.CvParam;
import uk.ac.ebi.pride.jaxb.xml.PrideXmlReader;

/**
 * Collects selected cvParams of a PRIDE XML file into a map of named values
 */
public class PrideCvParamCollector {

    /**
     * Labels and accessions are compared ignoring case. Each match is a plain put, so for two NEWT
     * params the later accession wins.
     */
    public static HashMap<String, String> analyzeInput(List<CvParam> cvParams) {
        // create an analyzer for the several cv params by storing them in a hashmap
        HashMap<String, String> paramMap = new HashMap<>();
        for (CvParam aParam : cvParams) {
            if (aParam.getCvLabel().equalsIgnoreCase("PRIDE")) {
                if (aParam.getAccession().equalsIgnoreCase("PRIDE:0000097")) {
                    // For PRIDE terms the param's value is stored, while every other label below
                    // stores the accession itself.
                    paramMap.put("project", aParam.getValue());
                }
                if (aParam.getAccession().equalsIgnoreCase("PRIDE:0000272")) {
                    paramMap.put("sub_project", aParam.getValue());
                }
                if (aParam.getAccession().equalsIgnoreCase("PRIDE:0000219")) {
                    paramMap.put("search_date", aParam.getValue());
                }
            }
            if (aParam.getCvLabel().equalsIgnoreCase("NEWT")) {
                // The NEWT accession is stored as the taxonomy id rather than the param's value.
                paramMap.put("taxonomyID", aParam.getAccession());
            }
            if (aParam.getCvLabel().equalsIgnoreCase("BTO")) {
                paramMap.put("BTO", aParam.getAccession());
            }
            if (aParam.getCvLabel().equalsIgnoreCase("GTO")) {
                paramMap.put("GTO", aParam.getAccession());
            }
            if (aParam.getCvLabel().equalsIgnoreCase("CL")) {
                paramMap.put("CL", aParam.getAccession());
            }

            if (aParam.getCvLabel().equalsIgnoreCase("DOID")) {
                paramMap.put("DOID", aParam.getAccession());
            }
            // The stored accession keeps its "PSI:" prefix, while the lookup uses the accession
            // with the prefix removed.
            if (aParam.getCvLabel().equalsIgnoreCase("PSI")) {
                // a PSI accession is stored either as detector or as source
                if (PsiLibrary.isADetector(aParam.getAccession().replace("PSI:", ""))) {
                    // The detector check runs first, so an accession known as both detector and
                    // source is stored only as detector.
                    paramMap.put("detector", aParam.getAccession());
                } else if (PsiLibrary.isASource(aParam.getAccession().replace("PSI:", ""))) {
                    paramMap.put("source", aParam.getAccession());
                }
            }
        }
        return paramMap;
    }

    /**
     * Each section is read in its own try block, so a section that throws, such as one missing
     * from the file, is skipped and the rest are still gathered. Because later sections overwrite
     * earlier keys, a source or detector accession from the instrument overrides one from the
     * additional params.
     */
    public static HashMap<String, String> collectCvParam(PrideXmlReader reader) {
        List<CvParam> cvParams = new ArrayList<>();
        try {
            cvParams.addAll(reader.getAdditionalParams().getCvParam());
        } catch (Exception e) {
        }
        try {
            cvParams.addAll(reader.getAdmin().getSampleDescription().getCvParam());
        } catch (Exception e) {
        }
        try {
            cvParams.addAll(reader.getDataProcessing().getProcessingMethod().getCvParam());
        } catch (Exception e) {
        }
        try {
            cvParams.addAll(reader.getDescription().getInstrument().getAdditional().getCvParam());
        } catch (Exception e) {
        }
        try {
            cvParams.addAll(reader.getDescription().getInstrument().getDetector().getCvParam());
        } catch (Exception e) {
        }

        try {
            cvParams.addAll(reader.getDescription().getInstrument().getSource().getCvParam());
        } catch (Exception e) {
        }

        return analyzeInput(cvParams);
    }
}
