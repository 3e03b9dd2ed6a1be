package io.fenbelor.sdk.models.request

/** A previously captured payment to remove. */
data class RemovePaymentRequest(
    val paymentId: String?,
    val userId: String?
)
