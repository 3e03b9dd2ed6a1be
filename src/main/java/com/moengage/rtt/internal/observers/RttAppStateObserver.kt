/*
 * Reacts to app lifecycle changes for one SDK instance. Each AppStateData is logged, and only
 * ON_FOREGROUND reaches the RTT controller, as an app interaction; every other state is ignored.
 */
package com.moengage.rtt.internal.observers

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateObserver
import com.moengage.rtt.internal.RttInstanceProvider

internal class RttAppStateObserver internal constructor(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : AppStateObserver {
    private val tag = "RTT_4.1.1_RttAppStateObserver"

    override fun onStateChange(data: AppStateData) {
        try {
            sdkInstance.logger.log {
                "$tag onStateChange() : $data"
            }
            when (data.state) {
                AppState.ON_FOREGROUND -> {
                    // True is passed on every foreground entry, and the controller is looked up
                    // from the instance provider on each call.
                    RttInstanceProvider.getControllerForInstance(sdkInstance)
                        .onAppInteraction(context, true)
                }
                else -> {}
            }
        } catch (e: Throwable) {
            // Catching Throwable keeps a failure from reaching whoever notified this observer; it
            // is only logged.
            sdkInstance.logger.log(1, e) {
                "$tag onStateChange() : "
            }
        }
    }
}
