/*
 * Inline value class wrapping one String, usually kept unboxed as that String at runtime.
 */
package com.moengage.core.internal.model.network.config

@JvmInline
value class ConfigApiResponseData(val data: String)
