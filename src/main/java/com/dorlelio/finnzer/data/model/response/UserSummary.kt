/*
 * A smaller user record than UserDetails, with a phone but no email.
 */
package com.dorlelio.finnzer.data.model.response

data class UserSummary(
    val name: String,
    val phone: String,
    val userId: String
)
