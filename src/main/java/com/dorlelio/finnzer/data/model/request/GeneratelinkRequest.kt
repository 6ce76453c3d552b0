package com.dorlelio.finnzer.data.model.request

/**
 * Has no annotations, so Gson uses the property name invoiceId.
 */
class GeneratelinkRequest {
    var invoiceId: String? = null
}
