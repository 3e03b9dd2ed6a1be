/*
 * Registers the cards module for app background callbacks once per process. On each background
 * event it forwards the call to the card controller of every SDK instance the core knows.
 */
package com.moengage.cards.core.internal

import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.lifecycle.LifecycleManager
import com.moengage.core.internal.listeners.AppBackgroundListenerInternal
import com.moengage.core.internal.logger.Logger

internal object CardModuleManager : AppBackgroundListenerInternal {

    private val tag = "CardsCore_3.1.3_CardModuleManager"

    private var hasInitialised = false

    private val lock = Any()

    fun initialiseModule() {
        // Fast path without the lock; the second check inside the lock keeps the listener from
        // being added twice.
        if (hasInitialised) return

        synchronized(lock) {
            if (hasInitialised) return

            Logger.print {
                "$tag initialiseModule() : Initialising Cards module"
            }
            LifecycleManager.addBackgroundListener(this)
            hasInitialised = true
        }
    }

    override fun onAppBackground(context: Context) {
        Logger.print {
            "$tag onAppBackground() : "
        }
        SdkInstanceManager.getAllInstances().values.forEach {
            // A controller is created here for any instance that does not have one yet.
            CardInstanceProvider.getControllerForInstance(it).onAppBackground(context)
        }
    }
}
