// Stand-in for the MoEngage SDK (no registry here serves it): MoECoreHelper, user logout.
package com.moengage.core

import android.content.Context

object MoECoreHelper {
    fun logoutUser(context: Context) {
        MoEngageStandInStore.logout(context)
    }
}
