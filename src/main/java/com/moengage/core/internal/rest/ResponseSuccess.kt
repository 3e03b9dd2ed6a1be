/*
 * Holds a successful response's body as a string, with its headers, and serializes it under the
 * name success.
 */
package com.moengage.core.internal.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("success")
internal class ResponseSuccess(
    val data: String,
    override val responseHeaders: Map<String, List<String>>
) : NetworkResponse() {

    /**
     * Uses an empty header map when only the body is given.
     */
    constructor(data: String) : this(data, emptyMap())
}
