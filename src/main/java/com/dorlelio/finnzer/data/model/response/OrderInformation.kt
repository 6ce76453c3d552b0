/*
 * Wraps an order's merchant reference number, which may be null, as a Java-serializable value.
 */
package com.dorlelio.finnzer.data.model.response

import java.io.Serializable

data class OrderInformation(
    val orderMerchantReferenceNo: String?
): Serializable
