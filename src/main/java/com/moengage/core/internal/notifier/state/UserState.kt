/*
 * Named user lifecycle and identity events that observers can be notified about.
 */
package com.moengage.core.internal.notifier.state

enum class UserState {
    LOGOUT_STARTED,
    LOGOUT_COMPLETED,
    USER_DELETED,
    USER_REGISTERED,
    USER_UN_REGISTERED,
    SESSION_CHANGED,
    USER_IDENTITY_SET,
    USER_IDENTITY_UPDATED,
    USER_UNIQUE_ID_SET
}
