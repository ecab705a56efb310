/*
 * Stand-in for the maker's annotation pipeline (com.norrenix.pride_asa_pipeline), which no
 * registry serves: reads the pipeline modifications XML
 * (<modification name accession location massShift residues/> elements) with JDOM.
 */
package com.norrenix.pride_asa_pipeline.core.logic.modification.impl;

import com.norrenix.pride_asa_pipeline.model.AminoAcid;
import com.norrenix.pride_asa_pipeline.model.Modification;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Set;

import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.springframework.core.io.Resource;

/**
 * Turns a modifications XML resource into modifications.
 */
public class ModificationMarshallerImpl {

    /**
     * @throws JDOMException when the resource is not readable XML
     */
    public Set<Modification> unmarshall(Resource modificationsResource) throws JDOMException {
        final Set<Modification> modifications = new LinkedHashSet<>();
        try (InputStream in = modificationsResource.getInputStream()) {
            for (Element element : new SAXBuilder().build(in).getRootElement().getChildren("modification")) {
                final Modification modification = new Modification(Double.parseDouble(element.getAttributeValue("massShift")),
                        Modification.Location.valueOf(element.getAttributeValue("location")),
                        element.getAttributeValue("accession"), element.getAttributeValue("name"));
                for (char letter : element.getAttributeValue("residues", "").toCharArray()) {
                    modification.getAffectedAminoAcids().add(AminoAcid.forLetter(letter));
                }
                modifications.add(modification);
            }
        } catch (IOException e) {
            throw new JDOMException("Could not read " + modificationsResource, e);
        }
        return modifications;
    }
}
