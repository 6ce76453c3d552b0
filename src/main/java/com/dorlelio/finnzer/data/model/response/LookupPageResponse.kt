/*
 * Carries a status, a message and a lookup list whose elements are untyped Any values.
 */
package com.dorlelio.finnzer.data.model.response

data class LookupPageResponse(
    val status: String,
    val message: String,
    val lookup: List<Any>
)
