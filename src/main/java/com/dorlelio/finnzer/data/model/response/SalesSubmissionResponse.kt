/*
 * Immutable data class that bundles a status and message with optional customer, order, billing,
 * payment and receipt fields. Because it implements Serializable, instances can be written through
 * Java object serialization.
 */
package com.dorlelio.finnzer.data.model.response

import java.io.Serializable

/**
 * Only status and message are non-null. Every other field may be absent, so callers must
 * null-check them, including elements inside both lists.
 */
data class SalesSubmissionResponse(
    val status: String,
    val errorCode: String?,
    val message: String,
    val token: String?,
    val accessToken: String?,
    val customerDetails: CustomerDetails?,
    val invoiceId: String?,
    val paymentLink: String?,
    val subscriptionDetails: SubscriptionDetailsX?,
    val billingInformation: BillingInformation?,
    val orderInformation: OrderInformation?,
    val paymentHistoryVOList: List<PaymentHistoryVO?>?,
    val receiptValue: List<ReceiptValue?>?,
    val amount: Double?,
    val docDate: String?,
    val docNumber: String?
): Serializable
