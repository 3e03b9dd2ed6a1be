/*
 * Builds an SDK initialisation config from Android resource values, so an app can set the SDK up
 * through resource files instead of code. Every section reader passes a resource id, an expected
 * data type and a fallback to one generic lookup helper, then wraps the values it reads in its
 * config object. Some readers nest others: push holds notification, FCM and PushKit settings, and
 * network request holds data-security and authorization settings. getInitConfig validates the
 * workspace id first and then fills each section of one InitConfig. Configuration errors surface
 * as ConfigurationMismatchError.
 */
package com.moengage.core.internal.initialisation

import android.content.Context
import android.content.res.Resources
import com.moengage.core.DataCenter
import com.moengage.core.R
import com.moengage.core.config.CardConfig
import com.moengage.core.config.DataSyncConfig
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.MoEDefaultConfig
import com.moengage.core.config.MoEngageEnvironmentConfig
import com.moengage.core.config.NetworkAuthorizationConfig
import com.moengage.core.config.NetworkDataSecurityConfig
import com.moengage.core.config.NetworkRequestConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.ProjectConfig
import com.moengage.core.config.PushConfig
import com.moengage.core.config.PushKitConfig
import com.moengage.core.config.RttConfig
import com.moengage.core.config.ScreenNameTrackingConfig
import com.moengage.core.config.StorageEncryptionConfig
import com.moengage.core.config.StorageSecurityConfig
import com.moengage.core.config.TrackingOptOutConfig
import com.moengage.core.config.UserRegistrationConfig
import com.moengage.core.exceptions.ConfigurationMismatchError
import com.moengage.core.internal.model.initialisation.InitialisationConfigDataType
import com.moengage.core.internal.model.initialisation.InitialisationConfigDataType.*
import com.moengage.core.internal.model.initialisation.InitialisationConfigSource
import com.moengage.core.model.IntegrationPartner
import com.moengage.core.model.environment.MoEngageEnvironment
import java.util.Locale

/**
 * Holds only the Context and reads context.resources on every public call, so no parsed state is
 * kept between calls.
 */
internal class InitialisationConfigFileParser(private val context: Context) {

    /**
     * Reads one resource and converts it according to dataType: the integer types use getInteger,
     * and the string collections come from getStringArray. Only the DRAWABLE and COLOR branches
     * catch Resources.NotFoundException and fall back to defaultValue. For the other types a
     * failed lookup propagates to the caller, so their defaults are never used.
     */
    private inline fun <reified T> getResource(
        resources: Resources,
        dataType: InitialisationConfigDataType,
        resId: Int,
        defaultValue: T,
    ): T {
        // Starts as the default so the DRAWABLE and COLOR catch blocks can hand it back unchanged.
        var resource: Any? = defaultValue
        when (dataType) {
            STRING -> resource = resources.getString(resId)
            INTEGER -> resource = resources.getInteger(resId)
            // LONG values are stored as integer resources and widened, so they can't go beyond the
            // Int range.
            LONG -> resource = resources.getInteger(resId).toLong()
            BOOLEAN -> resource = resources.getBoolean(resId)
            // STRING_LIST keeps array order and duplicates, while STRING_SET drops duplicates, so
            // an array of a, b, a gives [a, b, a] or {a, b}.
            STRING_LIST -> resource = resources.getStringArray(resId).toList()
            STRING_SET -> resource = resources.getStringArray(resId).toSet()
            // Drawables and colours resolve to their resource id when the resource exists
            DRAWABLE -> resource = try {
                // The loaded drawable is thrown away and resId is returned, so the call only
                // checks that the resource exists.
                resources.getDrawable(resId, null).let { resId }
            } catch (e: Resources.NotFoundException) {
                resource
            }

            COLOR -> resource = try {
                // Works the same way as the drawable case: a colour that resolves yields its
                // resource id, not the colour value.
                resources.getColor(resId, null).let { resId }
            } catch (e: Resources.NotFoundException) {
                resource
            }
        }
        // Because T is reified, this cast is checked at runtime, so dataType must produce a value
        // of T, or a ClassCastException follows.
        return resource as T
    }

