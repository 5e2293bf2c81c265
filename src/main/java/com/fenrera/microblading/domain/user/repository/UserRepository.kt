/*
 * Declares the user data operations: the FCM token is read and sent as plain synchronous calls,
 * while the others return RxJava types, and observeUser is the only one that can emit more than
 * once.
 */
package com.fenrera.microblading.domain.user.repository

import com.fenrera.microblading.domain.user.model.User
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

interface UserRepository {
    fun getFcmToken(): String
    fun sendFcmToken(token: String)
    fun activatePromocode(promocode: String): Completable
    fun consumePack(productId: String, purchaseToken: String): Single<User>
    fun updateUser(salonName: String, address: String, email: String, phone: String, file: File?): Single<User>
    fun observeUser(): Observable<User>
    fun getUser(): Single<User>
}
