package com.fenrera.microblading.data.mappers;

import com.fenrera.microblading.api.auth.model.AuthPostResponse;
import com.fenrera.microblading.domain.auth.model.AuthResult;

/**
 * Model mapper, responsible for mapping between models
 */
public interface AuthMapper {

    /**
     * Map Network DTO to Domain model
     *
     * @param source Network DTO
     * @return Domain model
     */
    AuthResult fromNetwork(final AuthPostResponse source);

}
