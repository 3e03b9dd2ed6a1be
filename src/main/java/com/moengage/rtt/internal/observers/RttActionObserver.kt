/*
 * Forwards core SDK action notifications to the RTT controller of the same SDK instance. Each
 * ActionData is logged first, and only EVENT_TRACKED is acted on; every other action falls through
 * the empty else branch.
 */
package com.moengage.rtt.internal.observers

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.action.Action
import com.moengage.core.internal.notifier.action.ActionData
import com.moengage.core.internal.notifier.action.ActionObserver
import com.moengage.rtt.internal.RttInstanceProvider

internal class RttActionObserver internal constructor(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : ActionObserver {

    private val tag = "RTT_4.1.1_RttActionObserver"

    override fun onAction(data: ActionData) {
        try {
            sdkInstance.logger.log {
                "$tag onAction() : $data"
            }
            when (data.action) {
                Action.EVENT_TRACKED -> {
                    // The controller is fetched on every call rather than held by the observer,
                    // and the event payload in data.data is passed straight through.
                    RttInstanceProvider.getControllerForInstance(sdkInstance)
                        .onEventTracked(context, data.data)
                }
                else -> {}
            }
        } catch (e: Throwable) {
            // Catching Throwable keeps any failure inside this observer, where it is only logged.
            sdkInstance.logger.log(1, e) {
                "$tag onAction() : "
            }
        }
    }
}
