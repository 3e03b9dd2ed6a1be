// Stand-in for the MoEngage SDK (no registry here serves it): Properties, the attributes an event
// carries.
package com.moengage.core

class Properties {
    private val attributes = LinkedHashMap<String, Any?>()

    fun addAttribute(attributeName: String, attributeValue: Any?): Properties {
        if (attributeName.isNotBlank()) attributes[attributeName.trim()] = attributeValue
        return this
    }

    /** A copy of the attributes added so far, in order. */
    fun getAttributes(): Map<String, Any?> = LinkedHashMap(attributes)
}
