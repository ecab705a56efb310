/*
 * Builds a search-parameters file from a PRIDE XML experiment, and
 * getSearchParametersFileForProject runs every step in order. initialize loads the enzymes, gets
 * the PTM factory and makes an empty SearchParameters. PRIDE ASA then loads the identifications,
 * and setModifications merges annotated, protocol and PRIDE ASA modifications into one
 * ModificationProfile. Fixed accuracies, trypsin, missed cleavages and charges 1 to 5 follow, and
 * the parameters are saved with a metadata CSV beside them. The steps share parameters,
 * modProfile, PTMList and lModificationRates, so each setter needs initialize to have run first;
 * most step failures are logged and processing continues.
 */
package com.norrenix.respindataextractor.dataextraction.extractiontools.pridexml.extraction;

import com.norrenix.pride_asa_pipeline.core.model.SpectrumAnnotatorResult;
import com.norrenix.pride_asa_pipeline.core.service.FileModificationService;
import com.norrenix.pride_asa_pipeline.model.AnalyzerData;
import com.norrenix.pride_asa_pipeline.model.Identification;
import com.norrenix.pride_asa_pipeline.model.Modification;
import com.norrenix.respindataextractor.config.ExtractionProperties;
import com.norrenix.respindataextractor.exception.ExtractionException;
import com.norrenix.respin_utilities.exception.RespinException;
import com.norrenix.respindataextractor.dataextraction.extractiontools.modifications.PrideToPTMMapper;
import com.norrenix.respindataextractor.dataextraction.extractors.parameters.impl.PrideXmlParserImpl;
import com.norrenix.util.experiment.biology.EnzymeFactory;
import com.norrenix.util.experiment.biology.PTM;
import com.norrenix.util.experiment.biology.PTMFactory;
import com.norrenix.util.experiment.identification.SearchParameters;
import com.norrenix.util.experiment.massspectrometry.Charge;
import com.norrenix.util.preferences.ModificationProfile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.geneontology.oboedit.dataadapter.GOBOParseException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Class to take a Pride.xml experiment, use PRIDE ASA to extract modifications,
 * and from that data compose a useful parameters file.
 */
public class PrideAsapSearchParamExtractor extends PrideAsapInterpreter {

    //the resulting searchGUI.parameters file
    private final File searchparametersfile;
    private static final Logger LOGGER = Logger.getLogger(PrideAsapSearchParamExtractor.class);
    /**
     * Shared factory: initialize imports the configured enzyme file into it, and setEnzyme later
     * looks up "Trypsin" there.
     */
    private final EnzymeFactory enzymeFactory = EnzymeFactory.getInstance();
    /**
     * Replaced with an empty instance by initialize on each run; every later step writes into it
     * before the final save.
     */
    private SearchParameters parameters;
    /**
     * Experiment modifications loaded by the PRIDE ASA service; an empty set alone does not block
     * the PRIDE ASA step if the profile already holds modifications.
     */
    private Set<Modification> lModificationSet = new HashSet<>();
    /**
     * Stays null until initPrideAsaProcessing reaches its assignment, and null makes
     * getPrideAsapModifications skip the annotation step.
     */
    private FileModificationService lModificationService;
    private ExtractionProperties respProps;
    /**
     * Holds the thresholds and missed-cleavage default; it is set only in initialize, so the
     * modification and cleavage steps depend on that call.
     */
    private ExtractionProperties extractionProps;
    private PTMFactory factory;
    /**
     * Per-modification rates from PRIDE ASA; null until that step runs, so file-based
     * modifications processed earlier get rate 0.0.
     */
    private Map<Modification, Double> lModificationRates;
    private ModificationProfile modProfile;
    private ArrayList<String> unknownModifications;
    /**
     * Every PTM that storePTM has accepted or rejected, in arrival order; its contains check is
     * what makes the first copy of a PTM win.
     */
    private ArrayList<PTM> PTMList = new ArrayList<>();

    /**
     * Default output goes under the user's home temp_results folder; the name is lowercased before
     * ".xml" is replaced, so "Sample.XML" becomes "sample.parameters".
     */
    public PrideAsapSearchParamExtractor(File prideXMLFile) throws ExtractionException {
        super(prideXMLFile);
        String parameterName = prideXMLFile.getName().toLowerCase().replace(".xml", ".parameters");
        this.searchparametersfile = new File(System.getProperty("user.home")
                + "/.norrenix/respin/temp_results/" + parameterName);
    }

