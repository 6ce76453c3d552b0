/*
 * Holds one customer's outstanding total, which is kept as a String rather than a number.
 */
package com.dorlelio.finnzer.data.model.response

data class OutstandingValue(
    val customerId: String,
    val customerName: String,
    val totalOutstanding: String
)
