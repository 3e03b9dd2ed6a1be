/*
 * Runs card syncs for one SDK instance and notifies an optional listener when each one finishes.
 * The public syncCards decides under a lock whether to start, queue or skip a sync, then hands the
 * work to the instance's task handler. The private syncCards fetches, notifies and calls
 * triggerPendingSync, which takes the oldest queued request and repeats until the queue is empty
 * and isSyncInProgress is cleared.
 */
package com.moengage.cards.core.internal

import android.content.Context
import com.moengage.cards.core.listener.SyncCompleteListener
import com.moengage.cards.core.model.SyncCompleteData
import com.moengage.cards.core.model.enums.SyncType
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.data.getIdentityJson
import com.moengage.core.internal.data.mapUserIdentifiersJson
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.utils.CoreUtils
import kotlinx.serialization.json.JsonObject
import java.lang.ref.WeakReference

internal class CardSyncManager(private val sdkInstance: SdkInstance) {
    private val tag = "CardsCore_3.1.3_CardSyncManager"

    /**
     * Queue of immediate sync requests that arrived while a sync was running, each kept with its
     * own listener. It is guarded by the class-level lock.
     */
    private val pendingImmediateSyncs =
        ArrayList<Pair<UserStateData, WeakReference<SyncCompleteListener>?>>()

    /**
     * Set only by fetchUserIdentitiesAndSyncCards and null before then, so until that first run
     * any non-null uid counts as a change.
     */
    private var previouslySyncedUID: String? = null

    private var previouslySyncedUserIdentity: Map<String, String> = emptyMap()

    private var isSyncInProgress = false

    private fun getIdentifiersJson(uid: String?, identity: Map<String, String>): JsonObject {
        return getIdentityJson(uid, identity, null)
    }

    /**
     * Syncs card using provided Sync Type
     *
     * For [SyncType.IMMEDIATE] with [userStateData], sync will happen only when the user identifiers have changed
     * since last sync; otherwise pending syncs are processed
     *
     * For other sync types, user identities are fetched and cards are synced when [syncCards] is called
     *
     * @param context Android Context
     *
     * @param syncType Sync Type
     *
     * @param userStateData optional param for providing current user data, used for [SyncType.IMMEDIATE]
     *
     * @param listener optional param, for notifying completion of sync
     */
    fun syncCards(
        context: Context,
        syncType: SyncType,
        userStateData: UserStateData? = null,
        listener: WeakReference<SyncCompleteListener>? = null
    ) {
        sdkInstance.logger.log { "$tag syncCards(): syncType: $syncType, userStateData: $userStateData" }
        // The lock is the class object, so it is shared by every CardSyncManager, not only this
        // instance's.
        synchronized(CardSyncManager::class.java) {
            if (syncType == SyncType.IMMEDIATE && userStateData != null) {
                if (isSyncInProgress) {
                    sdkInstance.logger.log(4) {
                        "$tag syncCards(): Sync already in progress, adding to pendingImmediateSyncs"
                    }
                    pendingImmediateSyncs.add(userStateData to listener)
                    sdkInstance.logger.log(4) {
                        "$tag syncCards(): pendingImmediateSyncs: ${pendingImmediateSyncs.size}"
                    }
                    return
                }

                // The skip still goes through triggerPendingSync on the task handler, which runs
                // any queued request or else sets isSyncInProgress to false.
                if (!shouldTriggerImmediateSync(userStateData)) {
                    sdkInstance.logger.log(4) {
                        "$tag syncCards(): user identifiers are unchanged, cancelling sync with $syncType"
                    }
                    sdkInstance.taskHandler.execute(
                        Job("CARDS_SYNC_TASK", true) { triggerPendingSync(context, syncType) })
                    return
                }

                sdkInstance.logger.log(4) { "$tag syncCards(): triggering cards sync" }
                // The flag is set inside the lock before the job is scheduled, so an immediate
                // call arriving before the job starts is queued instead.
                isSyncInProgress = true
                sdkInstance.taskHandler.execute(
                    Job("CARDS_SYNC_TASK", true) {
                        // Identifiers are built from the passed user data rather than read from
                        // the core.
                        syncCards(context,
                            syncType,
                            listener,
                            userStateData.mapUserIdentifiersJson()) })
            } else {
                // Every other sync type, and IMMEDIATE without user data, takes this path without
                // checking isSyncInProgress.
                isSyncInProgress = true
                sdkInstance.taskHandler.execute(Job("CARDS_SYNC_TASK", true) {
                    fetchUserIdentitiesAndSyncCards(context,
                        syncType,
                        listener)
                })
            }
        }
    }

