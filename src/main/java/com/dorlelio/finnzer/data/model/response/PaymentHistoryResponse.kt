/*
 * Wraps a status, a message, an untyped i18n key and a list of payment history entries.
 */
package com.dorlelio.finnzer.data.model.response

data class PaymentHistoryResponse(
    val message: String,
    val messageI18nKey: Any,
    val paymentHistoryVOList: List<PaymentHistoryVO>,
    val status: String
)
