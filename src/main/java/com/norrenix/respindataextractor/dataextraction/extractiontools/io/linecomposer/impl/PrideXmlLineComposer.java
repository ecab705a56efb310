/*
 * Builds one tab separated metadata record for a PRIDE XML accession from two sources that read
 * the same PrideXmlReader: the map that PrideCvParamCollector gathers, and the UnifiedOmicsObject
 * that PrideXMLDeclassifier builds. Both constructors build that object at once, while makeLine
 * gathers the parameter map again on each call. makeLine writes the same 18 columns, in the same
 * order, that getHeader names.
 */
package com.norrenix.respindataextractor.dataextraction.extractiontools.io.linecomposer.impl;

import com.norrenix.respindataextractor.dataextraction.extractiontools.io.linecomposer.LineComposer;
import com.norrenix.respindataextractor.dataextraction.extractiontools.meta.paramcollector.PrideCvParamCollector;
import com.norrenix.respindataextractor.dataextraction.extractors.metadata.UnifiedOmicsObject;
import com.norrenix.respindataextractor.dataextraction.extractors.metadata.declassifier.impl.PrideXMLDeclassifier;
import com.norrenix.respindataextractor.dataextraction.extractors.metadata.prideXml.PrideXMLInputBean;

import java.io.File;
import java.util.HashMap;

import uk.ac.ebi.pride.jaxb.model.CvParam;
import uk.ac.ebi.pride.jaxb.xml.PrideXmlReader;

/**
 * Composes a tab separated metadata line for a PRIDE XML project.
 */
public class PrideXmlLineComposer implements LineComposer {

    /**
     * Built once in the constructor; it supplies the instrument, protocol, software, author, lab
     * and reference columns.
     */
    private final UnifiedOmicsObject parentObject;
    private final PrideXmlReader reader;
    private final String accession;

    public PrideXmlLineComposer(final String accession, final File prideXmlFile) {
        this.accession = accession;
        // The file is opened through PrideXMLInputBean, and the reader is then taken back from the
        // declassifier, so makeLine reads the same reader the object was built from.
        final PrideXMLDeclassifier instance =
                new PrideXMLDeclassifier(accession, new PrideXMLInputBean(prideXmlFile).getPrideXmlReader());
        parentObject = instance.makeUnifiedOmicsObject();
        reader = instance.getPrideXmlReader();
    }

    public PrideXmlLineComposer(final String accession, final PrideXmlReader reader) {
        this.accession = accession;
        this.reader = reader;
        final PrideXMLDeclassifier instance =
                new PrideXMLDeclassifier(accession, reader);
        parentObject = instance.makeUnifiedOmicsObject();
    }

    @Override
    public String makeLine() {
        // The collected map is copied into a fresh map on every call, so nothing is kept between
        // lines.
        final HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.putAll(PrideCvParamCollector.collectCvParam(reader));
        final StringBuilder composer = new StringBuilder(accession).append("\t");
        // Project, sub project, taxonomy, detector and source have no fallback, so a key missing
        // from the map appends the text "null" to the column.
        composer.append(parameters.get("project")).append("\t");
        composer.append(parameters.get("sub_project")).append("\t");
        composer.append(parameters.get("taxonomyID")).append("\t");

        // The BTO, GTO, CL, DOID and search date columns are optional and get "-" when their key
        // is absent. This keeps the 18 column count whatever the file holds.
        if (parameters.containsKey("BTO")) {
            composer.append(parameters.get("BTO"));
        } else {
            composer.append("-");
        }
        composer.append("\t");
        if (parameters.containsKey("GTO")) {
            composer.append(parameters.get("GTO"));
        } else {
            composer.append("-");
        }
        composer.append("\t");
        if (parameters.containsKey("CL")) {
            composer.append(parameters.get("CL"));
        } else {
            composer.append("-");
        }
        composer.append("\t");
        if (parameters.containsKey("DOID")) {
            composer.append(parameters.get("DOID"));
        } else {
            composer.append("-");
        }

        composer.append("\t");

        composer.append(parentObject.getInstrument()).append("\t");
        composer.append(parameters.get("detector")).append("\t");
        composer.append(parameters.get("source")).append("\t");
        composer.append(parentObject.getProtocolName()).append("\t");
        // Each protocol accession is followed by ';', so accessions "A" and "B" give "A;B;". An
        // empty collection gives "-".
        if (parentObject.getProtocolCvMap().isEmpty()) {
            composer.append("-");
        } else {
            for (CvParam aParam : parentObject.getProtocolCvMap()) {
                composer.append(aParam.getAccession()).append(";");
            }
        }
        composer.append("\t");
        composer.append(parentObject.getSoftware());
        composer.append("\t");
        if (parameters.containsKey("search_date")) {
            composer.append(parameters.get("search_date"));
        } else {
            composer.append("-");
        }
        composer.append("\t");
        composer.append(parentObject.getAuthors()).append("\t");
        composer.append(parentObject.getLabName()).append("\t");
        // References is the last column and gets no trailing tab, and the line itself ends without
        // a line separator.
        composer.append(parentObject.getReferences());

        return composer.toString();
    }

    @Override
    public String getHeader() {
        // The column order here must stay in step with the append order in makeLine, since nothing
        // links the two.
        return "Accession\tProject\tSubProject\tTaxonomyID\tBTO\tGTO\tCL\tDOID"
                + "\tInstrument\tDetector\tSource\tProtocol\tProtocolSteps\tSoftware\tSearch_Date\tContacts\tLabname\tReferences";
    }
}
