/*
 * Defines the string keys, event names, request and header names, limits and default flags shared
 * across the core module, plus one set of event names. Because of the file-level JvmName, Java
 * callers reach every top-level member here as a static member of CoreConstants. Only
 * DEFAULT_GDPR_WHITELIST_EVENTS is a runtime value; everything else is a compile-time constant
 * inlined into each caller. The whitelist spells many event names as literal strings instead of
 * referencing the constants below, so changing one of those event values means editing the
 * matching literal in that set too.
 */
@file:JvmName("CoreConstants")

package com.moengage.core.internal

/**
 * These stored key strings do not always match the constant names, for example FROM_VERSION is
 * "VERSION_FROM" and TIME_OF_UPDATE is "UPDATED_ON", so always use the constant rather than
 * retyping the literal.
 */
const val VERSION = "VERSION"
const val BASE_TAG = "MoEngage"
const val MODULE_TAG = "Core_"
const val FROM_VERSION = "VERSION_FROM"
const val TO_VERSION = "VERSION_TO"
const val TIME_OF_INSTALL = "INSTALLED_TIME"
const val TIME_OF_UPDATE = "UPDATED_ON"

// Maximum Test Device Time
const val MAX_TEST_DEVICE_TIME = 60L

// Debug Identifier
const val DEBUG_BUILD_IDENTIFIER = "_DEBUG"

// App id token being used as Unique identifier
const val KEY_MOENGAGE_UNIQUE_ID = "APP_UUID"

// This is the event name used during the App install process
const val EVENT_APP_INSTALL = "INSTALL"

// This is the event name used during the update process
const val EVENT_APP_UPDATE = "UPDATE"

/**
 * "TOKEN_EVENT" is also written as a literal inside DEFAULT_GDPR_WHITELIST_EVENTS, so a new value
 * here must be copied there as well.
 */
const val TOKEN_EVENT = "TOKEN_EVENT"
const val EVENT_LOGOUT = "MOE_LOGOUT"

// InApp Events
const val EVENT_IN_APP_SHOWN = "MOE_IN_APP_SHOWN"
/**
 * The shown, clicked, dismissed and auto-dismiss in-app names all appear as literals in the GDPR
 * whitelist set below.
 */
const val EVENT_IN_APP_CLICKED = "MOE_IN_APP_CLICKED"
const val EVENT_IN_APP_DISMISSED = "MOE_IN_APP_DISMISSED"
const val EVENT_IN_APP_AUTO_DISMISS = "MOE_IN_APP_AUTO_DISMISS"

// Inbox card event names
const val EVENT_CARD_IMPRESSION = "MOE_CARD_IMPRESSION"
/**
 * The card impression, clicked and dismissed names are repeated as literals in
 * DEFAULT_GDPR_WHITELIST_EVENTS.
 */
const val EVENT_CARD_CLICKED = "MOE_CARD_CLICKED"
const val EVENT_CARD_DISMISSED = "MOE_CARD_DISMISSED"

// Inbox event names
const val EVENT_CARD_DELIVERED = "MOE_CARD_DELIVERED"
/**
 * The constant name says inbox open, but the value is "MOE_CARD_INBOX_CLICKED"; the whitelist set
 * holds the same literal.
 */
const val EVENT_INBOX_OPEN = "MOE_CARD_INBOX_CLICKED"

// Rating Event
const val EVENT_APP_RATED = "MOE_APP_RATED"

const val EVENT_ACTION_DEVICE_ATTRIBUTE = "EVENT_ACTION_DEVICE_ATTRIBUTE"
const val EVENT_ACTION_USER_ATTRIBUTE = "EVENT_ACTION_USER_ATTRIBUTE"

// Locale keys
const val LOCALE_LANGUAGE = "LOCALE_LANGUAGE"
const val LOCALE_LANGUAGE_DISPLAY = "LOCALE_LANGUAGE_DISPLAY"
const val LOCALE_LANGUAGE_ISO3 = "LOCALE_LANGUAGE_ISO3"
const val LOCALE_COUNTRY = "LOCALE_COUNTRY"
const val LOCALE_COUNTRY_DISPLAY = "LOCALE_COUNTRY_DISPLAY"
const val LOCALE_COUNTRY_ISO3 = "LOCALE_COUNTRY_ISO3"
const val LOCALE_DISPLAY = "LOCALE_DISPLAY"