    public PrideAsapSearchParamExtractor(File prideXMLFile, File outputFile) throws ExtractionException {
        super(prideXMLFile);
        this.searchparametersfile = outputFile;
    }

    /**
     * If the output file already exists, it is overwritten at once with the empty parameters, so
     * it holds only those until the final save in getSearchParametersFileForProject.
     */
    private void initialize() throws XmlPullParserException, IOException, RespinException {
        LOGGER.debug("Initializing searchparameter extraction");
        this.respProps = ExtractionProperties.getInstance();
        this.extractionProps = ExtractionProperties.getInstance();
        // initialize the enzymefactory
        LOGGER.debug("Setting up enzyme-factory");
        enzymeFactory.importEnzymes(ExtractionProperties.getInstance().getEnzymeFile());
        LOGGER.debug("Setting up PTM-factory");
        this.factory = PTMFactory.getInstance();
        // and make a fresh search parameters file.
        LOGGER.debug("Setting up parametersfile");
        parameters = new SearchParameters();
        if (searchparametersfile.exists()) {
            LOGGER.info("SearchGUI.parameters already exists, refreshing !");
            try {
                SearchParameters.saveIdentificationParameters(parameters, searchparametersfile);
            } catch (IOException | ClassNotFoundException ex) {
                LOGGER.error(ex);
            }
        }
    }

    private void initPrideAsaProcessing(File prideXMLFile) throws Exception {
        LOGGER.debug("Initializing spectrumannotator");
        LOGGER.debug("Annotating spectra");
        // The root logger level is captured here and set again after loading, so a level change
        // made while identifications are read does not persist.
        Level currentLoggingLevel = Logger.getRootLogger().getLevel();
        lSpectrumAnnotator.initIdentifications(prideXMLFile);
        Logger.getRootLogger().setLevel(currentLoggingLevel);
        LOGGER.debug("Setting up modification-service");
        // The cast expects a file-based modification service; a ClassCastException ends up in the
        // caller's catch-all and is only logged.
        lModificationService = (FileModificationService) lSpectrumAnnotator.getModificationService();
        lModificationSet = lModificationService.loadExperimentModifications();
        List<Identification> idList = lSpectrumAnnotator.getIdentifications().getCompleteIdentifications();
        // This check comes after lModificationService is assigned, so when it throws and the
        // caller logs it, the PRIDE ASA modification step can still run.
        if (idList.isEmpty()) {
            throw new Exception("Pride found no usefull identifications.");
        }
        LOGGER.debug("Spectrumannotator delivered " + idList.size() + " identifications");
        Logger.getRootLogger().setLevel(currentLoggingLevel);

    }

    /**
     * Order matters. storePTM keeps only the first copy of a PTM, so file-annotated mods win over
     * protocol mods, which win over PRIDE-ASA mods. The PRIDE-ASA step also runs only if the
     * identifications were loaded and the earlier steps or the experiment supplied some
     * modification.
     */
    private void setModifications() throws RespinException {
        LOGGER.debug("Generating new modification-profile");
        /*
        * Have a collection of modifications, check what modifications may be in
        * the file.
         */
        modProfile = new ModificationProfile();  //variable PTM's added as ptm's in an empty profile.
        this.unknownModifications = new ArrayList<>();
        // The inherited parser is initialised on peakFile here, before getFileBasedModifications
        // reads its modifications.
        parser.init(peakFile);
        System.out.println(" "); //Early breaks
        getFileBasedModifications();
        getProtocolModifications();
        getPrideAsapModifications();
        factory.setSearchedOMSSAIndexes(modProfile); //Loads all searchable mods in 
        parameters.setModificationProfile(modProfile);
    }

    /**
     * Modification equality decides what counts as a repeat, so each distinct annotated
     * modification goes to processMod once, and with rates still null it is stored as variable.
     */
    private void getFileBasedModifications() throws RespinException {
        LOGGER.info("FINDING ANNOTATED MODIFICATIONS FROM THE INPUTFILE");
        Set<Modification> modSet = new HashSet<>();
        for (Modification lModification : parser.getModifications()) {
            if (!modSet.contains(lModification)) {
                processMod(lModification);
                modSet.add(lModification);
            }
        }
    }

