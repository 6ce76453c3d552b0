/*
 * Carries one subscription's amounts, billing schedule, payment counts and status as a single
 * immutable value.
 */
package com.dorlelio.finnzer.data.model.response

import java.io.Serializable

/**
 * Implements Serializable so instances can pass through Java object serialization.
 */
data class SubscriptionDetailsX(
    val amount: Double,
    val billingFrequency: String,
    val docNum: String,
    val paymentCompleted: Int,
    val paymentPending: Int,
    val plan: String,
    val setupFee: Double,
    val startDate: String,
    val status: String,
    val subscriptionId: String,
    val subscriptionType: String,
    val trialPeriod: Int
): Serializable
