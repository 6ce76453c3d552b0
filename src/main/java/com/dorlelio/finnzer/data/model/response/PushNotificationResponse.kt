/*
 * Empty class with no fields or members; instances carry no data.
 */
package com.dorlelio.finnzer.data.model.response

class PushNotificationResponse {
}