    /**
     * Reads the card inbox settings: two image resource ids (or -1 when absent), a date format
     * string and the swipe-refresh flag.
     */
    private fun getCardConfig(resources: Resources): CardConfig {
        val placeHolderImage = getResource(
            resources,
            DRAWABLE,
            R.drawable.com_moengage_cards_ui_place_holder_image,
            -1
        )

        val inboxEmptyImage = getResource(
            resources,
            DRAWABLE,
            R.drawable.com_moengage_cards_ui_inbox_empty_image,
            -1
        )

        val dateFormat = getResource(
            resources,
            STRING,
            R.string.com_moengage_cards_ui_date_format,
            "MMM dd, hh:mm a"
        )

        val swipeRefreshEnabled = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_cards_ui_swipe_refresh_enabled,
            true
        )

        return CardConfig(placeHolderImage, inboxEmptyImage, dateFormat, swipeRefreshEnabled)
    }

    /**
     * Turns the configured integer into a DataCenter, which makes the data center a required
     * setting.
     */
    private fun getDataCenter(resources: Resources): DataCenter {
        val dataCenterId = getResource(
            resources,
            INTEGER,
            R.integer.com_moengage_core_data_center,
            -1
        )
        // Only 1 to 6 are accepted: 3 gives DATA_CENTER_3, while 0, 7 or the fallback -1 all throw
        // ConfigurationMismatchError and stop getInitConfig.
        val dataCenter = when (dataCenterId) {
            1 -> DataCenter.DATA_CENTER_1
            2 -> DataCenter.DATA_CENTER_2
            3 -> DataCenter.DATA_CENTER_3
            4 -> DataCenter.DATA_CENTER_4
            5 -> DataCenter.DATA_CENTER_5
            6 -> DataCenter.DATA_CENTER_6
            else -> throw ConfigurationMismatchError("Data center not configured properly")
        }
        return dataCenter
    }

    /**
     * Collects the periodic-sync flag, the sync interval read as a widened integer, and the
     * background-sync flag into one DataSyncConfig.
     */
    private fun getDataSyncConfig(resources: Resources): DataSyncConfig {
        val isPeriodicSyncEnabled = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_core_periodic_data_sync_enabled,
            true
        )
        val syncInterval = getResource(
            resources,
            LONG,
            R.integer.com_moengage_core_periodic_data_sync_interval,
            -1L
        )

        val isBackgroundDataSyncEnabled = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_core_background_data_sync_enabled,
            true
        )
        return DataSyncConfig(isPeriodicSyncEnabled, syncInterval, isBackgroundDataSyncEnabled)
    }

    /**
     * Compares without regard to case, using Locale.ROOT so the device locale can't change the
     * result: "Live" gives LIVE, "test" gives TEST, and any other text gives DEFAULT.
     */
    private fun getEnvironment(resources: Resources): MoEngageEnvironment {
        val environmentString = getResource(
            resources,
            STRING,
            R.string.com_moengage_core_environment,
            "DEFAULT"
        )
        return if (environmentString.lowercase(Locale.ROOT) ==
            "LIVE".lowercase(Locale.ROOT)
        ) {
            MoEngageEnvironment.LIVE
        } else if (environmentString.lowercase(Locale.ROOT) ==
            "TEST".lowercase(Locale.ROOT)
        ) {
            MoEngageEnvironment.TEST
        } else {
            MoEngageEnvironment.DEFAULT
        }
    }

    /**
     * Wraps the parsed environment. An unrecognised value still yields a config, holding DEFAULT.
     */
    private fun getEnvironmentConfig(resources: Resources): MoEngageEnvironmentConfig {
        val moEngageEnvironment = getEnvironment(resources)
        return MoEngageEnvironmentConfig(moEngageEnvironment)
    }

    private fun getFcmConfig(resources: Resources): FcmConfig {
        val isRegistrationEnabled = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_fcm_registration_enabled,
            true
        )
        return FcmConfig(isRegistrationEnabled)
    }

    /**
     * Reads the list of activities opted out of in-app display and the flag for showing in-apps in
     * a new activity.
     */
    private fun getInAppConfig(resources: Resources): InAppConfig {
        val optOutInapps = getResource(
            resources,
            STRING_LIST,
            R.array.com_moengage_inapp_display_opt_out_activities,
            MoEDefaultConfig.INAPP_CONFIG_DEFAULT_INAPP_OPT_OUT_ACTIVITIES
        )
        val showInNewActivity = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_inapp_show_in_new_activity_enabled,
            false
        )
        return InAppConfig(optOutInapps, showInNewActivity)
    }

    /**
     * Lowercases the configured string and matches it against each partner's value, giving null
     * when the string matches neither partner.
     */
    private fun getIntegrationPartner(resources: Resources): IntegrationPartner? {
        return when (
            getResource<String?>(
                resources,
                STRING,
                R.string.com_moengage_core_integration_partner,
                null
            )?.lowercase(Locale.ROOT)
        ) {
            // Matches only when the partner's value equals the lowercased resource text exactly.
            IntegrationPartner.SEGMENT.value -> IntegrationPartner.SEGMENT

            IntegrationPartner.M_PARTICLE.value -> IntegrationPartner.M_PARTICLE

            else -> null
        }
    }

    /**
     * Reads the log level as a raw integer and passes it on without range checks, together with
     * the release-build logging flag.
     */
    private fun getLogConfig(resources: Resources): LogConfig {
        val logLevel = getResource(
            resources,
            INTEGER,
            R.integer.com_moengage_core_log_level,
            3
        )
        val isLogEnabledForReleaseBuild = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_core_log_enabled_for_release_build,
            false
        )
        return LogConfig(logLevel, isLogEnabledForReleaseBuild)
    }

    /**
     * Reads a single flag for JWT authorization of network calls.
     */
    private fun getNetworkAuthorizationConfig(resources: Resources): NetworkAuthorizationConfig {
        val isEnabled = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_core_jwt_authorization_enabled,
            false
        )
        return NetworkAuthorizationConfig(isEnabled)
    }

    /**
     * Reads the network encryption flag and the separate debug and release key strings. No check
     * here ties them together, so an enabled flag is accepted whatever the keys hold.
     */
    private fun getNetworkDataSecurityConfig(resources: Resources): NetworkDataSecurityConfig {
        val isEnabled = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_core_network_encryption_enabled,
            false
        )
        val encryptionKeyDebug = getResource(
            resources,
            STRING,
            R.string.com_moengage_core_encryption_encoded_debug_key,
            "",
        )
        val encryptionKeyRelease = getResource(
            resources,
            STRING,
            R.string.com_moengage_core_encryption_encoded_release_key,
            "",
        )
        return NetworkDataSecurityConfig(isEnabled, encryptionKeyDebug, encryptionKeyRelease)
    }

    /**
     * Builds the two security sub-configs first, then adds the connection-caching flag. The
     * arguments are in the order NetworkRequestConfig expects.
     */
    private fun getNetworkRequestConfig(resources: Resources): NetworkRequestConfig {
        val networkDataSecurityConfig = getNetworkDataSecurityConfig(resources)
        val networkAuthorizationConfig = getNetworkAuthorizationConfig(resources)
        val shouldCacheConnection = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_core_should_cache_connection,
            true,
        )
        return NetworkRequestConfig(
            networkDataSecurityConfig,
            networkAuthorizationConfig,
            shouldCacheConnection
        )
    }

    /**
     * Collects the notification look and behaviour settings. The icons and colour are resource
     * ids, or -1 when the resource can't be found.
     */
    private fun getNotificationConfig(resources: Resources): NotificationConfig {
        val smallIcon = getResource(
            resources,
            DRAWABLE,
            R.drawable.com_moengage_push_notification_small_icon,
            -1
        )
        val largeIcon = getResource(
            resources,
            DRAWABLE,
            R.drawable.com_moengage_push_notification_large_icon,
            -1
        )
        // Goes through the COLOR branch, so this is the colour's resource id, not an ARGB value.
        val color = getResource(
            resources,
            COLOR,
            R.color.com_moengage_push_notification_color,
            -1
        )
        val showMultipleInDrawer = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_push_multiple_notification_in_drawer_enabled,
            false
        )
        val buildingBackStack = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_push_building_back_stack_enabled,
            true
        )
        val largeIconDisplayOptionEnabled = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_push_large_icon_display_enabled,
            true
        )
        val directCallbackOnHeadsupAction = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_push_direct_posting_for_heads_up_enabled,
            false
        )
        return NotificationConfig(
            smallIcon,
            largeIcon,
            color,
            showMultipleInDrawer,
            buildingBackStack,
            largeIconDisplayOptionEnabled,
            directCallbackOnHeadsupAction
        )
    }

    /**
     * Reads the project id string as it stands, with no validation.
     */
    private fun getProjectConfig(resources: Resources): ProjectConfig {
        val projectId = getResource(
            resources,
            STRING,
            R.string.com_moengage_core_project_id,
            ""
        )
        return ProjectConfig(projectId)
    }

    /**
     * Reads the token retry interval, then builds the notification, FCM and PushKit sub-configs
     * and nests them inside PushConfig.
     */
    private fun getPushConfig(resources: Resources): PushConfig {
        val pushTokenMaxRetryInterval = getResource(
            resources,
            LONG,
            R.integer.com_moengage_push_notification_token_retry_interval,
            20L
        )
        val notificationConfig = getNotificationConfig(resources)
        val fcmConfig = getFcmConfig(resources)
        val pushKitConfig = getPushKitConfig(resources)
        return PushConfig(
            pushTokenMaxRetryInterval,
            notificationConfig,
            fcmConfig,
            pushKitConfig
        )
    }

    /**
     * Reads a single registration flag for PushKit.
     */
    private fun getPushKitConfig(resources: Resources): PushKitConfig {
        val isRegistrationEnabled = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_push_kit_registration_enabled,
            false
        )
        return PushKitConfig(isRegistrationEnabled)
    }

    /**
     * Reads whether the RTT background sync runs.
     */
    private fun getRttConfig(resources: Resources): RttConfig {
        val enableBackgroundSync = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_rtt_background_sync_enabled,
            true
        )
        return RttConfig(enableBackgroundSync)
    }

    /**
     * Pairs the package-filtering flag with the set of allowed packages used for screen tracking.
     */
    private fun getScreenNameTrackingConfig(resources: Resources): ScreenNameTrackingConfig {
        val isPackageFilteringEnabled = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_core_screen_tracking_package_filtering_enabled,
            false
        )
        // Read as a set, so any duplicate package names in the array collapse to one entry.
        val packages = getResource(
            resources,
            STRING_SET,
            R.array.com_moengage_core_screen_tracking_whitelisted_packages,
            MoEDefaultConfig.TRACKING_CONFIG_WHITE_LISTED_PACKAGES
        )
        return ScreenNameTrackingConfig(isPackageFilteringEnabled, packages)
    }

    /**
     * Reads a single flag for encrypting stored data.
     */
    private fun getStorageEncryptionConfig(resources: Resources): StorageEncryptionConfig {
        val isEnabled = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_core_storage_encryption_enabled,
            false
        )
        return StorageEncryptionConfig(isEnabled)
    }

    /**
     * Wraps the storage encryption settings in the outer storage security config.
     */
    private fun getStorageSecurityConfig(resources: Resources): StorageSecurityConfig {
        val storageEncryptionConfig = getStorageEncryptionConfig(resources)
        return StorageSecurityConfig(storageEncryptionConfig)
    }

    /**
     * Combines two tracking flags and the list of activities opted out of screen tracking with the
     * nested screen-name tracking config.
     */
    private fun getTrackingOptOutConfig(resources: Resources): TrackingOptOutConfig {
        val enableAndroidIdTracking = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_core_carrier_tracking_enabled,
            true
        )
        val deviceAttributeTracking = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_core_device_attribute_tracking_enabled,
            true
        )
        // Read as a list, so the order and any duplicates in the array are kept.
        val optedOutActivities = getResource(
            resources,
            STRING_LIST,
            R.array.com_moengage_core_screen_tracking_opt_out_activities,
            MoEDefaultConfig.TRACKING_CONFIG_DEFAULT_OPTED_OUT_ACTIVITIES
        )
        val screenNameTrackingConfig = getScreenNameTrackingConfig(resources)
        return TrackingOptOutConfig(
            enableAndroidIdTracking,
            deviceAttributeTracking,
            optedOutActivities,
            screenNameTrackingConfig
        )
    }

    /**
     * Reads whether user registration is enabled.
     */
    private fun getUserRegistrationConfig(resources: Resources): UserRegistrationConfig {
        val isUserRegistrationEnabled = getResource(
            resources,
            BOOLEAN,
            R.bool.com_moengage_core_user_registration_enabled,
            false
        )
        return UserRegistrationConfig(isUserRegistrationEnabled)
    }

    /**
     * Produces the complete config. The workspace id is checked before any other resource is read,
     * so a missing id fails fast with a clear message.
     */
    fun getInitConfig(): InitConfig {
        val workspaceId = getWorkspaceId()
        // isBlank rejects both empty and whitespace-only ids.
        if (workspaceId.isBlank()) {
            throw ConfigurationMismatchError("Workspace id can't be empty")
        }
        val initConfig = InitConfig(workspaceId)

        // One Resources instance is shared by all section readers in this call.
        val resources = context.resources
        // A data center outside 1 to 6 throws here, so no partially filled InitConfig is ever
        // returned.
        initConfig.dataCenter = getDataCenter(resources)
        initConfig.cardConfig = getCardConfig(resources)
        initConfig.push = getPushConfig(resources)
        initConfig.log = getLogConfig(resources)
        initConfig.trackingOptOut = getTrackingOptOutConfig(resources)
        initConfig.rtt = getRttConfig(resources)
        initConfig.inApp = getInAppConfig(resources)
        initConfig.dataSync = getDataSyncConfig(resources)
        initConfig.integrationPartner = getIntegrationPartner(resources)
        initConfig.storageSecurityConfig = getStorageSecurityConfig(resources)
        initConfig.networkRequestConfig = getNetworkRequestConfig(resources)
        initConfig.userRegistrationConfig = getUserRegistrationConfig(resources)
        initConfig.environmentConfig = getEnvironmentConfig(resources)
        // Marks the config as coming from resource files, so later code can tell it apart from one
        // built another way.
        initConfig.source = InitialisationConfigSource.FILE
        initConfig.projectConfig = getProjectConfig(resources)

        return initConfig
    }

    /**
     * Public so callers can read the workspace id on its own. It is not checked here; only
     * getInitConfig rejects a blank id.
     */
    fun getWorkspaceId(): String {
        return getResource(
            context.resources,
            STRING,
            R.string.com_moengage_core_workspace_id,
            ""
        )
    }

    /**
     * Reads the switch that decides whether file-based initialisation is used.
     */
    fun isFileBasedInitialisationEnabled(): Boolean {
        return getResource(
            context.resources,
            BOOLEAN,
            R.bool.com_moengage_core_file_based_initialisation_enabled,
            true
        )
    }
}
