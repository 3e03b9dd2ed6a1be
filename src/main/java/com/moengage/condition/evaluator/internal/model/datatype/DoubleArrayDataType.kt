package com.moengage.condition.evaluator.internal.model.datatype

import com.moengage.condition.evaluator.internal.model.ArrayFilterType

/**
 * Each isX(expected, filter) below returns early on the first deciding element. On an empty list,
 * ALL_OF gives true and ANY_OF gives false. NONE never matches.
 */
internal class DoubleArrayDataType(override val value: List<DoubleDataType>) : DataType<List<DoubleDataType>> {
    override fun isEqual(expected: List<DoubleDataType>): Boolean {
        if (value.size != expected.size) return false
        // The check ignores order but does not count duplicates. [1.0, 1.0] equals [1.0, 2.0]
        // because every element of value appears somewhere in expected and the sizes match.
        return value.all { expected.any { expectedValue -> expectedValue.value == it.value } }
    }

    fun isGreaterThan(expected: Double, arrayFilterType: ArrayFilterType): Boolean {
        value.forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    // Will return true only if all of them are satisfying.
                    if (!it.isGreaterThan(expected)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    // Will return true if any one of them is satisfying
                    if (it.isGreaterThan(expected)) return true
                }

                ArrayFilterType.NONE -> {
                    // Do Nothing.
                }
            }
        }
        // Reaching this line means no element decided the result early. That means "all passed"
        // for ALL_OF, and "none passed" for ANY_OF and NONE.
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun isLessThan(expected: Double, arrayFilterType: ArrayFilterType): Boolean {
        value.forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    // Will return true only if all of them are satisfying.
                    if (!it.isLessThan(expected)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    // Will return true if any one of them is satisfying
                    if (it.isLessThan(expected)) return true
                }

                ArrayFilterType.NONE -> {
                    // Do Nothing.
                }
            }
        }

        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun isEqual(
        expected: Double,
        arrayFilterType: ArrayFilterType
    ): Boolean {
        value.forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    // Will return true only if all of them are satisfying.
                    if (!it.isEqual(expected)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    // Will return true if any one of them is satisfying
                    if (it.isEqual(expected)) return true
                }

                ArrayFilterType.NONE -> {
                    // Do Nothing.
                }
            }
        }

        return arrayFilterType == ArrayFilterType.ALL_OF
    }
    /**
     * Each element uses DoubleDataType.isInBetween, so the lower bound counts and the upper bound
     * does not.
     */
    fun isInBetween(
        lowerRange: Double,
        upperRange: Double,
        arrayFilterType: ArrayFilterType
    ): Boolean {
        value.forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    // Will return true only if all of them are satisfying.
                    if (!it.isInBetween(lowerRange, upperRange)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    // Will return true if any one of them is satisfying
                    if (it.isInBetween(lowerRange, upperRange)) return true
                }

                ArrayFilterType.NONE -> {
                    // Do Nothing.
                }
            }
        }

        return arrayFilterType == ArrayFilterType.ALL_OF
    }
}
