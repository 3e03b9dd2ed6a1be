package com.moengage.core.internal.data.userattributes

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.BACKEND_NAME_MAPPER
import com.moengage.core.internal.data.getDataType
import com.moengage.core.internal.data.isPortfolioLevelAttribute
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.DataTypes
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.notifier.Notifier
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Keeps three stored values for one SDK instance in step: the current identifiers, the previous
 * identifiers and the user attribute unique id.
 */
internal class UserIdentityHandler(private val sdkInstance: SdkInstance) {

    private val tag = "Core_UserIdentityHandler"

    fun identifyUser(context: Context, identity: Map<String, String>) {
        sdkInstance.logger.log(
            4,
            null,
            { listOf(LogData("identifiers", Json.encodeToString(identity))) }
        ) { "$tag identifyUser() : Identifying user with identifiers: " }

        // With a non-blank project id, every identifier except "uid" is dropped. If "uid" is
        // absent, nothing is stored and the method still returns here.
        if (sdkInstance.initConfig.projectConfig.projectId.isNotBlank()) {
            sdkInstance.logger.log {
                "$tag updateIdentifier(): filtering identifiers due to project configuration"
            }
            val identifier = identity["uid"]
            if (identifier != null) {
                sdkInstance.logger.log { "$tag updateIdentifier(): tracking uid" }
                updateIdentity(context, mapOf("uid" to identifier))
            }
            return
        }

        updateIdentity(context, identity)
    }

    /**
     * Checks whether the given user attribute can be tracked as an identifier.
     *
     * An attribute can be tracked as an identifier if:
     *  - Its data type is [DataTypes.STRING], and
     *  - The corresponding backend key exists in the list of supported identifiers.
     *
     * @param attribute The user attribute containing the attribute name and its value.
     * @return `true` if the attribute qualifies as an identifier, `false` otherwise.
     */
    fun isUserAttributeAnIdentity(attribute: Attribute): Boolean {
        return when {
            getDataType(attribute.value) != DataTypes.STRING -> false
            else -> {
                // The configured identities hold backend names, so the attribute name is mapped
                // first. Names without a mapping are checked as they are.
                val attributeName = BACKEND_NAME_MAPPER[attribute.name] ?: attribute.name
                sdkInstance.remoteConfig.dataTrackingConfig.identities.contains(attributeName)
            }
        }
    }

