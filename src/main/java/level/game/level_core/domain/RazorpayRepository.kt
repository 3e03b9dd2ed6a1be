/*
 * Suspending Razorpay operations for plans, orders, subscriptions and payments, each giving back a
 * Result so callers check success or failure on the returned value.
 */
package level.game.level_core.domain

import level.game.level_core.data.Order
import level.game.level_core.data.Payment
import level.game.level_core.data.PlanCollection
import level.game.level_core.data.Subscription

interface RazorpayRepository {
    suspend fun getPlans(): Result<PlanCollection>

    suspend fun createOrder(
        amount: Long,
        currency: String,
        receipt: String,
        notes: Map<String, String>
    ): Result<Order>

    /**
     * customerId is nullable, so a subscription can be requested without a customer.
     */
    suspend fun createSubscription(
        planId: String,
        totalCount: Int,
        customerId: String?,
        notes: Map<String, String>
    ): Result<Subscription>

    suspend fun fetchPayment(paymentId: String): Result<Payment>

    suspend fun capturePayment(
        paymentId: String,
        amount: Long
    ): Result<Payment>

    /**
     * Each refund carries its own amount and a notes map.
     */
    suspend fun refundPayment(
        paymentId: String,
        amount: Long,
        notes: Map<String, String>
    ): Result<Payment>

    suspend fun cancelSubscription(
        subscriptionId: String
    ): Result<Subscription>
}
