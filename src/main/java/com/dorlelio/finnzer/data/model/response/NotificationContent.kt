/*
 * Describes one notification: its text, image path, date, type, status and read flag.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * notificationName is typed Any, so callers must cast it before they use it as text.
 */
data class NotificationContent(
    val description: String,
    val imagePath: String,
    val isRead: Boolean,
    val message: String,
    val notificationDate: String,
    val notificationId: String,
    val notificationName: Any,
    val notificationType: String,
    val status: String
)
