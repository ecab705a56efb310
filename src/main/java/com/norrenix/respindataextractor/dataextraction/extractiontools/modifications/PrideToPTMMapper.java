package com.norrenix.respindataextractor.dataextraction.extractiontools.modifications;

import com.norrenix.pride_asa_pipeline.model.Modification;
import com.norrenix.respindataextractor.config.ExtractionProperties;
import com.norrenix.respin_utilities.exception.RespinException;
import com.norrenix.util.experiment.biology.AminoAcid;
import com.norrenix.util.experiment.biology.AminoAcidPattern;
import com.norrenix.util.experiment.biology.PTM;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.apache.log4j.Logger;
import org.geneontology.oboedit.dataadapter.DefaultGOBOParser;
import org.geneontology.oboedit.dataadapter.GOBOParseEngine;
import org.geneontology.oboedit.dataadapter.GOBOParseException;
import org.geneontology.oboedit.datamodel.OBOClass;
import org.geneontology.oboedit.datamodel.OBOSession;

/**
 * The PrideToPTMMapper maps the modifications encountered in the samples to
 * PTMs, using the PSI-MOD ontology obo. Each synonym of a term in the OBO is
 * mapped to the name of that term.
 */
public class PrideToPTMMapper {

    private OBOSession session;
    private final HashMap<String, String> synonymMapping;

    /**
     * Created and initialised on the first getInstance call and reused after that.
     */
    private static PrideToPTMMapper instance = null;

    private final File prideAsapModFile;
    private final StringBuilder prideMods;
    private static final Logger LOGGER = Logger.getLogger(PrideToPTMMapper.class);

    /**
     * These defaults hold only until makeUnifiedPTM reloads both from the extraction properties.
     */
    private double fixedThreshold = 0.7;//default value
    private double consideredThreshold = 0.01; //default value

    private PrideToPTMMapper() {
        this.synonymMapping = new HashMap<>();
        this.prideAsapModFile = new File(System.getProperty("user.home") + "/.norrenix/respin/temp_results/Pride_Asap_mods.csv");
        this.prideMods = new StringBuilder();
    }

    public static PrideToPTMMapper getInstance() throws IOException, GOBOParseException {
        if (instance == null) {
            instance = new PrideToPTMMapper();
            // read out the obo and use it in the next steps
            String path = PrideToPTMMapper.class.getClassLoader().getResource("PSI-MOD.obo").toString();
            instance.init(path);
        }
        return instance;
    }

    private void init(String path) throws IOException, GOBOParseException {
        // load the parser engine
        DefaultGOBOParser parser = new DefaultGOBOParser();
        GOBOParseEngine engine = new GOBOParseEngine(parser);
        // implicate the obo location and parse it
        Collection paths = new LinkedList();
        paths.add(path);
        engine.setPaths(paths);
        engine.parse();
        // get the parsed session
        session = parser.getSession();

        // get the list of all terms
        Map allTermsHash = session.getAllTermsHash();

        // for each term map the synonyms to the name of the term
		for (Object aTerm : allTermsHash.keySet()) {
			// get the resulting terms
			OBOClass term = session.getTerm(aTerm.toString());
			// fill in maps of the synonyms
			for (Object aSynonym : term.getSynonyms()) {
				// A synonym shared by several terms keeps the name of whichever term comes last in
				// hash order.
				synonymMapping.put(aSynonym.toString(), term.getName());
			}
		}
    }

    /**
     * This method is used to map a modName encountered in the samples, to a
     * modification in the OBO by the use of the PSI ontology
     *
     * @param modTerm the encountered modification
     * @return the corresponding PSI modification in lower caps
    */
    public String lookupRealModName(String modTerm) {
        // A term ID is first turned into its term name, which is then looked up as a synonym. If
        // there is no synonym, the original input, not the term name, goes to checkSpecialModName.
        // Synonym keys are matched exactly, including case.
        String tempName = modTerm;
        // if the term is found instantly, use its name, then search for a synonym
        if (session.getTerm(modTerm) != null) {
            tempName = session.getTerm(modTerm).getName();
        }
        // This uses the static instance, which is this same object once getInstance has run.
        tempName = instance.findSynonym(tempName);
        if (tempName == null) {
            return checkSpecialModName(modTerm);
        } else {
            return checkSpecialModName(tempName);
        }
    }

    /**
     * method to return the synonym corresponding to a modification in the OBO
     *
     * @param modName input name of the modification
     * @return return a corresponding PSI modification name as an output
     */
    private String findSynonym(String modName) {
        return synonymMapping.get(modName);
    }