    private void getProtocolModifications() throws RespinException {
        System.out.println(" ");
        LOGGER.info("FINDING MODIFICATIONS FROM THE USED PROTOCOL");
        // Protocol modifications are read only from a PRIDE XML parser; any other parser type
        // contributes nothing here.
        if (parser instanceof PrideXmlParserImpl) {
            PrideXmlParserImpl prideXmlParserImpl = (PrideXmlParserImpl) this.parser;
            HashMap<PTM, Boolean> protocolPtmMap = prideXmlParserImpl.getProtocolPTMs();
            for (PTM aProtocolPtm : protocolPtmMap.keySet()) {

                // Pyro-glutamation is dropped here and again in storePTM, so it never reaches the
                // profile.
                if (aProtocolPtm.getName().equalsIgnoreCase("pyro-glutamation of q")) {
                    continue;
                }
                // With a fixed threshold of 0.70, a protocol PTM flagged true gets 0.70 and is
                // stored as fixed (>=), while one flagged false gets 0.69 and is stored as
                // variable.
                double modRate = extractionProps.getFixedThreshold();
                // pseudo-mod value: protocol mods flagged false end up just below
                // the fixed threshold, so they are stored as variable modifications
                if (protocolPtmMap.get(aProtocolPtm) == false) {
                    modRate = modRate - 0.01;
                }
                //convert name from the unified format to the OBO format
                try {
                    // Renaming comes before the factory lookup so the lookup uses the OBO name; if
                    // mapping fails, the original name is kept and still checked.
                    aProtocolPtm.setName(PrideToPTMMapper.getInstance().lookupRealModName(aProtocolPtm.getName()));
                } catch (IOException | GOBOParseException ex) {
                    LOGGER.warn("Name could not be checked for exceptions. Dangerous !");
                }
                // Names the PTM factory does not know are only logged and never enter the profile.
                if (factory.containsPTM(aProtocolPtm.getName())) {
                    storePTM(aProtocolPtm, modRate, true);
                } else {
                    LOGGER.error("Protocol related modification : " + aProtocolPtm.getName()
                            + " is not known in the default settings. Please investigate further");
                }
            }
        }
    }

    /**
     * Annotates spectra, counts the modifications used and estimates a rate for each against the
     * fixed threshold; the rates go into the field before processMod runs, so each modification
     * gets its estimated rate.
     */
    private void getPrideAsapModifications() throws RespinException {
        System.out.println(" ");
        LOGGER.info("FINDING PRIDE-ASAP MODIFICATIONS");
        if (lModificationService != null && (!lModificationSet.isEmpty() || !modProfile.getAllModifications().isEmpty())) {
            lSpectrumAnnotator.annotate();
            Map<Modification, Integer> lPrideAsapModificationsMap = lModificationService.getUsedModifications(lSpectrumAnnotator.getSpectrumAnnotatorResult());

            SpectrumAnnotatorResult spectrumAnnotatorResult = lSpectrumAnnotator.getSpectrumAnnotatorResult();

            this.lModificationRates = lModificationService.estimateModificationRate(lPrideAsapModificationsMap, spectrumAnnotatorResult, extractionProps.getFixedThreshold());
            for (Modification lPrideAsapModification : lPrideAsapModificationsMap.keySet()) {
                processMod(lPrideAsapModification);
            }
        }
    }

    /**
     * A PTM already in PTMList is ignored, so earlier sources win; protocolPTM true skips the
     * considered-threshold gate, and both callers in this class pass true.
     */
    private void storePTM(PTM aPTM, double modRate, boolean protocolPTM) {
        if (aPTM == null || aPTM.getName().equalsIgnoreCase("pyro-glutamation of q")) {
            return;
        }
        if (aPTM != null && !PTMList.contains(aPTM)) {
            PTMList.add(aPTM);

            if ((modRate > extractionProps.getConsideredThreshold()) || protocolPTM) {
                LOGGER.info("Loading " + aPTM.getName() + " into modprofile");
                // The rate picks the list: with a fixed threshold of 0.70, a rate of 0.85 adds a
                // fixed modification and 0.30 a variable one; a name already in the chosen list
                // falls through to the duplicate warning.
                if (modRate >= extractionProps.getFixedThreshold() && !modProfile.getFixedModifications().contains(aPTM.getName())) {
                    modProfile.addFixedModification(aPTM);
                } else if (modRate < extractionProps.getFixedThreshold() && !modProfile.getVariableModifications().contains(aPTM.getName())) {
                    modProfile.addVariableModification(aPTM);
                } else {
                    LOGGER.warn("Duplicate PTM's are not allowed in the modification profile");
                }
            } else {
                LOGGER.warn("Kicked out " + aPTM.getName() + " (not frequent enough");
            }
        }
    }