// User attribute keys
const val USER_ATTRIBUTE_UNIQUE_ID = "USER_ATTRIBUTE_UNIQUE_ID"
const val USER_ATTRIBUTE_USER_MOBILE = "USER_ATTRIBUTE_USER_MOBILE"
const val USER_ATTRIBUTE_USER_FIRST_NAME = "USER_ATTRIBUTE_USER_FIRST_NAME"
const val USER_ATTRIBUTE_USER_LAST_NAME = "USER_ATTRIBUTE_USER_LAST_NAME"
const val USER_ATTRIBUTE_SEGMENT_ID = "USER_ATTRIBUTE_SEGMENT_ID"
const val USER_ATTRIBUTE_USER_EMAIL = "USER_ATTRIBUTE_USER_EMAIL"
const val USER_ATTRIBUTE_USER_BDAY = "USER_ATTRIBUTE_USER_BDAY"
const val USER_ATTRIBUTE_USER_NAME = "USER_ATTRIBUTE_USER_NAME"
/**
 * Unlike the other user attribute keys, this value is lowercase and has no USER_ATTRIBUTE_ prefix,
 * so pattern-based handling of these keys would not match it.
 */
const val USER_ATTRIBUTE_USER_LOCATION = "last_known_location"
const val USER_ATTRIBUTE_USER_GENDER = "USER_ATTRIBUTE_USER_GENDER"
/**
 * The value drops the USER_ATTRIBUTE_ prefix that the constant name carries.
 */
const val USER_ATTRIBUTE_USER_PUSH_PREFERENCE = "USER_PUSH_PREFERENCE"

// mParticle Support
const val USER_ATTRIBUTE_M_PARTICLE_ID = "USER_ATTRIBUTE_MPARTICLE_ID"

// RSA public key used for encryption
const val RSA_ENCRYPTION_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuejZIFAZj58pWiERt2wmXqdJEJ9Vs3x0ipfO8rncfnUF5OtP1pk0biHuSHi2PWtFd25gmvVlGA8tydOn/eUGsB0Sw8vtTe7/TD+jbz0afS9cqRKAwatVEV7dEdxpYREeyXLb83sXAvfTqnv+C8OyEieWKopbL+3oALMg/4t5QebB90jOaPavFbWyBPpSwDjdI2eMZP82ZQr6Micx3aTKvTCp89Tz5ZqfyUqH6E9ybaneATFMM4gno174+fz1IjJ8G0k/p55/OM+lNFDspfH2qBdnmdZU4IPqd0IcicG5Z1fDeRvhLi6XAto2WSiRoC8wYrvOCkdZLa+DOQErQVph5wIDAQAB"

// App exit event
const val MOE_APP_EXIT_EVENT = "MOE_APP_EXIT"

// Time interval in milli seconds to sync config API
const val CONFIG_API_SYNC_DELAY = 60 * 60 * 1000L

// Time interval in milli seconds to sync config API in the background
const val CONFIG_API_BACKGROUND_MODE_SYNC_DELAY = 12 * 60 * 60 * 1000L

const val HEADER_JWTOKEN = "JWToken"

// Coupon Code
const val EVENT_ACTION_COUPON_CODE_COPY = "EVENT_ACTION_COUPON_CODE_COPY"
const val ATTRIBUTE_COUPON_CODE = "coupon_code"

// This is the event name used for the install referrer
const val INSTALL_REFERRER_EVENT = "MOE_INSTALL_REFERRER"

// Minimum delay to get authority since time last authority fetched
const val AUTHORITY_SYNC_DELAY_TIME = 60 * 60 * 1000

// For experiment events
const val EVENT_NAME_EXPERIENCE_SHOWN = "MOE_PERSONALIZATION_MESSAGE_SHOWN"
const val EVENT_NAME_EXPERIENCE_CLICKED = "MOE_PERSONALIZATION_MESSAGE_CLICKED"
const val EVENT_NAME_OFFERING_SHOWN = "MOE_OFFERING_SHOWN"
const val EVENT_NAME_OFFERING_CLICKED = "MOE_OFFERING_CLICKED"
/**
 * Lowercase attribute key, separate from the uppercase experience and offering event names above
 * it.
 */
const val ATTRIBUTE_WIDGET_ID = "widget_id"

