package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class SupportedOperator {

    /**
     * This operator will help validate if the parameter holds a value similar to the specified condition.
     */
    @SerialName("is")
    EQUAL_TO,

    /**
     * This operator will help validate if the parameter has a value less than the specified condition.
     */
    @SerialName("lessThan")
    LESS_THAN,

    /**
     * This operator will help validate if the parameter has a value greater than the specified condition.
     */
    @SerialName("greaterThan")
    GREATER_THAN,

    /**
     * This operator will help validate whether the parameter holds a value between the specified range of values.
     */
    @SerialName("between")
    BETWEEN,

    /**
     * This operator will help validate whether the parameter holds any of the values out of multiple specified
     * conditions.
     */
    @SerialName("in")
    IN,

    /**
     * It will be useful to validate whether a field exists or not.
     */
    @SerialName("exists")
    EXISTS,

    /**
     * It will be useful to validate whether a parameter contains a specified condition.
     *
     */
    @SerialName("contains")
    CONTAINS,

    /**
     * It will be useful to validate whether a parameter contains any of the specified conditions.
     */
    @SerialName("containsInTheFollowing")
    CONTAINS_IN_THE_FOLLOWING,

    /**
     * It will be useful to validate whether the parameter starts with the specified condition.
     */
    @SerialName("startsWith")
    STARTS_WITH,

    /**
     * It will be useful to validate whether the parameter starts with any one of the multiple specified conditions.
     */
    @SerialName("startsWithInTheFollowing")
    STARTS_WITH_IN_THE_FOLLOWING,

    /**
     * It will be useful to validate whether the parameter ends with the specified condition.
     */
    @SerialName("endsWith")
    ENDS_WITH,

    /**
     * It will be useful to validate whether the parameter ends with any one of the multiple specified conditions.
     */
    @SerialName("endsWithInTheFollowing")
    ENDS_WITH_IN_THE_FOLLOWING,

    /**
     * It will be useful to validate whether specified duration has elapsed, starting from the present time and moving
     * backward.
     * For example: The user performed his action until 3 hours ago.
     */
    @SerialName("inTheLast")
    IN_THE_LAST,

    /**
     * It will be useful to validate whether specified duration has elapsed from the present time and continuing
     * into the future.
     * For example: The user will complete his action in upcoming 3 hours.
     */
    @SerialName("inTheNext")
    IN_THE_NEXT,

    /**
     * It will be used for only time stamp-based parameters. It will be useful for validating whether the parameter
     * occurs after the specified timestamp.
     * For example: The user performed his action after 6 pm on 12th October 2023.
     */
    @SerialName("after")
    AFTER,

    /**
     * It will be used for only time stamp-based parameters. It will be useful for validating whether the parameter
     * occurs before the specified timestamp.
     * For example: The user performed his action before 6 pm on 12th October 2023.
     */
    @SerialName("before")
    BEFORE,

    /**
     * It will be used for only time stamp-based parameters. It will be useful for validating whether the parameter
     * occurs on the same date as the specified timestamp.
     * For example: The user performed his action on 12th October 2023.
     */
    @SerialName("on")
    ON,

    /**
     * It will be used for only time stamp-based parameters. It will be useful for validating whether the parameter
     * occurs on Today.
     * For example: The user performed his action Today.
     */
    @SerialName("today")
    TODAY,

    /**
     * It will be useful to validate whether an object (collection type or primitive type) is empty.
     */
    @SerialName("empty")
    EMPTY,
}
