/*
 * Pairs a status and message with a list of per-customer outstanding totals.
 */
package com.dorlelio.finnzer.data.model.response

data class OutStandingListResponse(
    val message: String,
    val outstandingValues: List<OutstandingValue>,
    val status: String
)