//FIRE TV identifier
const val FIRE_TV_IDENTIFIER = "amazon.hardware.fire_tv"
/**
 * Internal, so it is visible only inside this module, unlike the public constants around it.
 */
internal const val MOENGAGE_PACKAGE_IDENTIFIER = "com.moengage"

// Activity start event
const val EVENT_ACTIVITY_NAME = "ACTIVITY_NAME"
const val EVENT_ACTION_ACTIVITY_START = "EVENT_ACTION_ACTIVITY_START"

// App State
const val APPLICATION_STATE = "appState"
/**
 * These are the two values paired with the APPLICATION_STATE key.
 */
const val APPLICATION_STATE_FOREGROUND = "foreground"
const val APPLICATION_STATE_BACKGROUND = "background"

// Device Attributes
const val DEVICE_ATTRIBUTE_NOTIFICATION_PERMISSION_STATE = "moe_push_opted"
const val DEVICE_ATTRIBUTE_DEVICE_TYPE = "deviceType"

// first install device attributes
const val PLATFORM_VALUE_TV = "TV"
/**
 * PLATFORM_VALUE_TV and PLATFORM_VALUE_ANDROID are platform values, while the two OS_TYPE
 * constants tell the TV operating systems apart.
 */
const val PLATFORM_VALUE_ANDROID = "ANDROID"
const val OS_TYPE_ANDROID_TV = "AndroidTV"
const val OS_TYPE_FIRE_TV = "FireOS"

// channel specific
const val MANUFACTURER_HUAWEI = "HUAWEI"
const val MANUFACTURER_VIVO = "VIVO"

// Push Service
const val PUSH_SERVICE_FCM = "FCM"
const val PUSH_SERVICE_MI_PUSH = "MI_PUSH"
/**
 * The Push Kit constant's value is "HMS_PUSH", not a string built from its name.
 */
const val PUSH_SERVICE_PUSH_KIT = "HMS_PUSH"

// Default GDPR Whitelist Events
val DEFAULT_GDPR_WHITELIST_EVENTS: Set<String> = setOf(
    "NOTIFICATION_RECEIVED_MOE",
    "NOTIFICATION_CLICKED_MOE",
    "EVENT_ACTION_COUPON_CODE_COPY",
    "TOKEN_EVENT",
    "MOE_IN_APP_SHOWN",
    "MOE_IN_APP_CLICKED",
    "MOE_IN_APP_AUTO_DISMISS",
    "MOE_IN_APP_DISMISSED",
    EVENT_APP_RATED,
    "MOE_CARD_DELIVERED",
    "MOE_CARD_IMPRESSION",
    "MOE_CARD_CLICKED",
    "MOE_CARD_DISMISSED",
    "MOE_CARD_INBOX_CLICKED",
    "NOTIFICATION_OFFLINE_MOE",
    "DT_CAMPAIGN_SCHEDULED",
    EVENT_ACTION_ACTIVITY_START,
    "MOE_APP_EXIT",
    "INSTALL",
    "UPDATE",
    EVENT_NAME_EXPERIENCE_SHOWN,
    EVENT_NAME_EXPERIENCE_CLICKED,
    EVENT_NAME_OFFERING_SHOWN,
    EVENT_NAME_OFFERING_CLICKED
)

// v2 Generic Param
const val GENERIC_PARAM_V2_KEY_UUID = "unique_id"
const val GENERIC_PARAM_V2_KEY_GAID = "moe_gaid"
const val GENERIC_PARAM_V2_KEY_FCM_PUSH_ID = "push_id"
/**
 * The key string stays "mi_push_id" even though the constant is named for a general OEM token.
 */
const val GENERIC_PARAM_V2_KEY_OEM_TOKEN = "mi_push_id"
const val GENERIC_PARAM_V2_KEY_PUSH_SERVER = "moe_push_ser"
const val GENERIC_PARAM_V2_KEY_ANDROID_ID = "android_id"
const val GENERIC_PARAM_V2_KEY_TIMESTAMP = "device_ts"
const val GENERIC_PARAM_V2_KEY_OS_VERSION = "os_ver"
const val GENERIC_PARAM_V2_KEY_APP_ID = "app_id"
const val GENERIC_PARAM_V2_KEY_SDK_VERSION = "sdk_ver"
const val GENERIC_PARAM_V2_KEY_APP_VERSION = "app_ver"
const val GENERIC_PARAM_V2_KEY_TIMEZONE = "device_tz"
const val GENERIC_PARAM_V2_KEY_TIMEZONE_OFFSET = "device_tz_offset"
const val GENERIC_PARAM_V2_KEY_APP_VERSION_NAME = "app_version_name"
const val GENERIC_PARAM_V2_KEY_OS = "os"
const val GENERIC_PARAM_V2_KEY_MODEL = "model"
/**
 * Uppercase MOE_ attribute keys, unlike the lowercase v2 generic parameter keys above.
 */
