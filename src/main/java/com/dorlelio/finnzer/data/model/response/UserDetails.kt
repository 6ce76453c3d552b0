/*
 * Groups four non-null String fields that identify and contact one user.
 */
package com.dorlelio.finnzer.data.model.response

data class UserDetails(
    val email: String,
    val mobile: String,
    val name: String,
    val userId: String
)
