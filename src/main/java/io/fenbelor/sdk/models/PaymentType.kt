package io.fenbelor.sdk.models

/** Kind of a captured payment; value is the name sent to the service. */
enum class PaymentType(val value: String) {
    DEFAULT("DEFAULT"),
    ONE_TIME("ONE_TIME"),
    RECURRING("RECURRING"),
    WALLET_TOPUP("WALLET_TOPUP"),
    FUNDS_WITHDRAWAL("FUNDS_WITHDRAWAL"),
    SUBSCRIPTION_CREATED("SUBSCRIPTION_CREATED"),
    FIRST_PAYMENT("FIRST_PAYMENT"),
    SUBSCRIPTION_RENEWED("SUBSCRIPTION_RENEWED")
}
