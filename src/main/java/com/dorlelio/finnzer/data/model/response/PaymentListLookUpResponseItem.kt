/*
 * Holds one code and name pair, with mutable fields, and is Java-serializable.
 */
package com.dorlelio.finnzer.data.model.response

import java.io.Serializable

data class PaymentListLookUpResponseItem(
    var code: String,
    var name: String
) : Serializable
