/*
 * Copies the additional userParams of a PRIDE XML reader into a name-to-value map and prints each
 * pair to standard output. If reading the additional params throws, the map comes back empty.
 */
package com.norrenix.respindataextractor.dataextraction.extractiontools.meta.paramcollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.ac.ebi.pride.jaxb.model.UserParam;
import uk.ac.ebi.pride.jaxb.xml.PrideXmlReader;

/**
 * Collects the additional userParams of a PRIDE XML file into a map of names
 * and values
 */
public class PrideUserParamCollector {

    public static HashMap<String, String> collectUserParam(PrideXmlReader reader) {
        HashMap<String, String> collectUserParam = new HashMap<>();
        List<UserParam> userParams = new ArrayList<>();
        try {
            userParams.addAll(reader.getAdditionalParams().getUserParam());
        } catch (Exception e) {
        }
        for(UserParam aParam: userParams){
            // A name that occurs twice keeps the value of its last occurrence.
            collectUserParam.put(aParam.getName(),aParam.getValue());
            System.out.println(aParam.getName() +" : "+aParam.getValue());
        }
        return collectUserParam;
    }
}
