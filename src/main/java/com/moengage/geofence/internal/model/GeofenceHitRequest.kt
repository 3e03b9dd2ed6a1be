/*
 * Geofence hit request that copies a base request's settings and adds the hit payload and a
 * close-connection flag.
 */
package com.moengage.geofence.internal.model

import com.moengage.core.internal.model.network.BaseRequest

internal class GeofenceHitRequest(
    request: BaseRequest,
    val payload: GeofenceHitPayload,
    shouldCloseConnectionAfterRequest: Boolean
) : BaseRequest(
    request = request, shouldCloseConnectionAfterRequest = shouldCloseConnectionAfterRequest
)
