package com.moengage.core.internal.model.network.registeration

import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.model.network.data.DeviceDataPayload

/**
 * Data class for register user request params.
 *
 * @property baseRequest Base Request params
 * @property requestId specifies the request unique identifier.
 * @property payload the data send to server
 */
internal data class RegisterUserRequest(
    val baseRequest: BaseRequest,
    val requestId: String,
    val payload: DeviceDataPayload,
    val data: String
) : BaseRequest(baseRequest)
