/*
 * Stand-in for the PRIDE JAXB library (uk.ac.ebi.pride.jaxb), which no registry serves: reads a
 * PRIDE XML file with the JDK DOM.
 */
package uk.ac.ebi.pride.jaxb.xml;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import uk.ac.ebi.pride.jaxb.model.Admin;
import uk.ac.ebi.pride.jaxb.model.DataProcessing;
import uk.ac.ebi.pride.jaxb.model.Description;
import uk.ac.ebi.pride.jaxb.model.Elements;
import uk.ac.ebi.pride.jaxb.model.Param;
import uk.ac.ebi.pride.jaxb.model.PeptideItem;
import uk.ac.ebi.pride.jaxb.model.Protocol;
import uk.ac.ebi.pride.jaxb.model.Reference;

/**
 * Reads the first experiment of a PRIDE XML file. A section the file lacks is returned as null.
 */
public class PrideXmlReader {

    private final Element experiment;
    private final Element description;

    /**
     * @throws IllegalArgumentException when the file cannot be read as XML
     */
    public PrideXmlReader(File file) {
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
            experiment = root.getNodeName().equals("Experiment") ? root : Elements.child(root, "Experiment");
        } catch (Exception e) {
            throw new IllegalArgumentException("Not a readable PRIDE XML file: " + file, e);
        }
        description = Elements.child(Elements.child(experiment, "mzData"), "description");
    }

    public Param getAdditionalParams() {
        return Param.of(Elements.child(experiment, "additional"));
    }

    public Admin getAdmin() {
        Element admin = Elements.child(description, "admin");
        return admin == null ? null : new Admin(admin);
    }

    public Description getDescription() {
        return description == null ? null : new Description(description);
    }

    public DataProcessing getDataProcessing() {
        Element dataProcessing = Elements.child(description, "dataProcessing");
        return dataProcessing == null ? null : new DataProcessing(dataProcessing);
    }

    public Protocol getProtocol() {
        Element protocol = Elements.child(experiment, "Protocol");
        return protocol == null ? null : new Protocol(protocol);
    }

    public List<Reference> getReferences() {
        List<Reference> references = new ArrayList<>();
        for (Element reference : Elements.children(experiment, "Reference")) {
            references.add(new Reference(Elements.text(reference, "RefLine")));
        }
        return references;
    }

    /**
     * The peptides of every gel free and two dimensional identification, in document order.
     */
    public List<PeptideItem> getPeptideItems() {
        List<PeptideItem> peptides = new ArrayList<>();
        for (String kind : new String[]{"GelFreeIdentification", "TwoDimensionalIdentification"}) {
            for (Element identification : Elements.children(experiment, kind)) {
                for (Element peptide : Elements.children(identification, "PeptideItem")) {
                    peptides.add(new PeptideItem(peptide));
                }
            }
        }
        return peptides;
    }
}
