package io.fenbelor.sdk.models

/** State of a captured payment; value is the name sent to the service. */
enum class PaymentStatus(val value: String) {
    PAYMENT_INITIATED("PAYMENT_INITIATED"),
    PAYMENT_COMPLETED("PAYMENT_COMPLETED"),
    PAYMENT_FAILED("PAYMENT_FAILED"),
    PAYMENT_CANCELLED("PAYMENT_CANCELLED")
}
