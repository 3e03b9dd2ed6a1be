/*
 * Maps user state changes to card actions for one SDK instance. When the identity or unique id is
 * set, or the identity is updated, an immediate card sync runs. When logout starts, the
 * controller's logout handling runs. Other states are ignored. The controller and cache are
 * fetched from CardInstanceProvider on each event.
 */
package com.moengage.cards.core.internal.observers

import android.content.Context
import com.moengage.cards.core.internal.CardInstanceProvider
import com.moengage.cards.core.model.enums.SyncType
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.state.UserState
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.notifier.state.UserStateObserver

class CardUserStateObserver constructor(
    private val context: Context,
    private val sdkInstance: SdkInstance,
) : UserStateObserver {

    private val tag = "CardsCore_3.1.3_CardUserStateObserver"

    override fun onStateChange(data: UserStateData) {
        try {
            sdkInstance.logger.log { "$tag onStateChange() : $data" }
            when (data.state) {
                // Three states share this branch. The sync gets the cache's syncCompleteListener
                // and the triggering state data.
                UserState.USER_IDENTITY_SET,
                UserState.USER_UNIQUE_ID_SET,
                UserState.USER_IDENTITY_UPDATED,
                ->
                    CardInstanceProvider
                        .getControllerForInstance(sdkInstance)
                        .syncCards(
                            context,
                            SyncType.IMMEDIATE,
                            CardInstanceProvider
                                .getCacheForInstance(sdkInstance)
                                .syncCompleteListener,
                            data,
                        )
                // Handled when logout starts, not after it completes.
                UserState.LOGOUT_STARTED ->
                    CardInstanceProvider
                        .getControllerForInstance(sdkInstance)
                        .onLogout(context)
                else -> {}
            }
        } catch (t: Throwable) {
            // Failures from the lookup, sync or logout calls are logged at level 1 and swallowed.
            sdkInstance.logger.log(1, t) { "$tag onStateChange() : " }
        }
    }
}
