/*
 * Immutable record of one document with customer, currency and net amount; its date and status may
 * be null.
 */
package com.dorlelio.finnzer.data.model.response

data class Content(
    val currency: Currency,
    val customer: Customers,
    val docDate: Long? ,
    val docNumber: String,
    val id: String,
    val netAmount: Double,
    val processStatus: ProcessStatus?
) {
    data class ProcessStatus(
        val code: String,
        val name: String
    )
}
