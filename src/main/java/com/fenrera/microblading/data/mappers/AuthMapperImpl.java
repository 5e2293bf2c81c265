/*
 * Turns an AuthPostResponse into an AuthResult by copying only its token field; a null response
 * maps to null, and a null token is copied as null.
 */
package com.fenrera.microblading.data.mappers;

import com.fenrera.microblading.api.auth.model.AuthPostResponse;
import com.fenrera.microblading.domain.auth.model.AuthResult;

public class AuthMapperImpl implements AuthMapper {

    public AuthMapperImpl() {
    }

    @Override
    public AuthResult fromNetwork(AuthPostResponse source) {
        if (source == null) {
            return null;
        }

        AuthResult authResult = new AuthResult();

        authResult.setToken(source.token);

        return authResult;
    }

}
