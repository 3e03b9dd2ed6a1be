package com.moengage.condition.evaluator.internal.model.datatype

import com.moengage.condition.evaluator.internal.model.ArrayFilterType

/**
 * The filter rules match the numeric array. On an empty list, ALL_OF is true and ANY_OF is false.
 * NONE always returns false.
 */
internal class StringArrayDataType(private val values: List<StringDataType>) : DataType<List<StringDataType>> {
    override val value: List<StringDataType>
        get() = values

    override fun isEqual(expected: List<StringDataType>): Boolean {
        if (value.size != expected.size) return false
        // Order and duplicates are ignored here, so ["a", "a"] equals ["a", "b"].
        return value.all { expected.any { expectedValue -> expectedValue.value == it.value } }
    }

    /**
     * This defaults to ANY_OF, so one matching element is enough. Only the element side passes
     * through StringDataType.value, and expectedValues is compared exactly as given.
     */
    fun isEqual(
        expectedValues: String,
        arrayFilterType: ArrayFilterType = ArrayFilterType.ANY_OF
    ): Boolean {
        value.forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    // Will return true only if all of them are satisfying.
                    if (!it.isEqual(expectedValues)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    // Will return true if any one of them is satisfying
                    if (it.isEqual(expectedValues)) return true
                }

                ArrayFilterType.NONE -> {
                    // Do Nothing.
                }
            }
        }

        // Reaching this line means no element decided the result early. That gives true only for
        // ALL_OF.
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun startsWith(
        expectedValues: String,
        arrayFilterType: ArrayFilterType
    ): Boolean {
        value.forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    // Will return true only if all of them are satisfying.
                    if (!it.startsWith(expectedValues)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    // Will return true if any one of them is satisfying
                    if (it.startsWith(expectedValues)) return true
                }

                ArrayFilterType.NONE -> {
                    // Do Nothing.
                }
            }
        }

        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun endsWith(
        expectedValues: String,
        arrayFilterType: ArrayFilterType
    ): Boolean {
        value.forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    // Will return true only if all of them are satisfying.
                    if (!it.endsWith(expectedValues)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    // Will return true if any one of them is satisfying
                    if (it.endsWith(expectedValues)) return true
                }

                ArrayFilterType.NONE -> {
                    // Do Nothing.
                }
            }
        }

        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun contains(
        expectedValues: String,
        arrayFilterType: ArrayFilterType
    ): Boolean {
        value.forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    // Will return true only if all of them are satisfying.
                    if (!it.contains(expectedValues)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    // Will return true if any one of them is satisfying
                    if (it.contains(expectedValues)) return true
                }

                ArrayFilterType.NONE -> {
                    // Do Nothing.
                }
            }
        }

        return arrayFilterType == ArrayFilterType.ALL_OF
    }
}
