/*
 * Holds a login result: error code, message, two token strings and user details.
 */
package com.dorlelio.finnzer.data.model.response

data class LoginResponse(
    val errorCode: String,
    val message: String,
    val token: String,
    val accessToken: String,
    val userDetails: UserDetails
)
