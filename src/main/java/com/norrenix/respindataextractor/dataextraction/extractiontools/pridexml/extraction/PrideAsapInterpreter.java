package com.norrenix.respindataextractor.dataextraction.extractiontools.pridexml.extraction;

import com.norrenix.pride_asa_pipeline.core.config.PropertiesConfigurationHolder;
import com.norrenix.pride_asa_pipeline.core.logic.FileSpectrumAnnotator;
import com.norrenix.pride_asa_pipeline.core.logic.modification.impl.ModificationMarshallerImpl;
import com.norrenix.pride_asa_pipeline.core.service.FileExperimentService;
import com.norrenix.pride_asa_pipeline.core.service.impl.PipelineModificationServiceImpl;
import com.norrenix.pride_asa_pipeline.core.spring.ApplicationContextProvider;
import com.norrenix.pride_asa_pipeline.core.util.ResourceUtils;
import com.norrenix.respindataextractor.exception.ExtractionException;
import com.norrenix.respindataextractor.dataextraction.extractiontools.io.linecomposer.impl.PrideXmlLineComposer;
import com.norrenix.respindataextractor.dataextraction.extractors.parameters.FileParser;
import com.norrenix.respindataextractor.dataextraction.extractors.parameters.impl.PrideXmlParserImpl;
import com.norrenix.respindataextractor.dataextraction.factories.FileParserFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.jdom2.JDOMException;
import org.springframework.context.ApplicationContext;
import org.springframework.core.io.Resource;

/**
 * This loads and interprets a prideXML file based on its modifications using
 * the Pride ASAP experiment service
 */
public abstract class PrideAsapInterpreter {

	/**
	 * Static and shared by every instance. It is set up by the first constructor with that
	 * constructor's file, and later instances reuse it until closePrideService clears it.
	 */
	private static FileExperimentService iPrideService;
	protected ApplicationContext applicationContext;
	protected static FileSpectrumAnnotator lSpectrumAnnotator;

	protected FileParser parser;
	protected File peakFile;

	private static final Logger LOGGER = Logger.getLogger(PrideAsapInterpreter.class);

	public PrideAsapInterpreter(File inputFile) throws ExtractionException {
		// Only this class's logger is set to ERROR here, and it is restored at the end of a normal
		// run.
		Level currentLevel = LOGGER.getLevel();
		// silence the pride utilities
		LOGGER.setLevel(Level.ERROR);

		// set up the application context
		ApplicationContextProvider.getInstance().setDefaultApplicationContext();
		applicationContext = ApplicationContextProvider.getInstance().getApplicationContext();
		// make the peak file stable throughout your operations as long as this class is being used
		peakFile = inputFile;
		//define the parser for the peak file
		parser = FileParserFactory.getFileParser(inputFile);
		// check whether you have to be initialized or not
		if (iPrideService == null) {
			// The annotator's identifications are loaded before the modification service is
			// attached. The experiment service is then initialised and taken from the annotator.
			// Only a JDOMException is wrapped; other exceptions propagate.
			try {
				LOGGER.debug("Setting up Pride ASAP for interpretation of prideXML");
				lSpectrumAnnotator = (FileSpectrumAnnotator) applicationContext.getBean("fileSpectrumAnnotator");
				PipelineModificationServiceImpl modificationService = new PipelineModificationServiceImpl();
				Resource modificationsResource = ResourceUtils.getResourceByRelativePath(PropertiesConfigurationHolder.getInstance()
						.getString("modification.pipeline_modifications_file"));
				ModificationMarshallerImpl modMarshallerImpl = new ModificationMarshallerImpl();
				lSpectrumAnnotator.initIdentifications(inputFile);
				modificationService.setModificationMarshaller(modMarshallerImpl);
				modificationService.loadPipelineModifications(modificationsResource);
				lSpectrumAnnotator.setPipelineModificationService(modificationService);
				// do a full init first
				lSpectrumAnnotator.getExperimentService().init(inputFile);
				// set the PRIDE Service
				iPrideService = lSpectrumAnnotator.getExperimentService();
			} catch (JDOMException ex) {
				LOGGER.error(ex);
				throw new ExtractionException("Could not extract parameters or MGF");
			}

		}
		// switch the level back to normal
		LOGGER.setLevel(currentLevel);
	}
	/**
	 * Write away the metadata of the peakfile to the metadata file in the
	 * temporary results folder.
	 */
	protected void writeMetaData() {
		try {
		// The folder is created only when metadata.csv is missing. An existing file is overwritten
		// by the next call.
		File tempFolder = new File(System.getProperty("user.home") + "/.norrenix/respin/temp_results");
		File file = new File(tempFolder, "metadata.csv");
			if (!file.exists()) {
				tempFolder.mkdirs();
				file.createNewFile();
			}
			this.writeMetaData(file);
		} catch (IOException ex) {
			LOGGER.error(ex);
		}
	}
	protected void writeMetaData(File outputFile) {
		try {
			//First determine the peakfile
			String extension = FilenameUtils.getExtension(peakFile.getAbsolutePath()).toLowerCase();
			// The writer is opened before the extension check, so the output file is truncated
			// even for unsupported extensions.
			try (FileWriter fw = new FileWriter(outputFile.getAbsoluteFile())) {

				switch (extension) {
					case "xml": {
						// This cast relies on the factory giving a PrideXmlParserImpl for .xml
						// files.
						PrideXmlParserImpl prideXmlParser = (PrideXmlParserImpl) parser;
						LOGGER.info("Extracting metadata...");
						// The last extension and its dot are removed, e.g. "sample.xml" and
						// "sample.XML" both give "sample".
						PrideXmlLineComposer composer = new PrideXmlLineComposer(FilenameUtils.getBaseName(peakFile.getName()),
															prideXmlParser.getPrideXmlReader());
						try (BufferedWriter bw = new BufferedWriter(fw)) {
							//Write away header
							bw.write(composer.getHeader() + System.lineSeparator());
							//Write away line
							bw.write(composer.makeLine());
							LOGGER.info("Written metadata to file");
						}
					break;
					}
					default://We cannot extract metadata from the other extensions, return a warning
						LOGGER.warn("Unsupported data extension to export metadata from");
				}
			} 
		} catch (IOException ex) {
			//In all cases do not fail on this
			LOGGER.warn("Could not correctly extract metadata from file : " + ex);
		}
	}
	public FileExperimentService getPrideService() {
		return iPrideService;
	}

	/**
	 * After this, the next constructor call repeats the full setup with its own file.
	 */
	public static void closePrideService() {
		LOGGER.debug("Closing pride service");
		if (iPrideService != null) {
			iPrideService.clear();
			iPrideService = null;
		}
	}
}
