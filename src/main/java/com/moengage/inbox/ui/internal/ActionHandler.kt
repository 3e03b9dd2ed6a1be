/*
 * Turns a tap on an inbox message into a tracked click and, unless the app's registered click
 * listener claims it, a redirect. handleInboxMessageClick tracks the click first, then asks
 * onMessageClick, and only when that returns false builds an intent with getDefaultRedirectIntent
 * and starts it. Web notifications open their encoded URL; other types launch the activity whose
 * class name is in the payload.
 */
package com.moengage.inbox.ui.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.currentMillis
import com.moengage.inbox.core.MoEInboxHelper
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.ui.model.MessageClickData
import org.json.JSONObject

internal class ActionHandler(private val sdkInstance: SdkInstance) {

    private val tag = MODULE_TAG + "ActionHandler"

    /**
     * Returns null when the named activity class cannot be loaded. A missing gcm_activityName key
     * throws before the try, and the caller's catch handles it.
     */
    private fun getDefaultRedirectIntent(
        context: Context, payload: JSONObject, notificationType: String
    ): Intent? {
        if (notificationType == "gcm_webNotification") {
            return Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    CoreUtils.getEncodedDeepLinkString(
                        payload.getString("gcm_webUrl")
                    )
                )
            )
        }
        val activityName = payload.getString("gcm_activityName")
        var intent: Intent? = null
        try {
            intent = Intent(context, Class.forName(activityName))
            // The whole payload is copied as extras so the target activity sees the same keys,
            // plus source set to inbox.
            intent.putExtras(CoreUtils.convertJsonToBundle(payload))
            intent.action = "${currentMillis()}"
            intent.putExtra("source", "inbox")
        } catch (t: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, t) {
                "$tag getDefaultRedirectIntent() : "
            }
        }
        return intent
    }

    private fun onMessageClick(message: InboxMessage): Boolean {
        // With no listener registered the result is false, so the default redirect runs.
        return InboxUiInstanceProvider.getCacheForInstance(sdkInstance).clickListener?.onMessageClick(
            MessageClickData(
                CoreUtils.accountMetaForInstance(sdkInstance),
                message
            )
        ) ?: false
    }

    fun handleInboxMessageClick(context: Context, inboxMessage: InboxMessage) {
        sdkInstance.logger.log(message = {
            "$tag handleInboxMessageClick() : "
        })

        try {
            // Tracking happens before the listener check, so the click is recorded even when the
            // app handles it.
            MoEInboxHelper.getInstance()
                .trackMessageClicked(context, inboxMessage, sdkInstance.instanceMeta.instanceId)
            val payload = inboxMessage.payload
            // This key is read before the listener is asked. A payload without
            // gcm_notificationType therefore skips both the listener and the redirect and ends in
            // the catch below.
            val notificationType = payload.getString("gcm_notificationType")
            if (onMessageClick(inboxMessage)) {
                sdkInstance.logger.log(message = {
                    "$tag handleInboxMessageClick() : Client App is handling inbox click"
                })
                return
            }
            val intent = getDefaultRedirectIntent(context, payload, notificationType)
            if (intent == null) {
                sdkInstance.logger.log(message = {
                    "$tag handleInboxMessageClick() : Intent not found."
                })
                return
            }
            context.startActivity(intent)
        } catch (t: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, t) {
                "$tag handleInboxMessageClick() : "
            }
        }
    }

}
