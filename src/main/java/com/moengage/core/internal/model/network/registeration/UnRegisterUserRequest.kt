package com.moengage.core.internal.model.network.registeration

import com.moengage.core.internal.model.network.BaseRequest

/**
 * Data class for unregister user request params.
 *
 * @property baseRequest Base Request params
 * @property requestId specifies the request unique identifier.
 * @property payload the data sent to server
 */
internal data class UnRegisterUserRequest(
    val baseRequest: BaseRequest,
    val requestId: String,
    val payload: UnRegisterUserPayload,
    val data: String,
) : BaseRequest(baseRequest)
