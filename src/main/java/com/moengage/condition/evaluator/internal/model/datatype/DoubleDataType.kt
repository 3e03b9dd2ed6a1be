/*
 * Wraps a Double and compares it with plain ==, > and < against expected numbers.
 */
package com.moengage.condition.evaluator.internal.model.datatype

internal class DoubleDataType(override val value: Double) : DataType<Double> {

    override fun isEqual(expected: Double): Boolean {
        return value == expected
    }

    fun isGreaterThan(expected: Double): Boolean {
        return value > expected
    }

    fun isLessThan(expected: Double): Boolean {
        return value < expected
    }

    fun isInBetween(lowerRange: Double, upperRange: Double): Boolean {
        // The range is open except at lowerRange: with range 5.0 to 10.0, 5.0 passes via isEqual
        // while 10.0 fails.
        return (isGreaterThan(lowerRange) && isLessThan(upperRange)) || isEqual(lowerRange)
    }
}
