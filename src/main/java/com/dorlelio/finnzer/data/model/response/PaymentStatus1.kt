/*
 * Same shape as PaymentStatus, but its customFields holds CustomFieldsXX1 instead.
 */
package com.dorlelio.finnzer.data.model.response

data class PaymentStatus1(
    val code: String,
    val customFields: CustomFieldsXX1,
    val entityStatus: String,
    val id: String,
    val name: String
)
