package level.game.feature_payments.presentation

/**
 * Polling settings for the subscription check that follows a verified payment: the delay doubles
 * after each attempt, up to a ceiling, and polling ends after maxAttempts.
 */
object PaymentConfig {
    private const val INITIAL_DELAY_MS = 2_000L
    private const val MAX_DELAY_MS = 16_000L
    private const val MAX_ATTEMPTS = 6

    data class PollingState(
        val currentAttempt: Int,
        val currentDelayMs: Long,
        val maxAttempts: Int
    )

    val initialPollingState = PollingState(
        currentAttempt = 0,
        currentDelayMs = INITIAL_DELAY_MS,
        maxAttempts = MAX_ATTEMPTS
    )

    fun calculateNextPollingState(state: PollingState): PollingState = state.copy(
        currentAttempt = state.currentAttempt + 1,
        currentDelayMs = (state.currentDelayMs * 2).coerceAtMost(MAX_DELAY_MS)
    )
}
