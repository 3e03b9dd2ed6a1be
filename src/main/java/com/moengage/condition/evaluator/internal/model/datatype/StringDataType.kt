/*
 * Holds a raw string and a case flag and derives value through getCaseSensitiveValue on every
 * read; each comparison matches that value against expected, which is used unchanged.
 */
package com.moengage.condition.evaluator.internal.model.datatype

import com.moengage.condition.evaluator.internal.getCaseSensitiveValue

internal data class StringDataType(
    private val rawValue: String,
    private val isCaseSensitive: Boolean
) : DataType<String> {
    override val value: String
        get() = rawValue.getCaseSensitiveValue(isCaseSensitive)

    override fun isEqual(expected: String): Boolean {
        return value == expected
    }

    fun startsWith(expected: String): Boolean {
        // ignoreCase is false, so any case handling comes only from how value was derived.
        return value.startsWith(expected, ignoreCase = false)
    }

    fun endsWith(expected: String): Boolean {
        return value.endsWith(expected, ignoreCase = false)
    }

    fun contains(expected: String): Boolean {
        return value.contains(expected, ignoreCase = false)
    }

    override fun toString(): String {
        return "StringDataType(value=$rawValue, isCaseSensitive=$isCaseSensitive)"
    }
}
