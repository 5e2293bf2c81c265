/*
 * Exposes user operations by handing each call straight to UserRepository. Profile reads and
 * edits, promo activation, purchase consumption and FCM token handling pass through unchanged.
 * Only the promo code read adds a step: it fetches the current user once and maps it to its
 * promoCode.
 */
package com.fenrera.microblading.domain.user

import com.fenrera.microblading.api.user.UserApi
import com.fenrera.microblading.domain.user.model.User
import com.fenrera.microblading.domain.user.repository.UserRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

class UserInteractor(private val userRepository: UserRepository,
                     private val userApi: UserApi) {

    fun observe(): Observable<User> = userRepository.observeUser()
    fun getUser(): Single<User> = userRepository.getUser()
    fun editUser(salonName: String, address: String, email: String, phone: String, logo: File?): Single<User> =
            userRepository.updateUser(salonName, address, email, phone, logo)

    fun getPromoCode(): Single<String> = userRepository.getUser().map { it.promoCode }
    fun activatePromocode(promo: String): Completable = userRepository.activatePromocode(promo)

    /**
     * Emits whatever User the repository returns after consuming the pack for this product id and
     * purchase token.
     */
    fun consumePurchase(productId: String,
                        purchaseToken: String): Single<User> = userRepository.consumePack(productId, purchaseToken)

    fun getFcmToken() = userRepository.getFcmToken()
    fun sendFcmToken(token: String) = userRepository.sendFcmToken(token)

}