    /**
     * Maps one modification to a unified OBO-named PTM at its rate and stores it; each failure is
     * caught and logged, so one bad modification does not stop the caller's loop.
     */
    private void processMod(Modification lPrideAsapModification) throws RespinException {
        double modRate = 0.0;
        if (lModificationRates != null) {
            // The map value is unboxed here, so the rate map is expected to hold an entry for each
            // modification passed in.
            modRate = lModificationRates.get(lPrideAsapModification);
        }

        // PRIDE_ASA MODIFICATIONS MUST BE MAPPED TO OBO NAMES IN ORDER TO BE ABLE TO PROCESS THEM
        String prideAsapModName = lPrideAsapModification.getName();
        try {

            PrideToPTMMapper prideToPtmMapper = PrideToPTMMapper.getInstance();
            PTM fromUserMod = prideToPtmMapper.makeUnifiedPTM(lPrideAsapModification, modRate);
            storePTM(fromUserMod, modRate, true);


        } catch (IOException | GOBOParseException ex) {
            LOGGER.info("Unknown modification detected : " + prideAsapModName);
        } catch (Exception e) {
            LOGGER.error("Mod could not be processed : " + e);
        }
    }

    /**
     * get all machineparameters for a certain project
     *
     * @return
     */
    public Set<AnalyzerData> getInstrumentsForProject() {
        LOGGER.debug("Getting instrument parameters");
        AnalyzerData lAnalyzerData = getPrideService().getAnalyzerData();
        HashSet<AnalyzerData> lResults = new HashSet<>();
        lResults.add(lAnalyzerData);
        return lResults;
    }

    /**
     * Method to fill the machine (fragment accuracies). The values are a
     * default 0,6/900
     */
    private void setMachineParameters() {
        LOGGER.debug("Retrieving machine parameters ");
        // Constant values rather than values read from the experiment; the same 900 and 0.6 are
        // set on every run.
        double lPrecursorError = 900;
        double lFragmentError = 0.6;
        parameters.setPrecursorAccuracy(lPrecursorError);
        parameters.setFragmentIonAccuracy(lFragmentError);
    }

    /**
     * Precursor charges 1 to 5 are allowed
     */
    private void setConsideredCharges() {
        parameters.setMaxChargeSearched(new Charge(1, 5));
        parameters.setMinChargeSearched(new Charge(1, 1));
    }

    private void setEnzyme() {
        parameters.setEnzyme(enzymeFactory.getEnzyme("Trypsin"));
    }

    private void setCleaves() {
        parameters.setnMissedCleavages(extractionProps.getDefaultMissedCleavages());
    }

    /**
     *
     * @param prideXMLFile
     *
     * @return
     * @throws RespinException
     */
    public File getSearchParametersFileForProject(File prideXMLFile) throws
            RespinException {
        try {
            initialize();
            // Runs only if initialize finished without an exception, since factory is assigned
            // inside it.
            factory.reloadFactory();
        } catch (XmlPullParserException | IOException ex) {
            LOGGER.error(ex);
        }

        try {
            initPrideAsaProcessing(prideXMLFile);
        } catch (Exception ex) {
            LOGGER.error(ex);
        }

        try {
            // If this throws before the profile is attached, the parameters are saved without
            // modifications.
            setModifications();
        } catch (Exception ex) {
            ex.printStackTrace();
            LOGGER.error(ex);
            LOGGER.error("Could not find modifications, searching modless");
        }
        try {
            setMachineParameters();
        } catch (Exception ex) {
            LOGGER.error(ex);
        }
        setEnzyme();
        setCleaves();

        setConsideredCharges();
        // finally save the parameters.
        try {
            // Overwrites the file with the complete parameters, replacing the empty version
            // written by initialize.
            SearchParameters.saveIdentificationParameters(parameters, this.searchparametersfile);
        } catch (IOException | ClassNotFoundException ex) {
            LOGGER.error(ex);
        }
        // The metadata file sits beside the parameters file, so "sample.parameters" gives
        // "sample_metadata.csv".
        writeMetaData(new File(this.searchparametersfile.getParentFile(),
                this.searchparametersfile.getName().replace(".parameters", "") + "_metadata.csv"));
        return this.searchparametersfile;
    }
}
