/*
 * Pairs the customer details with a status string and a message.
 */
package com.dorlelio.finnzer.data.model.response

data class CreateCustomerResponse(
    val customerDetails: CustomerDetails,
    val message: String,
    val status: String
)
