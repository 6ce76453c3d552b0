/*
 * Holds amount and customer id as nullable strings; amount is text, not numeric.
 */
package com.dorlelio.finnzer.data.model.request

class PaymentRequest {
    var amount: String? = null
    var customerId: String? = null
}
