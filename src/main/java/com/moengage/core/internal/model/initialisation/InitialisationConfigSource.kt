/*
 * Enumerates exactly two origins, SOURCE_CODE and FILE, with no members beyond those constants.
 */
package com.moengage.core.internal.model.initialisation

enum class InitialisationConfigSource {
    SOURCE_CODE,
    FILE
}
