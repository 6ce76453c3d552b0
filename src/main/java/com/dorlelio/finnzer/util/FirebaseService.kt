/*
 * Receives Firebase Cloud Messaging callbacks. A new registration token is saved to
 * PreferenceManager. An incoming data message becomes a system notification that opens
 * HomeActivity, but only while the stored login status equals the logged-in value.
 * onMessageReceived filters and numbers each message, then sendNotification unpacks a JSON string
 * nested under the "data" key, builds the notification and posts it on one fixed channel.
 */
package com.dorlelio.finnzer.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

class FirebaseService : FirebaseMessagingService() {
    /**
     * Incremented before each post, so the first notification gets id 1 and later ones get new ids
     * instead of replacing earlier ones. The count lives only as long as this service object.
     */
    private var notificationId: Int=0
    private val channelId: String = "com.dorlelio.finnzer"
    override fun onNewToken(token: String) {
        // The stored token is the one value PreferenceManager.clearAllPreferences writes back
        // after wiping the file.
        PreferenceManager.getInstance()!!.fcmToken = token
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
            val data = remoteMessage.data
            if (data.isNotEmpty()) {
                if (PreferenceManager.getInstance()?.loginStatus== PreferenceKey.LOGIN_STATUS_LOGGEDIN) {
                    notificationId++
                    sendNotification(data)
                }
            }

    }

    private fun sendNotification(data: Map<String, String>) {
        val result= JSONObject(data)
        // The payload must look like {"data": "{\"title\":\"Paid\",\"message\":\"Done\"}"}, where
        // the outer value is itself a JSON string that is parsed a second time. getString throws
        // JSONException when a key is absent, so both title and message must be present.
        val dataObj=JSONObject(result.getString("data"))
        val titleStr= dataObj.getString("title")?:""
        val messageStr= dataObj.getString("message")?:""
        val resultIntent = Intent(this, HomeActivity::class.java)
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // for HomeActivity. FLAG_IMMUTABLE is added from API 24 up.
        val resultPendingIntent = PendingIntent.getActivity(
            this, 0, resultIntent,
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationBuilderA = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(titleStr)
            .setContentText(messageStr)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(resultPendingIntent)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a notification needs an existing channel whose id matches the builder's
            // channelId. Creating it again with the same id on each message keeps the existing
            // channel.
            notificationManager.createNotificationChannel(NotificationChannel(channelId, "General", NotificationManager.IMPORTANCE_DEFAULT))
        }
        notificationManager.notify(notificationId, notificationBuilderA.build())

    }

}
