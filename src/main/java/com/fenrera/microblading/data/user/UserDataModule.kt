/*
 * Creates a new UserRepositoryImpl from the given UserApi and SharedPreferences on each call, so
 * each result has its own user stream.
 */
package com.fenrera.microblading.data.user

import android.content.SharedPreferences

import com.fenrera.microblading.api.user.UserApi
import com.fenrera.microblading.domain.user.repository.UserRepository

class UserDataModule {

    fun provideUserRepository(userApi: UserApi, sharedPreferences: SharedPreferences) : UserRepository {
        return UserRepositoryImpl(userApi, sharedPreferences)
    }

}
