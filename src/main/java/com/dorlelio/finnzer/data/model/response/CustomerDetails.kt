/*
 * Serializable customer record whose address lines, email and phone may be null, while id, name
 * and code may not.
 */
package com.dorlelio.finnzer.data.model.response

import java.io.Serializable

data class CustomerDetails(
    val address1: String?,
    val address2: String?,
    val custId: String,
    val emailId: String?,
    val name: String,
    val phone: String?,
    val customerCode: String
): Serializable
