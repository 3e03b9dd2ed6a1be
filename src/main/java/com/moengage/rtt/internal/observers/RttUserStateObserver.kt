/*
 * Maps user lifecycle events for one SDK instance onto RTT controller calls: LOGOUT_STARTED
 * triggers onLogout and USER_DELETED triggers clearData, while every other state is ignored. Any
 * error is logged rather than thrown.
 */
package com.moengage.rtt.internal.observers

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.state.UserState
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.notifier.state.UserStateObserver
import com.moengage.rtt.internal.RttInstanceProvider

internal class RttUserStateObserver internal constructor(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : UserStateObserver {

    private val tag = "RTT_4.1.1_RttUserStateObserver"

    override fun onStateChange(data: UserStateData) {
        try {
            sdkInstance.logger.log { "$tag onStateChange() : $data" }
            when (data.state) {
                // Logout is handled as it starts, through the controller fetched for this SDK
                // instance on each call.
                UserState.LOGOUT_STARTED -> RttInstanceProvider.getControllerForInstance(sdkInstance)
                    .onLogout(context)
                UserState.USER_DELETED -> RttInstanceProvider.getControllerForInstance(sdkInstance)
                    .clearData(context)
                else -> Unit
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag onStateChange() : " }
        }
    }
}
