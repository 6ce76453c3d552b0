/*
 * Immutable product fields with no nullable members, unlike Product's description.
 */
package com.dorlelio.finnzer.data.model.response

data class ProductDetails(
    val description: String,
    val productId: String,
    val productName: String,
    val producttAmount: Double
)
