/*
 * Immutable status record of code, name, id, entity status and CustomFieldss.
 */
package com.dorlelio.finnzer.data.model.response

data class PaymentStatus(
    val code: String,
    val customFields: CustomFieldss,
    val entityStatus: String,
    val id: String,
    val name: String
)