    /**
     * This method is used to map from an ASAP modification to a unified PTM
     *
     * @param modification the ASAP modification
     * @param modRate the modification rate
     * @return a PTM corresponding to the ASAPmodification
     */
    public PTM makeUnifiedPTM(Modification modification, double modRate) throws IOException, RespinException {

        //get the threshold variables from the extraction properties
        final ExtractionProperties props = ExtractionProperties.getInstance();
        // Both thresholds are refreshed from the properties on every call.
        fixedThreshold = props.getFixedThreshold();
        consideredThreshold = props.getConsideredThreshold();

        // look up the PSI name of the modification
        String modName = lookupRealModName(modification.getName().toLowerCase());

        if (modName == null) {
            modName = modification.getName();
        }
        modName = modName.toLowerCase();
        // iTRAQ and TMT labels are only renamed above the fixed threshold
        if (modName.contains("itraq4") || modName.contains("itraq8")) {
            if (modRate > fixedThreshold) {
                modName = modName.contains("itraq8") ? "itraq8plex" : "itraq4plex";
            }
        } else if (modName.contains("tmt6")) {
            if (modRate > fixedThreshold) {
                modName = "tmt6plex";
            }
        } else {
            // for other mods use this general catcher
            modName = checkSpecialModName(modName);
        }

        LOGGER.debug(modification.getName() + " --> " + modName);
        modification.setName(modName);
        return makeUserPTM(modification);
    }

    /**
     * Checks run in order and the first match wins. "carboxyamidomethyl" must stay ahead of
     * "carbamidomethyl". A name with both "dioxidation" and "(m)" becomes "oxidation of m". The
     * tests are case-sensitive, so callers pass lower case. The result has underscores turned into
     * hyphens and is trimmed and lowercased, e.g. " Foo_Bar " gives "foo-bar".
     */
    public String checkSpecialModName(String modName) {
        // map some frequent modification names to fixed names
        if (modName.contains("carboxyamidomethyl")) {
            modName = "carboxymethyl";
        } else if (modName.contains("carbamidomethyl") || modName.contains("iodoacetamide")) {
            modName = "carbamidomethyl";
        } else if (modName.contains("methylthio")) {
            modName = "beta-methylthiolation of d (duplicate of 13)";
        } else if (modName.contains("pyridylethyl")) {
            modName = "pyridylethyl";
        } else if (modName.contains("acetylation") || modName.contains("n-acetyl")) {
            modName = "acetylation of k";
            // catcher for the oxidized Met
        } else if ((modName.contains("oxidation") && modName.contains("(m)"))
                || modName.equals("oxidation")) {
            modName = "oxidation of m";
        } else if (modName.contains("phospho")) {
            modName = "phosphorylation";
        } else if (modName.contains("dioxidation")) {
            modName = "dioxidation";
            // deamidated N and Q
        } else if (modName.contains("deamination")
                || modName.contains("deamidated")
                || modName.contains("dnres")
                || modName.contains("mod:00400")) {
            modName = "deamidation of n and q";
        }

        return modName.replace("_", "-").trim().toLowerCase();
    }

    /**
     * This method is used to map from an ASAP modification to a PTM
     *
     * @param input an ASAP modification
     * @return a corresponding PTM for the input modification
     */
    private PTM makeUserPTM(Modification input) {
        AminoAcidPattern pos = new AminoAcidPattern();
        ArrayList<AminoAcid> target = new ArrayList<>();
        for (com.norrenix.pride_asa_pipeline.model.AminoAcid anAminoAcid : input.getAffectedAminoAcids()) {
            target.add(AminoAcid.getAminoAcid(anAminoAcid.letter()));
        }

        // All targeted residues share pattern index 0, so the pattern has a single position.
        pos.setTargeted(0, target);
        int type = 0;

        Modification.Location modType = input.getLocation();

        // maximal number of targeted amino acids for the first type of a terminal modification
        int threshold = 4;

        // the PTM type depends on the location and the number of targeted amino acids
        if (modType == Modification.Location.N_TERMINAL) {
            if (target.size() <= threshold) {
                type = 7;
            } else {
                type = 8;
            }
        } else if (modType == Modification.Location.C_TERMINAL) {
            if (target.size() <= threshold) {
                type = 6;
            } else {
                type = 5;
            }
        } else {
            type = 0;
        }

        // The average mass shift is used, not the monoisotopic one.
        return new PTM(type, input.getName().toLowerCase(), input.getAverageMassShift(), pos);
    }
}