const val ATTR_IS_LAT = "MOE_ISLAT"

const val ATTR_MOE_GAID = "MOE_GAID"

// v1 Generic Params
const val GENERIC_PARAM_KEY_NW_TYPE = "networkType"
const val GENERIC_PARAM_KEY_OS_TYPE = "moe_os_type"

const val PARAM_DEVICE_DRM_ID = "moe_drm_id"

// Default state of device attribute tracking
const val DEFAULT_ANDROID_ID_TRACKING_STATE = false
/**
 * With these defaults, device ID tracking is on, while Android ID and GAID tracking are off.
 */
const val DEFAULT_DEVICE_ID_TRACKING_STATE = true
const val DEFAULT_GAID_TRACKING_STATE = false

// Reports processing count
const val REPORTS_BATCH_SIZE = 100

// Push payload in-app keys
const val PUSH_EXTRA_INAPP_META = "moe_inapp"
/**
 * Second in-app key read from push payloads, kept alongside PUSH_EXTRA_INAPP_META.
 */
const val PUSH_EXTRA_INAPP_LEGACY_META = "moe_inapp_cid"

// Notification Permission Events
const val EVENT_NOTIFICATION_PERMISSION_BLOCKED = "MOE_PUSH_PERMISSION_STATE_BLOCKED"
const val EVENT_NOTIFICATION_PERMISSION_ALLOWED = "MOE_PUSH_PERMISSION_STATE_ALLOWED"

// Notification Permission request attempt key
const val MOE_NOTIFICATION_PERMISSION_REQUEST_ATTEMPTED = "MOE_NOTIFICATION_PERMISSION_REQUEST_ATTEMPTED"

// Minimum delay in milli seconds for notification permission tracking
const val MINIMUM_DELAY_PERMISSION_TRACKING = 24 * 60 * 60 * 1000

// FileProvider suffix
const val MOE_FILE_PROVIDER_SUFFIX = ".moengage.provider"
/**
 * Caps notification permission requests at 2 attempts.
 */
const val MAX_REQUEST_NOTIFICATION_PERMISSION_ATTEMPT = 2

// Notifications
const val EVENT_NOTIFICATION_RECEIVED = "NOTIFICATION_RECEIVED_MOE"
/**
 * Received, clicked and offline are whitelisted as literals in DEFAULT_GDPR_WHITELIST_EVENTS. The
 * dismissed and shown notification events are not in that set.
 */
const val EVENT_NOTIFICATION_CLICKED = "NOTIFICATION_CLICKED_MOE"
const val EVENT_NOTIFICATION_DISMISSED = "MOE_NOTIFICATION_DISMISSED"
const val EVENT_NOTIFICATION_OFFLINE = "NOTIFICATION_OFFLINE_MOE"
const val EVENT_NOTIFICATION_SHOWN = "MOE_NOTIFICATION_SHOWN"

// Device Triggered Campaign
const val EVENT_CAMPAIGN_SCHEDULED = "DT_CAMPAIGN_SCHEDULED"

const val ATTR_INTEGRATIONS = "integrations"
const val ATTR_INTEGRATION_TYPE = "type"
const val ATTR_INTEGRATION_VERSION = "version"


// Request Params
const val ATTR_BATCH_ID = "bid"
/**
 * Short request body keys; "bid" is the batch identifier key.
 */
const val ATTR_SDK_IDENTIFIERS = "identifiers"
const val ATTR_SDK_META = "meta"


/**
 * Paired keys that name an identity's type and its value.
 */
const val DELETE_USER_KEY_IDENTITY_TYPE = "identity_type"
const val DELETE_USER_KEY_IDENTITY_VALUE = "identity_value"