    private fun syncCards(
        context: Context,
        syncType: SyncType,
        listener: WeakReference<SyncCompleteListener>?,
        identifiers: JsonObject
    ) {
        sdkInstance.logger.log { "$tag syncCards(): syncType: $syncType, identifiers: $identifiers" }
        // The fetch result is passed to the listener as hasNewUpdates; if the fetch throws, it is
        // false.
        notifySyncComplete(listener, syncType, fetchCardsFromServer(context, syncType, identifiers))
        // Chaining here processes queued requests one after another within the same job until the
        // queue is empty.
        triggerPendingSync(context, syncType)
    }

    private fun triggerPendingSync(context: Context, syncType: SyncType) {
        try {
            sdkInstance.logger.log {
                "$tag triggerPendingSync(): pendingImmediateSyncs: ${pendingImmediateSyncs.size}"
            }
            val topSync = synchronized(CardSyncManager::class.java) {
                if (pendingImmediateSyncs.isEmpty()) {
                    isSyncInProgress = false
                    // synchronized is inline, so this return leaves triggerPendingSync itself
                    // after clearing the flag under the lock.
                    return
                }
                // Taking index 0 serves requests in arrival order, each synced with the syncType
                // passed here.
                pendingImmediateSyncs.removeAt(0)
            }
            // Runs outside the lock so new requests can still be queued. It calls back into
            // triggerPendingSync when done.
            syncCards(context, syncType, topSync.second, topSync.first.mapUserIdentifiersJson())
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag triggerPendingSync(): " }
        }
    }

    internal fun fetchCardsFromServer(
        context: Context,
        syncType: SyncType,
        identifiers: JsonObject? = null
    ): Boolean {
        return try {
            val syncCards =
                CardInstanceProvider.getRepositoryForInstance(context, sdkInstance).syncCards(syncType, identifiers)
            // The session flag is set whenever the repository call returns, whatever its result,
            // but not when it throws.
            CardInstanceProvider.getCacheForInstance(sdkInstance).setHasSyncedCardInSession(true)

            if (syncType == SyncType.INBOX_OPEN) {
                CardInstanceProvider.getControllerForInstance(sdkInstance).trackCardDelivered(context)
            }
            syncCards
        } catch (exception: Throwable) {
            // A disabled account or SDK is logged without the stack trace; every failure returns
            // false.
            if (exception is NetworkRequestDisabledException) {
                sdkInstance.logger.log(1) { "$tag fetchCardsFromServer() : Account or SDK Disabled." }
            } else {
                sdkInstance.logger.log(1, exception) { "$tag fetchCardsFromServer() : " }
            }
            false
        }
    }

    private fun notifySyncComplete(
        listener: WeakReference<SyncCompleteListener>?,
        syncType: SyncType,
        hasNewUpdates: Boolean
    ) {
        sdkInstance.logger.log {
            "$tag notifySyncComplete(): syncType: $syncType, hasNewUpdates:$hasNewUpdates"
        }
        // Nothing is posted if no listener was given or it has been collected; otherwise the
        // callback runs on the main thread.
        listener?.get()?.let { syncCompleteListener ->
            CoreUtils.postOnMainThread {
                val syncCompleteData = SyncCompleteData(CoreUtils.accountMetaForInstance(sdkInstance), syncType, hasNewUpdates)
                syncCompleteListener.onSyncComplete(syncCompleteData)
            }
        }
    }

    private fun shouldTriggerImmediateSync(userStateData: UserStateData): Boolean {
        sdkInstance.logger.log(4) { "$tag shouldTriggerImmediateSync(): userStateData: $userStateData" }
        val currentIdentifiers = userStateData.data.getMap("identities")
        val currentUID = userStateData.data.getString("uid")
        sdkInstance.logger.log(4) {
            "$tag shouldTriggerImmediateSync(): currentIdentifiers: $currentIdentifiers, currentUID: $currentUID"
        }
        // Example: the last sync had uid "u1" with {email=a}; current uid "u1" with {email=b}
        // gives true, and identical values give false. The maps compare by content.
        return currentUID != previouslySyncedUID || currentIdentifiers != previouslySyncedUserIdentity
    }

    internal fun fetchUserIdentitiesAndSyncCards(
        context: Context,
        syncType: SyncType,
        listener: WeakReference<SyncCompleteListener>?
    ) {
        sdkInstance.logger.log(4) { "$tag fetchUserIdentitiesAndSyncCards():" }

        // These values become the baseline that later immediate syncs compare against in
        // shouldTriggerImmediateSync.
        previouslySyncedUserIdentity = CoreInternalHelper.getUserIdentities(context, sdkInstance)
        sdkInstance.logger.log(4) {
            "$tag fetchUserIdentitiesAndSyncCards(): user identity: $previouslySyncedUserIdentity"
        }

        previouslySyncedUID = CoreInternalHelper.getUserUniqueId(context, sdkInstance)
        sdkInstance.logger.log(4) {
            "$tag fetchUserIdentitiesAndSyncCards(): previouslySyncedUID: $previouslySyncedUID"
        }

        syncCards(context, syncType, listener, getIdentifiersJson(previouslySyncedUID, previouslySyncedUserIdentity))
    }
}
