/*
 * Holds an iOS bundle id and an optional mutable url, initially null.
 */
package com.zalvivio.sdk.dynamic_link

class IosParameters(
    val bundleId : String
) {
    var url: String? = null

    class Builder {

    }
}
