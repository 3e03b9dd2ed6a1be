/*
 * Holds a failed network response's error code, message and headers, and serializes it under the
 * name failure.
 */
package com.moengage.core.internal.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("failure")
internal class ResponseFailure(
    val errorCode: Int,
    val errorMessage: String,
    override val responseHeaders: Map<String, List<String>>
) : NetworkResponse() {

    /**
     * Fills in an empty header map when only the code and message are given.
     */
    constructor(errorCode: Int, errorMessage: String) : this(errorCode, errorMessage, emptyMap())
}
