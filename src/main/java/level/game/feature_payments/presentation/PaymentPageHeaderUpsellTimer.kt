/*
 * Starts the context's upsell countdown only when at least one product card has an offer discount
 * and no timer is already running. The duration is the time left from a stored timer start and
 * duration when both are positive. Otherwise it is the time left in a 30-minute window since the
 * last trial banner start. Either result is floored at zero.
 */
package level.game.feature_payments.presentation

import level.game.level_core.components.LevelContext

internal fun startPaymentHeaderUpsellTimer(
    state: PaymentPageState,
    context: LevelContext
) {
    val offerProducts = state.productCardDetails.filter { it.offerDiscount > 0 }
    if (offerProducts.isEmpty()) return

    // Returning here keeps a running timer from being started a second time.
    if (context.upsellTimerRunning.value) return

    // Remaining time from the stored timer start and duration, or else from the last trial banner start
    var savedRemaining = 0L
    if (context.timerStartSeconds > 0 && context.timerDurationSeconds > 0) {
        val nowSec = System.currentTimeMillis() / 1000
        // For example, a duration of 1800 s that started 600 s ago leaves 1800 - 600 = 1200 s.
        savedRemaining = context.timerDurationSeconds - (nowSec - context.timerStartSeconds)
        if (savedRemaining < 0) savedRemaining = 0
    } else {
        val startTime = context.dataPreferences.trialOfferBannerLastStartTime
        if (startTime > 0L) {
            val nowSec = System.currentTimeMillis() / 1000
            val elapsed = nowSec - startTime
            // If no banner start time is stored, savedRemaining stays 0.
            savedRemaining = (30 * 60) - elapsed
            if (savedRemaining < 0) savedRemaining = 0
        }
    }
    val initialDuration = if (savedRemaining > 0) savedRemaining else 0L
    context.startUpsellTimer(durationSeconds = initialDuration)
}
