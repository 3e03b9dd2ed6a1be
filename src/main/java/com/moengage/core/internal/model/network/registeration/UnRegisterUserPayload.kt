package com.moengage.core.internal.model.network.registeration

import com.moengage.core.internal.model.network.data.DeviceMeta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Data class for the UnRegister API payload.
 *
 * @property meta device meta information.
 * @property queryParams additional query params sent along with the request.
 */
@Serializable
internal data class UnRegisterUserPayload(
    val meta: DeviceMeta,

    @SerialName("query_params")
    val queryParams: JsonObject
)
