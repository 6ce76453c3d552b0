/*
 * Holds a required mobile and access token, set once when the object is built.
 */
package com.dorlelio.finnzer.data.model.request

data class RefreshTokenRequest(
    val mobile: String,
    val accessToken: String
)
