// Stand-in for the MoEngage SDK's in-app module (no registry here serves it): MoEInAppHelper. The
// platform's in-app messages and nudges are campaigns, and this stand-in has none, so it shows
// nothing.
package com.moengage.inapp

import android.content.Context

class MoEInAppHelper private constructor() {
    fun showInApp(context: Context, screenName: String) {
    }

    fun showNudge(context: Context, screenName: String) {
    }

    fun onConfigurationChanged() {
    }

    companion object {
        private val instance = MoEInAppHelper()

        @JvmStatic
        fun getInstance(): MoEInAppHelper = instance
    }
}
