/*
 * Wraps UserApi calls for the current user and keeps the latest User in a BehaviorSubject.
 * getUser, consumePack and updateUser push their mapped result into it on success. observeUser
 * subscribers then see each update, and a new subscriber gets the last one; until one of those
 * calls succeeds, observeUser emits nothing. The FCM token is saved to SharedPreferences only
 * after the server accepts it.
 */
package com.fenrera.microblading.data.user

import android.content.SharedPreferences

import com.fenrera.microblading.api.user.UserApi
import com.fenrera.microblading.api.user.model.NewUserSerializer
import com.fenrera.microblading.data.DateParser
import com.fenrera.microblading.data.Mapper
import com.fenrera.microblading.domain.user.model.User
import com.fenrera.microblading.domain.user.repository.UserRepository
import com.fenrera.microblading.ui.view.utils.async

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.io.File
import java.util.Date

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserRepositoryImpl(private val api: UserApi, val sharedPreferences: SharedPreferences) : UserRepository {

    /**
     * Only onNext is called on this subject, so it never completes or errors; a failed call
     * reaches only the caller of that Single.
     */
    private val userSubject = BehaviorSubject.create<User>()

    override fun getFcmToken(): String {
        return (sharedPreferences.getString("fcm:token:tag", "") ?: "")
    }

    /**
     * The local copy is stored only on success and errors are dropped, so after a failure
     * getFcmToken keeps returning the previous token.
     */
    override fun sendFcmToken(token: String) {
        api.sendFcmToken(token).async().subscribe({
            sharedPreferences.edit().putString("fcm:token:tag", token).apply()
        }, {})
    }

    override fun activatePromocode(promocode: String): Completable {
        return api.activatePromocode(promocode)
    }

    override fun consumePack(productId: String, purchaseToken: String): Single<User> {
        return api.consumePack(productId, purchaseToken)
                .map { userFromNewSerializer(it) }
                .doOnSuccess { userSubject.onNext(it) }
    }

    /**
     * Every text field is sent as a part even when empty; the logo goes as salon_logo under the
     * file's own name, or null when no file is given.
     */
    override fun updateUser(salonName: String, address: String, email: String, phone: String, file: File?): Single<User> {
        val logoPart =
                if (file != null) {
                    val requestFile = RequestBody.create("multipart/form-data".toMediaType(), file)

                    MultipartBody.Part.createFormData("salon_logo", file.name, requestFile)
                } else {
                    null
                }
        val salonNamePart = MultipartBody.Part.createFormData("salon_name", salonName)
        val addressPart = MultipartBody.Part.createFormData("address", address)
        val emailPart = MultipartBody.Part.createFormData("email", email)
        val phonePart = MultipartBody.Part.createFormData("phone", phone)
        return api.patchUser(salonNamePart, addressPart, emailPart, phonePart, logoPart)
                .map { Mapper.fromNetwork(it) }
                .doOnSuccess { userSubject.onNext(it) }
    }

    override fun observeUser(): Observable<User> {
        return userSubject
    }

    override fun getUser(): Single<User> {
        return api.getUser()
                .map { userFromNewSerializer(it) }
                .doOnSuccess { userSubject.onNext(it) }
    }

    private fun userFromNewSerializer(it: NewUserSerializer): User {
        val user = User()
        user.email = it.email.orEmpty()
        user.address = it.address.orEmpty()
        user.salonName = it.salonName.orEmpty()
        user.salon_logo = it.salonLogo.orEmpty()
        user.phone = it.phone.orEmpty()
        user.availableForms = it.totalAvailableDocuments
        user.promoCode = it.promoCode.orEmpty()
        // A missing expiry becomes "0", which is still passed to DateParser on the next line.
        user.subscriptionExpires = it.subscriptionExpires ?: "0"
        // True only while the expiry lies after the device's current time, so an expiry one day in
        // the past gives false.
        user.subscription = DateParser.parse(user.subscriptionExpires).time > Date().time
        return user
    }

}
