/*
 * Immutable line-item value that carries both a default rate and an applied rate.
 */
package com.dorlelio.finnzer.data.model.response

data class LineItemAPIValue(val code: String, val defaultRate: Double,
                            val id: Any, val name: String,
                            val quantity: Int, val rate: Double)
