/*
 * Collects sign-up details in eleven private nullable strings that callers can write but never
 * read back, as the class defines setters and no getters.
 */
package com.dorlelio.finnzer.data.model.request

/**
 * Callers fill it through the setters; Gson writes each field under its own name.
 */
class SignupRequest {
    private var businesName: String? = null
    private var addressLine1: String? = null
    private var addressLine2: String? = null
    private var currencyCode: String? = null
    private var email: String? = null
    private var logo: String? = null
    private var phone: String? = null
    private var taxRegistrationNo: String? = null
    private var websiteUrl: String? = null
    private var referenceNo: String? = null
    /**
     * Kept as plain text; nothing here checks its format.
     */
    private var requestedDate: String? = null

    /**
     * Each setter takes a non-null String, so a field once set cannot be returned to null through
     * these methods.
     */
    fun setBusinesName(value: String) { businesName = value }
    fun setAddressLine1(value: String) { addressLine1 = value }
    fun setAddressLine2(value: String) { addressLine2 = value }
    fun setCurrencyCode(value: String) { currencyCode = value }
    fun setEmail(value: String) { email = value }
    fun setLogo(value: String) { logo = value }
    fun setPhone(value: String) { phone = value }
    fun setTaxRegistrationNo(value: String) { taxRegistrationNo = value }
    fun setWebsiteUrl(value: String) { websiteUrl = value }
    fun setReferenceNo(value: String) { referenceNo = value }
    fun setRequestedDate(value: String) { requestedDate = value }
}
