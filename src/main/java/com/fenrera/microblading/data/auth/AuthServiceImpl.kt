/*
 * Wraps AuthApi calls in reactive Singles and turns network responses into domain results, mostly
 * through Mapper.fromNetwork or by picking one field. checkTokenIsValid turns errors into a result
 * instead of failing. signUp turns an unsuccessful HTTP response into a FieldsError built from the
 * JSON error body. verifyPhone instead runs its request synchronously on the calling thread.
 */
package com.fenrera.microblading.data.auth

import com.fenrera.microblading.api.auth.AuthApi
import com.fenrera.microblading.api.auth.model.ResetPasswordRequestBody
import com.fenrera.microblading.data.Mapper
import com.fenrera.microblading.domain.auth.model.AuthCredentials
import com.fenrera.microblading.domain.auth.model.AuthResult
import com.fenrera.microblading.domain.auth.model.PhoneValidationResponse
import com.fenrera.microblading.domain.auth.model.ResetPasswordCredentials
import com.fenrera.microblading.domain.auth.model.TokenValidResponse
import com.fenrera.microblading.domain.auth.service.AuthService
import com.fenrera.microblading.domain.error.FieldsError

import io.reactivex.Single

import org.json.JSONObject

import retrofit2.HttpException

class AuthServiceImpl(private val api: AuthApi) : AuthService {

    override fun checkTokenIsValid(): Single<TokenValidResponse> {
        return api.checkToken()
            .map {
                // Both branches mark the token valid; only the third field, the phone-activation
                // flag, differs.
                if (it.phone_activated){
                    TokenValidResponse(true,it.phone, true)
                } else {
                    TokenValidResponse(true,it.phone, false)
                }
            }
            .onErrorReturn {
                // Only an explicit 401 from the server marks the token as invalid
                TokenValidResponse((it as? HttpException)?.code() != 401)
            }
    }

    override fun resetPasswordComplete(password: String, value: ResetPasswordCredentials): Single<AuthResult> {
        return api.completeReset(value.uidb64, value.token, password).map(Mapper::fromNetwork)
    }

    override fun resetPassword(email: String): Single<String> {
        // The result is the email address echoed back in the response.
        return api.reset(ResetPasswordRequestBody(email)).map {
            it.email
        }
    }

    override fun signUp(authCredentials: AuthCredentials, b: Boolean): Single<Int> {
        return api.register(authCredentials.email, authCredentials.password, authCredentials.phone)
            .map {
                // An unsuccessful response does not fail the Single by itself, so the error body
                // is parsed here and thrown as a FieldsError.
                if (!it.isSuccessful) {
                    val errorBody = it.errorBody()!!.string()
                    val obj = JSONObject(errorBody)
                    var emailError = ""
                    var phoneError = ""

                    try {
                        // Each field error is the message of the first object in that field's
                        // array, and a missing array gives an empty string. A JSON exception keeps
                        // whatever was read before it.
                        emailError = (obj.optJSONArray("email")?.get(0) as? JSONObject)?.getString("message").orEmpty()
                        phoneError = (obj.optJSONArray("phone")?.get(0) as? JSONObject)?.getString("message").orEmpty()
                    } catch (e: Exception) {

                    }
                    if (emailError.isNotEmpty() || phoneError.isNotEmpty())
                        // For example, an email error "taken" with no phone error gives "taken
                        // \n".
                        throw FieldsError("$emailError \n$phoneError")
                    else {
                        // 21211 is the SMS provider's code for an invalid phone number
                        throw if (obj.getJSONObject("twillio").getInt("code") != 21211)
                            // With no field errors, a body lacking the "twillio" object makes
                            // getJSONObject throw, which also errors the Single.
                            FieldsError(obj.getJSONObject("twillio").getString("msg") ?: "unknown server error")
                        else
                            FieldsError("Entered phone number is not valid")
                    }
                } else {
                    // On success the Single emits the id of the newly registered user.
                    it.body()!!.user.id
                }
            }
    }

    override fun codeConfirm(code: String, userId: String): Single<AuthResult> {
        return api.confirmSmsCode(code, userId).map { Mapper.fromNetwork(it) }
    }

    override fun verifyPhone(phone: String): PhoneValidationResponse? {
        // execute() blocks the calling thread, and Retrofit gives a null body for a non-2xx
        // response, so callers can receive null.
        val result = api.verifyPhone(phone).execute().body()

        return result
    }

    override fun attemptLogin(authCredentials: AuthCredentials): Single<AuthResult> {
        return api.login(authCredentials.email, authCredentials.password)
            .map(Mapper::fromNetwork)
    }
}
