/*
 * Routes sync results to per-app listeners. Listeners are stored by app id. The shared
 * sync-complete listener calls the matching listener's updateAvailable only when a sync reports
 * updates and its type is INBOX_OPEN.
 */
package com.moengage.cards.ui.internal

import com.moengage.cards.core.listener.SyncCompleteListener
import com.moengage.cards.core.model.enums.SyncType
import com.moengage.cards.ui.internal.listener.NewUpdateListener
import com.moengage.core.internal.logger.Logger

internal object NewUpdateHandler {

    private const val tag = "CardsUI_3.1.3_NewUpdateHandler"

    private val listeners: MutableMap<String, NewUpdateListener> = mutableMapOf()

    val syncCompleteListener = SyncCompleteListener { data ->
        data?.apply {
            Logger.print { "$tag onSyncComplete() : $data" }
            if (!hasUpdates || syncType != SyncType.INBOX_OPEN) return@apply
            val appId = accountMeta.appId
            val listener = listeners[appId]
            listener?.updateAvailable()
        }
    }

    /**
     * A second listener registered for the same app id replaces the first.
     */
    fun addListenerForInstance(appId: String, listener: NewUpdateListener) {
        listeners[appId] = listener
    }

    fun removeListenerForInstance(appId: String) {
        listeners.remove(appId)
    }
}
