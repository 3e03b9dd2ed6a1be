/*
 * Holds a nullable URI prefix set at construction and a mutable url that starts null.
 */
package com.zalvivio.sdk.dynamic_link

class DesktopParameters(val uriPrefix: String?) {
    var url: String? = null


    class Builder
}
