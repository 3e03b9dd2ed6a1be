// Stand-in for the MoEngage SDK (no registry here serves it): MoEAnalyticsHelper, events and user
// attributes, kept on the device by MoEngageStandInStore.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.MoEngageStandInStore
import com.moengage.core.Properties
import com.moengage.core.model.AppStatus
import com.moengage.core.model.UserGender

object MoEAnalyticsHelper {
    fun trackEvent(context: Context, eventName: String, properties: Properties) {
        // The context is ignored here, and the event stays in MoEngageStandInStore on the device,
        // whereas the MoEngage SDK sends tracked events on to its servers.
        MoEngageStandInStore.trackEvent(eventName, properties.getAttributes())
    }

    fun setAppStatus(context: Context, status: AppStatus) {
        MoEngageStandInStore.setUserAttribute(context, "app_status", status.name)
    }

    /** The user's id; an alias replaces it. */
    fun setUniqueId(context: Context, uniqueId: String) {
        MoEngageStandInStore.setUserAttribute(context, "unique_id", uniqueId)
    }

    fun setAlias(context: Context, alias: String) {
        MoEngageStandInStore.setUserAttribute(context, "unique_id", alias)
    }

    fun setFirstName(context: Context, value: String) {
        MoEngageStandInStore.setUserAttribute(context, "first_name", value)
    }

    fun setLastName(context: Context, value: String) {
        MoEngageStandInStore.setUserAttribute(context, "last_name", value)
    }

    fun setUserName(context: Context, value: String) {
        MoEngageStandInStore.setUserAttribute(context, "user_name", value)
    }

    fun setGender(context: Context, gender: UserGender) {
        MoEngageStandInStore.setUserAttribute(context, "gender", gender.name.lowercase())
    }

    fun setMobileNumber(context: Context, value: String) {
        MoEngageStandInStore.setUserAttribute(context, "mobile_number", value)
    }

    fun setBirthDate(context: Context, value: String) {
        MoEngageStandInStore.setUserAttribute(context, "birthday", value)
    }

    fun setEmailId(context: Context, value: String) {
        MoEngageStandInStore.setUserAttribute(context, "email", value)
    }

    /** Sets each entry as a user attribute of that name. */
    fun setUserAttribute(context: Context, attributes: Map<String, Any>) {
        for ((name, value) in attributes) MoEngageStandInStore.setUserAttribute(context, name, value)
    }
}
