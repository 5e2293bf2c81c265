package com.fenrera.microblading.data.mappers;

import com.fenrera.microblading.api.user.model.UserSerializer;
import com.fenrera.microblading.domain.user.model.User;

/**
 * Model mapper, responsible for mapping between models
 */
public interface UserMapper {

    /**
     * Map Network DTO to Domain model
     *
     * @param source Network DTO
     * @return Domain model
     */
    User fromNetwork(final UserSerializer source);

}
