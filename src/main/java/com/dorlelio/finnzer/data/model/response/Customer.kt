/*
 * Serializable customer record holding code, id, name and an untyped logo value.
 */
package com.dorlelio.finnzer.data.model.response

import java.io.Serializable

data class Customer(
    val customerCode: String,
    val customerId: String,
    val customerName: String,
    val logoUUID: Any
): Serializable
