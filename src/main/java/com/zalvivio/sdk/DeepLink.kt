/*
 * Holds a resolved deep link: its URI, optional parameters and deferred flag, plus the URI's query
 * parsed into a map by Util.queryToMap at construction.
 */
package com.zalvivio.sdk

import java.util.LinkedHashMap

class DeepLink(uri: String, parameters: Map<*, *>?, isDeferred: Boolean) {
        val uri: String
        val parameters: Map<*, *>?
        val queryParams: LinkedHashMap<*, *>
        val isDeferred: Boolean

        init {
            this.uri = uri
            this.parameters = parameters
            this.isDeferred = isDeferred
            this.queryParams = Util.queryToMap(uri)
        }
    }
