/*
 * Id and name pair that is Serializable and compared by both values.
 */
package com.dorlelio.finnzer.data.model.response

import java.io.Serializable

data class Store(
    val id: String,
    val name: String
) : Serializable
