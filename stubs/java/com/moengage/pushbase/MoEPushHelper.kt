// Stand-in for the MoEngage SDK's push module (no registry here serves it): MoEPushHelper, push
// permission and channels, and telling the platform's pushes apart. A payload is the platform's
// when its "push_from" is "moengage"; it is silent when it carries neither title ("gcm_title") nor
// text ("gcm_alert"). The permission answer and received pushes are kept as user data / events, the
// app's message listener is kept (no notification is shown, so only a caller hands it a tap).
package com.moengage.pushbase

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.moengage.core.MoEngageStandInStore
import com.moengage.pushbase.push.PushMessageListener

class MoEPushHelper private constructor() {
    /** The app's listener for the platform's notifications; a tapped one is handed to it. */
    var messageListener: PushMessageListener? = null
        private set

    fun registerMessageListener(listener: PushMessageListener) {
        messageListener = listener
    }

    fun isFromMoEngagePlatform(payload: Map<String, String>): Boolean =
        payload["push_from"].equals("moengage", ignoreCase = true)

    fun isSilentPush(payload: Map<String, String>): Boolean =
        isFromMoEngagePlatform(payload) && payload["gcm_title"].isNullOrEmpty() && payload["gcm_alert"].isNullOrEmpty()

    fun logNotificationReceived(context: Context, payload: Map<String, String>) {
        if (isFromMoEngagePlatform(payload)) MoEngageStandInStore.trackEvent("Notification Received", payload)
    }

    fun pushPermissionResponse(context: Context, isGranted: Boolean) {
        MoEngageStandInStore.setUserAttribute(context, "push_permission_granted", isGranted)
    }

    /** Creates the channel the platform's notifications go to. */
    fun setUpNotificationChannels(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        if (manager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(DEFAULT_CHANNEL_ID, "General", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }

    /** Asks for the notification permission (Android 13 and later) when an activity can ask. */
    fun requestPushPermission(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) return
        if (context is Activity) {
            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.POST_NOTIFICATIONS), PERMISSION_REQUEST_CODE)
        }
    }

    companion object {
        private const val DEFAULT_CHANNEL_ID = "moe_default_channel"
        private const val PERMISSION_REQUEST_CODE = 0x4d6f
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
