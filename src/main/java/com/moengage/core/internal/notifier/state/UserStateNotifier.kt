/*
 * Broadcasts user lifecycle changes to registered observers as they happen. Each on* method logs,
 * builds a data map with keys specific to its state, wraps it with a UserState and a sync flag in
 * UserStateData, and hands it to notifyObservers. notifyObservers calls every observer in
 * insertion order on the caller's thread. Observers live in one synchronized set shared across
 * threads, so add and remove may be called at any time, and failures are logged rather than thrown
 * to the caller.
 */
package com.moengage.core.internal.notifier.state

import com.moengage.core.LogLevel
import com.moengage.core.internal.analytics.trafficSourceToJson
import com.moengage.core.internal.collection.buildDataMap
import com.moengage.core.internal.collection.emptyDataMap
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.analytics.UserSession
import java.util.Collections

internal class UserStateNotifier(private val sdkInstance: SdkInstance) {

    private val tag = "Core_StateNotifier"

    /**
     * mutableSetOf keeps insertion order; adding the same observer twice keeps one entry, so it is
     * notified once per change.
     */
    private val observers = Collections.synchronizedSet(mutableSetOf<UserStateObserver>())

    private fun notifyObservers(data: UserStateData) {
        sdkInstance.logger.log {
            "$tag notifyObservers() : Notifying observers - $data"
        }
        try {
            // The synchronized wrapper does not guard its iterator, so the loop takes the set's
            // own lock; add and remove on other threads wait until every observer has run.
            synchronized(observers) {
                observers.forEach { observer ->
                    try {
                        observer.onStateChange(data)
                    } catch (e: Throwable) {
                        sdkInstance.logger.log(
                            LogLevel.ERROR,
                            e
                        ) {
                            "$tag () : "
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Anything escaping the loop is logged and swallowed, so callers of the on* methods
            // never see an exception from notification.
            sdkInstance.logger.log(
                LogLevel.ERROR,
                e
            ) {
                "$tag notifyObservers() : "
            }
        }
    }

    fun addObserver(observer: UserStateObserver) {
        try {
            // Adding an observer that is already present leaves the set unchanged.
            observers.add(observer)
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag addObserver() : " }
        }
    }

    fun removeObserver(observer: UserStateObserver) {
        try {
            // Removing an observer that was never added changes nothing.
            observers.remove(observer)
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag removeObserver() : " }
        }
    }

    fun onSessionChanged(session: UserSession) {
        sdkInstance.logger.log {
            "$tag onSessionChanged() : session - $session"
        }
        // Always holds sessionId and startTime; source is a third key only when the traffic source
        // converts to JSON, otherwise the map has two keys.
        val eventData = buildDataMap {
            put("sessionId", session.sessionId)
            put("startTime", session.startTime)
            // source is only added when it can be serialized
            session.source.trafficSourceToJson()?.let { json ->
                put("source", json)
            }
        }
        val data = UserStateData(
            state = UserState.SESSION_CHANGED,
            sync = true, // always sync the state data for session changed
            data = eventData
        )
        notifyObservers(data)
    }

    fun onUserRegistered() {
        sdkInstance.logger.log {
            "$tag onUserRegistered() : "
        }
        val data = UserStateData(
            state = UserState.USER_REGISTERED,
            sync = true, // always sync the state data for user registered
            data = emptyDataMap()
        )
        notifyObservers(data)
    }

    fun onUserUnRegistered() {
        sdkInstance.logger.log {
            "$tag onUserUnRegistered() : "
        }
        val data = UserStateData(
            state = UserState.USER_UN_REGISTERED,
            sync = false, // do not sync the state data for user unregistered
            data = emptyDataMap()
        )
        notifyObservers(data)
    }

    fun onLogoutStarted(isForcedLogout: Boolean) {
        sdkInstance.logger.log {
            "$tag onLogoutStarted() : "
        }
        // Logout start and completion send the same isForced flag; only sync differs, false here
        // and true at completion.
        val eventData = buildDataMap {
            put(key = "isForced", value = isForcedLogout)
        }
        val data = UserStateData(
            state = UserState.LOGOUT_STARTED,
            sync = false, // do not sync the state data for logout started
            data = eventData
        )
        notifyObservers(data)
    }

    fun onLogoutCompleted(isForcedLogout: Boolean) {
        sdkInstance.logger.log {
            "$tag onLogoutCompleted() : "
        }
        val eventData = buildDataMap {
            put(key = "isForced", value = isForcedLogout)
        }
        val data = UserStateData(
            state = UserState.LOGOUT_COMPLETED,
            sync = true, // sync this state change
            data = eventData
        )
        notifyObservers(data)
    }

    fun onUserIdentitySet(identities: Map<String, String>) {
        sdkInstance.logger.log {
            "$tag onUserIdentitySet() : $identities"
        }
        // Only the current identities are sent here, under the single key identities.
        val eventData = buildDataMap {
            put("identities", identities)
        }
        val data = UserStateData(
            state = UserState.USER_IDENTITY_SET,
            sync = true,
            eventData
        )
        notifyObservers(data)
    }

    fun onUserIdentityUpdated(
        identity: Map<String, String>,
        previousIdentity: Map<String, String>
    ) {
        sdkInstance.logger.log {
            "$tag onUserIdentityUpdated() : current: $identity, previous:$previousIdentity"
        }
        // Both maps go out in one notification, e.g. previous {"email": "a"} under
        // previousIdentities and current {"email": "b"} under identities.
        val eventData = buildDataMap {
            put("identities", identity)
            put("previousIdentities", previousIdentity)
        }
        val data = UserStateData(
            state = UserState.USER_IDENTITY_UPDATED,
            sync = true,
            data = eventData
        )
        notifyObservers(data)
    }

    fun onUserUniqueIdSet(uniqueId: String) {
        sdkInstance.logger.log {
            "$tag onUserUniqueIdSet() : $uniqueId"
        }
        val eventData = buildDataMap {
            // The unique id is passed through as given under the key uid.
            put("uid", uniqueId)
        }
        val data = UserStateData(
            state = UserState.USER_UNIQUE_ID_SET,
            sync = true,
            data = eventData
        )
        notifyObservers(data)
    }

    fun onUserDeletion() {
        sdkInstance.logger.log {
            "$tag onUserDeletion() : "
        }
        // Like unregistration and logout start, this state is sent with sync false; it carries no
        // data.
        val data = UserStateData(
            state = UserState.USER_DELETED,
            sync = false, // do not sync this state change
            data = emptyDataMap()
        )
        notifyObservers(data)
    }
}
