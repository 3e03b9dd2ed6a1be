/*
 * Derives a plan tier, ranked 1 to 3, from a plan ID by case-insensitive substring matching.
 */
package level.game.feature_payments.domain

enum class PlanTier(val tier: Int) {
    MONTHLY(1),
    HALF_YEARLY(2),
    YEARLY(3);

    companion object {
        fun fromPlanId(planId: String): PlanTier {
            return when {
                planId.contains("monthly", ignoreCase = true) -> MONTHLY
                // Checks run in order, so "half_yearly" stops here before the yearly test, while
                // "6_monthly" already matched MONTHLY above.
                planId.contains("half", ignoreCase = true) || planId.contains("6", ignoreCase = true) -> HALF_YEARLY
                planId.contains("yearly", ignoreCase = true) || planId.contains("annual", ignoreCase = true) -> YEARLY
                else -> MONTHLY // Default to monthly if unknown
            }
        }
    }
}
