package com.fenrera.microblading.data.mappers;

import com.fenrera.microblading.api.documents.model.DocumentSerializer;
import com.fenrera.microblading.api.documents.model.DocumentSetSerializer;
import com.fenrera.microblading.api.documents.model.DocumentTemplateSerializer;
import com.fenrera.microblading.domain.documents.model.ClientForm;
import com.fenrera.microblading.domain.documents.model.Document;
import com.fenrera.microblading.domain.documents.model.Form;

/**
 * Model mapper, responsible for mapping between models
 */
public interface FormMapper {

    /**
     * Map Network DTO to Domain model
     *
     * @param source Network DTO
     * @return Domain model
     */
    Form formFromNetwork(final DocumentTemplateSerializer source);

    /**
     * Map Domain model to Network DTO
     *
     * @param source Domain model
     * @return Network DTO
     */
    DocumentTemplateSerializer formToNetwork(final Form source);

    /**
     * Map Network DTO to Domain model
     *
     * @param source Network DTO
     * @return Domain model
     */
    ClientForm clientFormFromNetwork(final DocumentSetSerializer source);

    /**
     * Map Network DTO to Domain model
     *
     * @param source Network DTO
     * @return Domain model
     */
    Document documentFromNetwork(final DocumentSerializer source);
}
