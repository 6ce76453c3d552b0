/*
 * Serializable account record whose amount and amountType stay mutable after construction.
 */
package com.dorlelio.finnzer.data.model.response

import java.io.Serializable

data class Account(
    val id: String,
    val code: String,
    val name: String?,
    val accountType: String,
    var amount: Double,
    var amountType: String?,
) : Serializable
