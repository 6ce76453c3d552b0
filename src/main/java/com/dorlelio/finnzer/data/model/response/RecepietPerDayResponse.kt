/*
 * Pairs a list of ReceiptResppnseValue items with a Boolean last flag.
 */
package com.dorlelio.finnzer.data.model.response

data class RecepietPerDayResponse(
    val content: List<ReceiptResppnseValue>,
    val last: Boolean
)
