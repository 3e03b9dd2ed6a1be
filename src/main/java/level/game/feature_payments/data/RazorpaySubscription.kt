/*
 * Holds one subscription record as Gson reads it from JSON. Each property takes the snake_case key
 * named in its SerializedName annotation, so a Kotlin property can be renamed without changing the
 * JSON it maps to.
 */
package level.game.feature_payments.data

import com.google.gson.annotations.SerializedName

/**
 * The Long and Int fields take the JSON numbers as they arrive, with no unit conversion. Gson
 * fills notes with strings, numbers, booleans, lists or nested maps according to the JSON, and the
 * nullable types mark the fields declared to allow null.
 */
data class RazorpaySubscription(
    @SerializedName("id") val id: String,
    @SerializedName("entity") val entity: String,
    @SerializedName("plan_id") val planId: String,
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("status") val status: String,
    @SerializedName("current_start") val currentStart: Long,
    @SerializedName("current_end") val currentEnd: Long,
    @SerializedName("ended_at") val endedAt: Long?,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("notes") val notes: Map<String, Any>?,
    @SerializedName("charge_at") val chargeAt: Long,
    @SerializedName("start_at") val startAt: Long,
    @SerializedName("end_at") val endAt: Long,
    @SerializedName("auth_attempts") val authAttempts: Int,
    @SerializedName("total_count") val totalCount: Int,
    @SerializedName("paid_count") val paidCount: Int,
    @SerializedName("customer_notify") val customerNotify: Boolean,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("expire_by") val expireBy: Long?,
    @SerializedName("short_url") val shortUrl: String?,
    @SerializedName("has_scheduled_changes") val hasScheduledChanges: Boolean,
    @SerializedName("change_scheduled_at") val changeScheduledAt: Long?,
    @SerializedName("source") val source: String,
    @SerializedName("offer_id") val offerId: String?,
    @SerializedName("remaining_count") val remainingCount: Int,
    @SerializedName("cancel_at_cycle_end") val cancelAtCycleEnd: Boolean,
    @SerializedName("cancelled_at") val cancelledAt: Long
)
