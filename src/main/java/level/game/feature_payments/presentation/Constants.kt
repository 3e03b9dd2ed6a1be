package level.game.feature_payments.presentation

/**
 * Settings of the payment page: whether it writes its debug log lines, and the currency the user
 * preferences hold when nothing else was stored.
 */
object Constants {
    const val IS_DEBUG_MODE = false
    const val DEFAULT_USER_CURRENCY = "INR"
}
