/*
 * Maps a user profile response into salon details, subscription expiry, a promo code and project
 * and document counters, and gives it value equality. Gson fills the fields from their
 * SerializedName keys, and other code can only read them, because each one is either a private val
 * or has a private setter. equals, hashCode and toString all cover the same fourteen fields, so
 * equal instances always hash alike. Six fields (deviceUUID and five counters) are private and are
 * read only by these three methods.
 */
package com.fenrera.microblading.api.user.model

import com.google.gson.annotations.SerializedName

class NewUserSerializer {
    /**
     * Private and read only by equals, hashCode and toString.
     */
    @SerializedName("device_uuid")
    private val deviceUUID: String? = null

    @SerializedName("subscription_expires")
    var subscriptionExpires: String? = null
        private set
    @SerializedName("salon_name")
    var salonName: String? = null
        private set
    @SerializedName("address")
    var address: String? = null
        private set
    @SerializedName("salon_logo")
    var salonLogo: String? = null
        private set
    @SerializedName("email")
    var email: String? = null
        private set
    @SerializedName("phone")
    var phone: String? = null
        private set
    /**
     * The only public counter; the five counters below are private.
     */
    @SerializedName("total_available_documents")
    var totalAvailableDocuments: Int=0
        private set
    @SerializedName("promo_code")
    var promoCode: String? = null
        private set
    @SerializedName("available_projects")
    private val availableProjects: Int=0
    @SerializedName("available_documents")
    private val availableDocuments: Int=0
    @SerializedName("available_free_projects")
    private val availableFreeProjects: Int=0
    @SerializedName("total_available_projects")
    private val totalAvailableProjects: Int=0
    @SerializedName("available_free_documents")
    private val availableFreeDocuments: Int=0

    /**
     * Compares every mapped field; a field the server left out or sent as null is null here.
     */
    override fun equals(o: Any?): Boolean {
        // Identity shortcut: the same instance is equal without comparing any fields.
        if (this === o) return true
        // The is check also rejects null and smart-casts o, which lets the private fields of o be
        // read below.
        if (o !is NewUserSerializer) return false

        // Fields are compared in declaration order, and the first mismatch returns false. For the
        // String fields, Kotlin's != is null-safe, so two nulls count as a match.
        if (deviceUUID != o.deviceUUID) return false
        if (subscriptionExpires != o.subscriptionExpires) return false
        if (salonName != o.salonName) return false
        if (address != o.address) return false
        if (salonLogo != o.salonLogo) return false
        if (email != o.email) return false
        if (phone != o.phone) return false
        if (totalAvailableDocuments != o.totalAvailableDocuments) return false
        if (promoCode != o.promoCode) return false
        if (availableProjects != o.availableProjects) return false
        if (availableDocuments != o.availableDocuments) return false
        if (availableFreeProjects != o.availableFreeProjects) return false
        if (totalAvailableProjects != o.totalAvailableProjects) return false
        // Once every earlier field matches, the result of this last comparison is the answer.
        return availableFreeDocuments == o.availableFreeDocuments
    }

    /**
     * Folds the same fourteen fields in the same order as equals, so equal objects get equal
     * hashes.
     */
    override fun hashCode(): Int {
        // A null field contributes 0.
        var result = deviceUUID?.hashCode() ?: 0
        // Each step multiplies the running value by 31 and adds the next field's hash. For
        // example, with deviceUUID and subscriptionExpires both null the result is 0 here, and a
        // salonName hash of 5 makes it 5 after the next step.
        result = 31 * result + (subscriptionExpires?.hashCode() ?: 0)
        result = 31 * result + (salonName?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (salonLogo?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        // Int counters are added directly as their own hash, and Int overflow wraps around
        // silently instead of failing.
        result = 31 * result + totalAvailableDocuments
        result = 31 * result + (promoCode?.hashCode() ?: 0)
        result = 31 * result + availableProjects
        result = 31 * result + availableDocuments
        result = 31 * result + availableFreeProjects
        result = 31 * result + totalAvailableProjects
        result = 31 * result + availableFreeDocuments
        return result
    }

    /**
     * Prints every field, including the private ones and the email and phone, so the output holds
     * the whole profile.
     */
    override fun toString(): String {
        return "NewUserSerializer(deviceUUID=$deviceUUID, subscriptionExpires=$subscriptionExpires, salonName=$salonName, address=$address, salonLogo=$salonLogo, email=$email, phone=$phone, totalAvailableDocuments=$totalAvailableDocuments, promoCode=$promoCode, availableProjects=$availableProjects, availableDocuments=$availableDocuments, availableFreeProjects=$availableFreeProjects, totalAvailableProjects=$totalAvailableProjects, availableFreeDocuments=$availableFreeDocuments)"
    }

}