    /**
     * Handles alias tracking for a user.
     *
     * This method updates the user identifiers by assigning the old unique ID (current uid)
     * to a new unique ID (alias). It also updates the stored user attribute unique id.
     *
     * @param context The context to be used.
     * @param currentUid The existing unique identifier of the user.
     * @param alias The new unique identifier to be assigned.
     */
    fun onAliasTracked(context: Context, currentUid: String, alias: String) {
        // Any failure is logged and swallowed. Writes completed before the failure are not rolled
        // back.
        try {
            sdkInstance.logger.log {
                "$tag onAliasTracked() : Current UID: $currentUid, Alias: $alias"
            }
            val repository = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)

            // Pending data is batched before any identifier is rewritten, so it is not sent with
            // the alias.
            ReportsManager.batchData(context, sdkInstance)

            // Update existing identifiers to alias to send the new uid, keeping previous uid as is.
            val existingIdentities = repository.getUserIdentity() ?: emptyMap()
            // Both maps start from the same snapshot and differ only in "uid". Example: existing
            // {uid: A, email: e}, currentUid A, alias B gives current {uid: B, email: e} and
            // previous {uid: A, email: e}.
            buildMap {
                putAll(existingIdentities)
                put("uid", alias)
            }.also {
                sdkInstance.logger.log {
                    "$tag onAliasTracked() : Updated Identifiers: $it"
                }
                repository.storeUserIdentity(it)
            }

            // Update previous identifiers (previous alias and identifiers of current account)
            // to reflect the currentUid being swapped out
            buildMap {
                putAll(existingIdentities)
                put("uid", currentUid)
            }.also {
                sdkInstance.logger.log {
                    "$tag onAliasTracked() : Previous Identifiers: $it"
                }
                repository.storePreviousUserIdentity(it)
            }

            repository.storeUserAttributeUniqueId(alias)

            ReportsManager.createBatchAndAsyncServerSync(
                context,
                sdkInstance,
                ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                true
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag onAliasTracked() : "
            }
        }
    }

    /**
     * Copies the stored unique ID into the stored user identifiers after a remote configuration change.
     *
     * This only happens when "uid" is one of the configured identities, the stored unique ID is
     * not null or empty and the stored identifiers don't contain a "uid" yet.
     *
     * @param context The context to be used.
     */
    fun onRemoteConfigUpdate(context: Context) {
        try {
            sdkInstance.logger.log { "$tag onRemoteConfigUpdate() : " }
            if (sdkInstance.remoteConfig.dataTrackingConfig.identities.isEmpty()) {
                sdkInstance.logger.log { "$tag onRemoteConfigUpdate() : No identifiers to update." }
                return
            }
            if (!sdkInstance.remoteConfig.dataTrackingConfig.identities.contains("uid")) {
                sdkInstance.logger.log { "$tag onRemoteConfigUpdate() : uid is not an identifier, nothing to copy." }
                return
            }
            val repository = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)

            val currentUid = repository.getUserAttributeUniqueId()

            if (currentUid.isNullOrEmpty()) {
                sdkInstance.logger.log {
                    "$tag onRemoteConfigUpdate() : USER_ATTRIBUTE_UNIQUE_ID is null or blank, nothing to copy"
                }
                return
            }
            val storedIdentifiers = repository.getUserIdentity() ?: emptyMap()

            // An existing "uid" entry is never overwritten here, even when it differs from the
            // stored unique id.
            if (storedIdentifiers.containsKey("uid")) {
                sdkInstance.logger.log {
                    "$tag onRemoteConfigUpdate() : uid already present in stored identifiers, nothing to copy."
                }
                return
            }

            buildMap {
                putAll(storedIdentifiers)
                put("uid", currentUid)
            }.also {
                repository.storeUserIdentity(it)
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag onRemoteConfigUpdate() : "
            }
        }
    }

    /**
     * Tracks a user attribute as an identity.
     *
     * The attribute name is mapped to its backend name and passed with its value to [updateIdentity].
     * Portfolio level attributes other than uid can't be tracked as identifiers and are skipped.
     *
     * @param context The context to be used.
     * @param attribute The user attribute containing name and value.
     * @param trackAttribute A lambda used to perform the actual attribute tracking.
     */
    fun onUserAttributeTracked(
        context: Context,
        attribute: Attribute,
        trackAttribute: () -> Unit = {}
    ) {
        sdkInstance.logger.log {
            "$tag onUserAttributeTracked(): $attribute"
        }
        val attributeName = BACKEND_NAME_MAPPER[attribute.name] ?: attribute.name
        // "uid" is still let through when it is a portfolio level attribute. Other portfolio level
        // attributes skip both the identity update and trackAttribute.
        if (isPortfolioLevelAttribute(attribute) && attributeName != "uid") {
            sdkInstance.logger.log(2) {
                "$tag onUserAttributeTracked(): ${attribute.name} can't be tracked as identifier at portfolio level"
            }
            return
        }
        // Non-string values are stored in their toString() form. The data type is not checked
        // here.
        val identity = mapOf(attributeName to attribute.value.toString())
        updateIdentity(context, identity, trackAttribute)

    }

    /**
     * Updates the user identity by merging new identifiers with existing ones.
     *
     * The method applies the following rules:
     * 1. Identifiers with a blank key or value are ignored.
     * 2. If no identifiers are left → only [trackAttribute] is executed.
     * 3. If no identity was stored earlier → the incoming identifiers are stored.
     * 4. If stored identity exists:
     *    - If all incoming values match stored values → no update triggered for identifiers
     *    - If any value differs → stored identity is merged with incoming values and any tracked attribute is tracked
     *
     * @param context The context to be used.
     * @param incomingIdentity The identifiers to be added or updated.
     * @param trackAttribute A lambda used to perform the actual attribute tracking.
     */
    internal fun updateIdentity(
        context: Context,
        incomingIdentity: Map<String, String>,
        trackAttribute: () -> Unit = {}
    ) {
        try {
            sdkInstance.logger.log {
                "$tag updateIdentifier() : incoming identifiers: $incomingIdentity"
            }

            val repository = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            val storedIdentifiers = repository.getUserIdentity()
            sdkInstance.logger.log(
                4,
                null,
                { listOf(LogData("storedIdentifiers", Json.encodeToString(storedIdentifiers))) }
            ) {
                "$tag updateIdentifier() : stored identifiers:$storedIdentifiers"
            }
            // Entries with a blank key or value are dropped. Example: {uid: "u1", email: " "}
            // becomes {uid: "u1"}.
            val processableIncomingIdentity = incomingIdentity
                .filter { (key, _) ->
                    key.isNotBlank()
                }.filter { (_, value) ->
                    value.isNotBlank()
                }
            // trackAttribute still runs when nothing is left to store, so the attribute itself is
            // not lost.
            if (processableIncomingIdentity.isEmpty()) {
                sdkInstance.logger.log { "$tag updateIdentifier() : No identifiers to update." }
                trackAttribute()
                return
            }
            if (storedIdentifiers == null) {
                sdkInstance.logger.log { "$tag updateIdentifier() : No identifiers set earlier." }
                // Pending data is batched before the first identity is stored.
                ReportsManager.batchData(context, sdkInstance)

                repository.storeUserIdentity(processableIncomingIdentity)

                // A "uid" identifier also becomes the user attribute unique id, keeping both
                // stores aligned.
                processableIncomingIdentity["uid"]?.let { repository.storeUserAttributeUniqueId(it) }

                // The attribute is tracked only after the identity is saved. Reordering these
                // calls changes which identity the attribute is recorded under.
                trackAttribute()

                Notifier.onUserIdentitySet(sdkInstance, processableIncomingIdentity)

                ReportsManager.createBatchAndAsyncServerSync(
                    context,
                    sdkInstance,
                    ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                    true
                )
            } else {
                when {
                    processableIncomingIdentity.isEmpty() ||
                            processableIncomingIdentity.all { (key, value) -> storedIdentifiers[key] == value } -> {
                        trackAttribute()
                        sdkInstance.logger.log {
                            "$tag updateIdentity() : All the set identities are already present, nothing to process"
                        }
                    }

                    storedIdentifiers != processableIncomingIdentity -> {
                        sdkInstance.logger.log {
                            "$tag updateIdentity() : Identity will batch existing data and update identity."
                        }

                        ReportsManager.batchData(context, sdkInstance)

                        // The identity being replaced is saved as previous before the merge
                        // overwrites it.
                        repository.storePreviousUserIdentity(storedIdentifiers)

                        // Incoming values win on shared keys, and stored keys absent from the
                        // input are kept. Example: stored {uid: a, email: b} and incoming {uid: c}
                        // give {uid: c, email: b}.
                        val updatedIdentifiers = buildMap {
                            putAll(storedIdentifiers)
                            putAll(processableIncomingIdentity)
                        }
                        sdkInstance.logger.log(
                            4,
                            null,
                            { listOf(LogData("updatedIdentifiers", Json.encodeToString(updatedIdentifiers))) }
                        ) {
                            "$tag updateIdentifier() : update identifiers:$updatedIdentifiers"
                        }
                        sdkInstance.logger.log {
                            "$tag updateIdentifier() : Merged identifiers: $updatedIdentifiers"
                        }
                        repository.storeUserIdentity(updatedIdentifiers)

                        processableIncomingIdentity["uid"]?.let {
                            repository.storeUserAttributeUniqueId(it)
                        }

                        trackAttribute()

                        // Listeners receive both the merged and the replaced identifiers.
                        Notifier.onUserIdentityUpdated(
                            sdkInstance,
                            updatedIdentifiers,
                            storedIdentifiers
                        )

                        ReportsManager.createBatchAndAsyncServerSync(
                            context,
                            sdkInstance,
                            ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                            true
                        )
                    }
                }
            }
        } catch (t: Throwable) {
            // Failures are logged, not rethrown. If the failure happens before trackAttribute is
            // reached, the attribute is not tracked.
            sdkInstance.logger.log(1, t) { "$tag updateIdentifier() : " }
        }
    }
}
