/*
 * Pairs an errorCode and message with organisation details and a UserSummary.
 */
package com.dorlelio.finnzer.data.model.response

data class UserDetailResponse(
    val errorCode: String,
    val message: String,
    val orgDetailsValue: OrgDetailsValue,
    val userDetails: UserSummary
)
