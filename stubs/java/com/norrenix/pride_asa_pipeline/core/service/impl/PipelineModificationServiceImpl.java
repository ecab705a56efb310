/*
 * Stand-in for the maker's annotation pipeline (com.norrenix.pride_asa_pipeline), which no
 * registry serves: the modifications the pipeline looks
 * for.
 */
package com.norrenix.pride_asa_pipeline.core.service.impl;

import com.norrenix.pride_asa_pipeline.core.logic.modification.impl.ModificationMarshallerImpl;
import com.norrenix.pride_asa_pipeline.model.Modification;

import java.util.LinkedHashSet;
import java.util.Set;

import org.jdom2.JDOMException;
import org.springframework.core.io.Resource;

/**
 * Loads the pipeline modifications through its marshaller.
 */
public class PipelineModificationServiceImpl {

    private ModificationMarshallerImpl modificationMarshaller;
    private Set<Modification> pipelineModifications = new LinkedHashSet<>();

    public void setModificationMarshaller(ModificationMarshallerImpl modificationMarshaller) {
        this.modificationMarshaller = modificationMarshaller;
    }

    public Set<Modification> loadPipelineModifications(Resource modificationsResource) throws JDOMException {
        pipelineModifications = modificationMarshaller.unmarshall(modificationsResource);
        return pipelineModifications;
    }

    public Set<Modification> getPipelineModifications() {
        return pipelineModifications;
    }
}