const val UNIQUE_USER_IDENTIFIER = "uid"

// network request constants
internal const val NETWORK_AUTHORIZATION_VERSION = "v1"
/**
 * Header names for payload authorization and encryption; the version and algorithm values are
 * NETWORK_AUTHORIZATION_VERSION and NETWORK_API_ENCRYPTION_ALGO.
 */
internal const val HEADER_MOE_PAYLOAD_AUTH_VERSION = "MOENGAGE-AUTH-VERSION"
internal const val HEADER_MOE_PAYLOAD_ENC_KEY_VERSION = "MOE-PAYLOAD-ENC-KEY-VERSION"
internal const val HEADER_MOE_PAYLOAD_ENC_ALGO = "MOE-PAYLOAD-ENC-ALGO"
internal const val HEADER_MOE_PAYLOAD_AUTHORIZATION = "Authorization"
/**
 * Token type word used with the Authorization header.
 */
internal const val AUTHORIZATION_TOKEN_TYPE = "Bearer"

/**
 * Encryption algorithm label, separate from the "v1" authorization version.
 */
internal const val NETWORK_API_ENCRYPTION_ALGO = "V2"

/**
 * Upper bound of 5 threads for the background sync pool.
 */
internal const val MAX_THREAD_POOL_SIZE_BACK_GROUND_SYNC = 5

/**
 * Held as a fully qualified class name string rather than a class reference, so this file compiles
 * without that class on the classpath.
 */
internal const val KMM_CONDITION_EVALUATOR_CLASS_PATH = "com.moengage.condition.evaluator.ConditionEvaluator"
/**
 * Negative result codes; failure (-1) and a missing module (-2) must stay distinct so callers can
 * tell them apart.
 */
internal const val ENCRYPTION_FAIL = -1
internal const val ENCRYPTION_MODULE_MISSING = -2
internal const val ENCRYPTION_FAIL_MESSAGE = "Encryption failed!"

/**
 * At most 5 retries for device authentication.
 */
internal const val MAX_RETRY_COUNT_FOR_DEVICE_AUTHENTICATION = 5
/**
 * Default retry intervals as Long values, 10 for user registration and 60 for device
 * authorization.
 */
internal const val USER_REGISTRATION_CONFIG_DEFAULT_RETRY_INTERVAL = 10L
internal const val NETWORK_CONFIG_DEFAULT_DEVICE_AUTHORIZATION_RETRY_INTERVAL = 60L


/**
 * Short keys used inside request bodies.
 */
internal const val REQUEST_ATTR_DATA_TRACKING_PREFERENCE = "e_t_p"
internal const val REQUEST_ATTR_DEVICE_PREFERENCE = "dev_pref"
internal const val REQUEST_ATTR_QUERY_PARAMS = "query_params"
internal const val REQUEST_ATTR_REQUEST_TIME = "request_time"

internal const val RESPONSE_ATTR_MESSAGE = "message"


/**
 * Custom request header names for the request id and app key.
 */
internal const val REQUEST_HEADER_REQUEST_ID = "MOE-REQUEST-ID"
internal const val REQUEST_HEADER_APP_KEY = "MOE-APPKEY"


/**
 * Integration class names kept as strings, like the condition evaluator path, so neither library
 * is a compile-time dependency here.
 */
internal const val M_PARTICLE_KIT_CLASS_PATH = "com.moengage.mparticle.kits.MoEngageKit"
internal const val SEGMENT_DESTINATION_CLASS_PATH =
    "com.segment.analytics.kotlin.destinations.moengage.MoEngageDestination"

/**
 * The logout event attribute "type", with "forced" as its value for forced logouts.
 */
internal const val EVENT_ATTRIBUTE_NAME_LOGOUT_TYPE = "type"
internal const val EVENT_ATTRIBUTE_VALUE_LOGOUT_TYPE_FORCED = "forced"

internal const val EXTRA_IS_EMBEDDED_WEB_VIEW = "isEmbeddedWebView"

/**
 * Attribute key "flow".
 */
internal const val EVENT_ATTRIBUTE_FLOW = "flow"

// Campaign attributes
internal const val MOE_CAMPAIGN_ID = "campaign_id"
/**
 * Lowercase campaign id and name attribute keys.
 */
internal const val MOE_CAMPAIGN_NAME = "campaign_name"
