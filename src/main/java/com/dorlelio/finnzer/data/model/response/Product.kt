/*
 * Serializable product record; count and total are var, so only they change after construction.
 */
package com.dorlelio.finnzer.data.model.response

import java.io.Serializable

data class Product(
    val description: String?,
    val message: String,
    val productId: String,
    val productName: String,
    val producttAmount: Double,
    val status: String,
    val id: String,
    var count:Int,
    var total:Double
): Serializable
