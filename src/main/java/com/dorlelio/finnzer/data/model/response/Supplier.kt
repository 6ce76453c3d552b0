/*
 * Holds one Serializable supplier's identity and contact details, where phone, trn and both
 * address lines may be null.
 */
package com.dorlelio.finnzer.data.model.response

import java.io.Serializable

data class Supplier(
    val id: String,
    val code: String,
    val name: String,
    val phone: String?,
    val emailId: String,
    val trn: String?,
    val address1:String?,
    val address2:String?
) : Serializable
