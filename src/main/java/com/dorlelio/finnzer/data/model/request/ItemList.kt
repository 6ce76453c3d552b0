package com.dorlelio.finnzer.data.model.request

/**
 * Quantity is a whole number; uom is the only nullable field.
 */
data class ItemList(
    val code: String,
    val name: String,
    val rate: Double,
    val quantity: Int,
    val uom: String?
)
