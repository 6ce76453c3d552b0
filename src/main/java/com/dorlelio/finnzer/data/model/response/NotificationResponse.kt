/*
 * Holds one page of notification entries together with counters describing that page and the whole
 * result set.
 */
package com.dorlelio.finnzer.data.model.response

data class NotificationResponse(
    val content: List<NotificationContent>,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val sort: Any,
    val totalElements: Int,
    val totalPages: Int
)
