/*
 * Implements the payment repository on top of RazorpayApiService. Each method moves to
 * Dispatchers.IO, sends a request made of a path, an HTTP verb and an optional JSON payload, turns
 * the response string into a domain object, and returns it in a Result. getPlans decodes through
 * the shared lenient json instance from kotlinx.serialization. The other methods read fields by
 * hand with org.json and use parseNotesObject for the notes map. Any exception from the request or
 * from parsing is caught and returned as Result.failure, so callers check the Result instead of
 * catching.
 */
package level.game.level_core.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import level.game.level_core.domain.RazorpayRepository
import org.json.JSONObject

class RazorpayRepositoryImpl(
    private val apiService: RazorpayApiService
) : RazorpayRepository {

    /**
     * Sends GET /plans and decodes the whole body into PlanCollection; a body that does not match
     * the serializer ends up as a failure.
     */
    override suspend fun getPlans(): Result<PlanCollection> = withContext(Dispatchers.IO) {
        try {
            val responseString = apiService.executeRequest("/plans", "GET")
            Result.success(json.decodeFromString(PlanCollection.serializer(), responseString))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Built once per repository instance. Only getPlans uses it; the other methods parse with
     * JSONObject instead.
     */
    private val json = Json {
        configureJson(this)
    }

    companion object {
        /**
         * Any builder passed in gets ignoreUnknownKeys, so response fields that the model classes
         * do not declare are skipped instead of failing decoding.
         */
        fun configureJson(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
        }
    }

    /**
     * Copies every key of the notes object into a Kotlin map; a missing notes object gives an
     * empty map, so callers never see null. For example, {"ref":"a1"} becomes mapOf("ref" to
     * "a1").
     */
    private fun parseNotesObject(jsonNotes: JSONObject?): Map<String, String> {
        if (jsonNotes == null) return emptyMap()
        val notesMap = mutableMapOf<String, String>()
        val keys = jsonNotes.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            notesMap[key] = jsonNotes.getString(key)
        }
        return notesMap
    }

    override suspend fun createOrder(
        amount: Long,
        currency: String,
        receipt: String,
        notes: Map<String, String>
    ): Result<Order> = withContext(Dispatchers.IO) {
        try {
            // Amount is sent as the Long passed in, unchanged. The notes key is left out entirely
            // when the map is empty rather than sent as an empty object.
            val payload = JSONObject().apply {
                put("amount", amount)
                put("currency", currency)
                put("receipt", receipt)
                if (notes.isNotEmpty()) {
                    put("notes", JSONObject(notes))
                }
            }

            val responseString = apiService.executeRequest("/orders", "POST", payload)
            val jsonResponse = JSONObject(responseString)

            // getString and getLong throw when a field is missing, so a response without id,
            // amount, currency or receipt becomes Result.failure. Notes alone is optional.
            val order = Order(
                id = jsonResponse.getString("id"),
                amount = jsonResponse.getLong("amount"),
                currency = jsonResponse.getString("currency"),
                receipt = jsonResponse.getString("receipt"),
                notes = parseNotesObject(jsonResponse.optJSONObject("notes"))
            )
            Result.success(order)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun createSubscription(
        planId: String,
        totalCount: Int,
        customerId: String?,
        notes: Map<String, String>
    ): Result<Subscription> = withContext(Dispatchers.IO) {
        try {
            // Quantity and customer_notify are always 1, and notify_info always asks for both
            // phone and email notification. customer_id is added only when one was given, and
            // notes only when non-empty.
            val payload = JSONObject().apply {
                put("plan_id", planId)
                put("total_count", totalCount)
                put("quantity", 1)
                put("customer_notify", 1)
                if (customerId != null) {
                    put("customer_id", customerId)
                }
                if (notes.isNotEmpty()) {
                    put("notes", JSONObject(notes))
                }
                put("notify_info", JSONObject().apply {
                    put("notify_phone", true)
                    put("notify_email", true)
                })
            }

            val responseString = apiService.executeRequest("/subscriptions", "POST", payload)
            val jsonResponse = JSONObject(responseString)

            // isNull is true both for an absent customer_id and for a JSON null, so either case
            // maps to a null customerId.
            val subscription = Subscription(
                id = jsonResponse.getString("id"),
                planId = jsonResponse.getString("plan_id"),
                totalCount = jsonResponse.getInt("total_count"),
                customerId = if (jsonResponse.isNull("customer_id")) null else jsonResponse.getString("customer_id"),
                notes = parseNotesObject(jsonResponse.optJSONObject("notes"))
            )
            Result.success(subscription)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The subscription id is placed directly into the path. The response is mapped exactly as in
     * createSubscription, so it must carry plan_id and total_count.
     */
    override suspend fun cancelSubscription(subscriptionId: String): Result<Subscription> = withContext(Dispatchers.IO) {
        try {
            val responseString = apiService.executeRequest("/subscriptions/$subscriptionId/cancel", "POST")
            val jsonResponse = JSONObject(responseString)

            val subscription = Subscription(
                id = jsonResponse.getString("id"),
                planId = jsonResponse.getString("plan_id"),
                totalCount = jsonResponse.getInt("total_count"),
                customerId = if (jsonResponse.isNull("customer_id")) null else jsonResponse.getString("customer_id"),
                notes = parseNotesObject(jsonResponse.optJSONObject("notes"))
            )
            Result.success(subscription)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchPayment(paymentId: String): Result<Payment> = withContext(Dispatchers.IO) {
        try {
            val responseString = apiService.executeRequest("/payments/$paymentId", "GET")
            val jsonResponse = JSONObject(responseString)

            // order_id may be absent or null and then maps to null, but created_at is required;
            // without it getLong throws and the call fails.
            val payment = Payment(
                id = jsonResponse.getString("id"),
                amount = jsonResponse.getLong("amount"),
                status = jsonResponse.getString("status"),
                orderId = if (jsonResponse.isNull("order_id")) null else jsonResponse.getString("order_id"),
                notes = parseNotesObject(jsonResponse.optJSONObject("notes")),
                createdAt = jsonResponse.getLong("created_at")
            )
            Result.success(payment)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The payload holds only the amount to capture; the returned payment is read with the same
     * required fields as fetchPayment.
     */
    override suspend fun capturePayment(paymentId: String, amount: Long): Result<Payment> = withContext(Dispatchers.IO) {
        try {
            val payload = JSONObject().apply {
                put("amount", amount)
            }

            val responseString = apiService.executeRequest("/payments/$paymentId/capture", "POST", payload)
            val jsonResponse = JSONObject(responseString)

            val payment = Payment(
                id = jsonResponse.getString("id"),
                amount = jsonResponse.getLong("amount"),
                status = jsonResponse.getString("status"),
                orderId = if (jsonResponse.isNull("order_id")) null else jsonResponse.getString("order_id"),
                notes = parseNotesObject(jsonResponse.optJSONObject("notes")),
                createdAt = jsonResponse.getLong("created_at")
            )
            Result.success(payment)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun refundPayment(
        paymentId: String,
        amount: Long,
        notes: Map<String, String>
    ): Result<Payment> = withContext(Dispatchers.IO) {
        try {
            // As in createOrder, notes are sent only when the map is non-empty.
            val payload = JSONObject().apply {
                put("amount", amount)
                if (notes.isNotEmpty()) {
                    put("notes", JSONObject(notes))
                }
            }

            val responseString = apiService.executeRequest("/payments/$paymentId/refund", "POST", payload)
            val jsonResponse = JSONObject(responseString)

            // The refund response is mapped into a Payment, so it needs id, amount, status and
            // created_at just like a payment response.
            val refund = Payment(
                id = jsonResponse.getString("id"),
                amount = jsonResponse.getLong("amount"),
                status = jsonResponse.getString("status"),
                orderId = if (jsonResponse.isNull("order_id")) null else jsonResponse.getString("order_id"),
                notes = parseNotesObject(jsonResponse.optJSONObject("notes")),
                createdAt = jsonResponse.getLong("created_at")
            )
            Result.success(refund)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
