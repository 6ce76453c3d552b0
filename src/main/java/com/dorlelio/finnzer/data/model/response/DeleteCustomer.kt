/*
 * Carries a customer deletion reply: status, message and untyped customer details.
 */
package com.dorlelio.finnzer.data.model.response

data class DeleteCustomer(
    val customerDetails: Any,
    val message: String,
    val status: String
)
