/*
 * Groups billing, order and subscription information with an overall status, a message and the
 * message's i18n key.
 */
package com.dorlelio.finnzer.data.model.response

data class SubscriptionDetails(
    val billingInformation: BillingInformation,
    val message: String,
    val messageI18nKey: String,
    val orderInformation: OrderInformation,
    val status: String,
    val subscriptionDetails: SubscriptionDetailsX
)
