// Stand-in for the MoEngage SDK (no registry here serves it): where the SDK would queue events and
// user data for its servers, this store keeps them on the device. User attributes and the push
// token live in the app's SharedPreferences "moengage_stand_in"; events are kept in memory for
// the process. Nothing is sent anywhere and no campaign (push, card, in-app) is ever shown.
package com.moengage.core

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

object MoEngageStandInStore {
    class TrackedEvent(val name: String, val attributes: Map<String, Any?>, val timeMillis: Long)

    private const val PREFERENCES = "moengage_stand_in"
    private const val KEY_ATTRIBUTES = "user_attributes"
    private const val KEY_PUSH_TOKEN = "push_token"

    private val events = ArrayList<TrackedEvent>()

    fun trackEvent(name: String, attributes: Map<String, Any?>) {
        if (name.isBlank()) return
        synchronized(events) { events.add(TrackedEvent(name.trim(), attributes, System.currentTimeMillis())) }
    }

    /** The events tracked in this process, oldest first. */
    fun events(): List<TrackedEvent> = synchronized(events) { ArrayList(events) }

    fun setUserAttribute(context: Context, name: String, value: Any?) {
        if (name.isBlank()) return
        val preferences = preferences(context)
        synchronized(this) {
            val json = JSONObject(preferences.getString(KEY_ATTRIBUTES, null) ?: "{}")
            json.put(name.trim(), value?.let { JSONObject.wrap(it) } ?: JSONObject.NULL)
            preferences.edit().putString(KEY_ATTRIBUTES, json.toString()).apply()
        }
    }

    /** The user attributes set since the last logout. */
    fun userAttributes(context: Context): Map<String, Any?> {
        val json = JSONObject(preferences(context).getString(KEY_ATTRIBUTES, null) ?: "{}")
        return json.keys().asSequence().associateWith { key -> json.get(key).takeIf { it != JSONObject.NULL } }
    }

    fun setPushToken(context: Context, token: String) {
        if (token.isBlank()) return
        preferences(context).edit().putString(KEY_PUSH_TOKEN, token).apply()
    }

    fun pushToken(context: Context): String? = preferences(context).getString(KEY_PUSH_TOKEN, null)

    /** Logout forgets the user: attributes and events go, the device's push token stays. */
    fun logout(context: Context) {
        synchronized(events) { events.clear() }
        preferences(context).edit().remove(KEY_ATTRIBUTES).apply()
    }

    private fun preferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
}
