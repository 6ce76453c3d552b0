/*
 * Wraps one phone number string as an immutable value.
 */
package com.dorlelio.finnzer.data.model

data class Phonenumber(
    val phone: String
)
