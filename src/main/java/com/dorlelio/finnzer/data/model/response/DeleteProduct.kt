/*
 * Carries a product deletion reply: status, message and untyped product details.
 */
package com.dorlelio.finnzer.data.model.response

data class DeleteProduct(
    val productDetails: Any,
    val message: String,
    val status: String
)
