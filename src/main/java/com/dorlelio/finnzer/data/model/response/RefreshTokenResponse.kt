/*
 * Holds four required strings: accessToken, errorCode, message and token.
 */
package com.dorlelio.finnzer.data.model.response

data class RefreshTokenResponse(
    val accessToken: String,
    val errorCode: String,
    val message: String,
    val token: String
)
