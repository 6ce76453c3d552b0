/*
 * Wraps a single full Product with message and status strings.
 */
package com.dorlelio.finnzer.data.model.response

data class ProductResponse(
    val message: String,
    val productDetails: Product,
    val status: String
)
