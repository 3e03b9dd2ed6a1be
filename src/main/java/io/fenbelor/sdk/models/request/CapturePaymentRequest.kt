package io.fenbelor.sdk.models.request

import io.fenbelor.sdk.models.PaymentStatus
import io.fenbelor.sdk.models.PaymentType

/** A payment to capture; a null type or status is sent as DEFAULT / PAYMENT_COMPLETED. */
data class CapturePaymentRequest(
    val paymentId: String?,
    val userId: String?,
    val amount: Double,
    val type: PaymentType? = PaymentType.DEFAULT,
    val status: PaymentStatus? = PaymentStatus.PAYMENT_COMPLETED,
    val eventData: Map<String, Any?>? = null
)
