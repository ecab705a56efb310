/*
 * Stand-in for the maker's annotation pipeline (com.norrenix.pride_asa_pipeline), which no
 * registry serves: its spectrum annotation is not
 * rebuilt; annotate() matches the pipeline modifications to the file's annotations by location,
 * mass shift (within 0.01 Da) and residue.
 */
package com.norrenix.pride_asa_pipeline.core.logic;

import com.norrenix.pride_asa_pipeline.core.model.SpectrumAnnotatorResult;
import com.norrenix.pride_asa_pipeline.core.service.FileExperimentService;
import com.norrenix.pride_asa_pipeline.core.service.FileModificationService;
import com.norrenix.pride_asa_pipeline.core.service.impl.PipelineModificationServiceImpl;
import com.norrenix.pride_asa_pipeline.model.Identification;
import com.norrenix.pride_asa_pipeline.model.Identifications;
import com.norrenix.pride_asa_pipeline.model.Modification;

import java.io.File;

/**
 * Annotates the identifications of an experiment file with the pipeline modifications.
 */
public class FileSpectrumAnnotator {

    private final FileExperimentService experimentService = new FileExperimentService();
    private final FileModificationService modificationService = new FileModificationService(experimentService);
    private PipelineModificationServiceImpl pipelineModificationService;
    private Identifications identifications;
    private SpectrumAnnotatorResult spectrumAnnotatorResult;

    public void initIdentifications(File experimentFile) {
        experimentService.init(experimentFile);
        identifications = experimentService.loadIdentifications();
    }

    public void setPipelineModificationService(PipelineModificationServiceImpl pipelineModificationService) {
        this.pipelineModificationService = pipelineModificationService;
    }

    public FileExperimentService getExperimentService() {
        return experimentService;
    }

    public FileModificationService getModificationService() {
        return modificationService;
    }

    public Identifications getIdentifications() {
        return identifications;
    }

    public void annotate() {
        spectrumAnnotatorResult = new SpectrumAnnotatorResult(identifications.getCompleteIdentifications());
        for (Identification identification : identifications.getCompleteIdentifications()) {
            for (Modification annotation : identification.getAnnotations()) {
                for (Modification candidate : pipelineModificationService.getPipelineModifications()) {
                    if (candidate.getLocation() == annotation.getLocation()
                            && Math.abs(candidate.getAverageMassShift() - annotation.getAverageMassShift()) < 0.01
                            && (candidate.getAffectedAminoAcids().isEmpty()
                            || candidate.getAffectedAminoAcids().containsAll(annotation.getAffectedAminoAcids()))) {
                        spectrumAnnotatorResult.addModification(identification, candidate);
                    }
                }
            }
        }
    }

    public SpectrumAnnotatorResult getSpectrumAnnotatorResult() {
        return spectrumAnnotatorResult;
    }
}
