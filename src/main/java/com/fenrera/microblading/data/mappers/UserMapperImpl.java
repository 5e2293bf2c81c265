/*
 * Maps a UserSerializer into a User, copying profile fields and deriving the subscription flag
 * from the expiry text at the moment of mapping.
 */
package com.fenrera.microblading.data.mappers;

import com.fenrera.microblading.api.user.model.UserSerializer;
import com.fenrera.microblading.data.DateParser;
import com.fenrera.microblading.domain.user.model.User;

import java.util.Date;

public class UserMapperImpl implements UserMapper {

    public UserMapperImpl() {
    }

    @Override
    public User fromNetwork(UserSerializer source) {
        if (source == null) {
            return null;
        }

        User user = new User();

        user.setPromoCode(source.promo_code);
        // Skipping null keeps whatever expiry the new User starts with.
        if (source.subscription_expires != null) {
            user.setSubscriptionExpires(source.subscription_expires);
        }
        user.setSalonName(source.salon_name);
        user.setAvailableForms(source.total_available_documents);
        user.setEmail(source.email);
        user.setAddress(source.address);
        user.setSalon_logo(source.salon_logo);
        user.setPhone(source.phone);
        // The && skips parsing a null expiry; the flag is true only if now is before the parsed
        // expiry, and it is fixed at mapping time.
        user.setSubscription(source.subscription_expires != null && new Date().before(
                DateParser.parse(source.subscription_expires)));

        return user;
    }

}
