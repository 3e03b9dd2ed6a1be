// Stand-in for the MoEngage SDK's Firebase module (no registry here serves it): MoEFireBaseHelper
// takes the FCM token and the pushes meant for the platform. The token is kept; with no campaigns
// here a push is accepted and shows nothing.
package com.moengage.firebase

import android.content.Context
import com.moengage.core.MoEngageStandInStore

class MoEFireBaseHelper private constructor() {
    fun passPushToken(context: Context, token: String) {
        MoEngageStandInStore.setPushToken(context, token)
    }

    fun passPushPayload(context: Context, payload: Map<String, String>) {
    }

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance(): MoEFireBaseHelper = instance
    }
}
