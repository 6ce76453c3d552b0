/*
 * Line item that is Serializable, so it can be passed through Java serialization.
 */
package com.dorlelio.finnzer.data.model.response

import java.io.Serializable

/**
 * count and total are mutable; count defaults to 0, but total has no default and must always be
 * supplied.
 */
data class ListItem(val id: String, val code: String, val name: String,
                    val quantity: Int, val uom: String?, val rate: Double, val store: String,
                    var count: Int = 0, var total: Double) : Serializable
