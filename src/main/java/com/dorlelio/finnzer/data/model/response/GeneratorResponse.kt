/*
 * Carries a mail link and a uuid, either of which may be null.
 */
package com.dorlelio.finnzer.data.model.response

data class GeneratorResponse(
    val mailLink: String?,
    val uuid: String?
)
