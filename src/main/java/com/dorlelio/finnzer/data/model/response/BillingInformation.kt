/*
 * Customer billing address, contact details and two integer account counters.
 */
package com.dorlelio.finnzer.data.model.response

import java.io.Serializable

/**
 * Serializable with only String and Int properties, so Java serialization can write whole
 * instances.
 */
data class BillingInformation(
    val address: String,
    val city: String,
    val country: String,
    val customerId: String,
    val customerName: String,
    val email: String,
    val paymentPending: Int,
    val phone: String,
    val postalCode: String,
    val state: String,
    val trialPeriod: Int
): Serializable
