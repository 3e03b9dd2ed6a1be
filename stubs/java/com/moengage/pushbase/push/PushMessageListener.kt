// Stand-in for the MoEngage SDK's push module (no registry here serves it): PushMessageListener,
// the callbacks an app overrides to hear of the platform's notifications. The stand-in shows no
// notifications, so it calls none of them itself.
package com.moengage.pushbase.push

import android.app.Activity
import android.content.Context
import android.os.Bundle

open class PushMessageListener {
    /** Return true when the app has handled the click itself. */
    open fun onNotificationClick(activity: Activity, payload: Bundle): Boolean = false

    open fun onPostNotificationReceived(context: Context, payload: Bundle) {
    }

    open fun onNotificationReceived(context: Context, payload: Bundle) {
    }
}
