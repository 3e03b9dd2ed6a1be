package level.game.feature_payments.presentation

/**
 * Store product ids the payment page names. The subscription ids and the two one-time ids are the
 * ones PaymentPageState lists by default.
 */
object LevelProducts {
    const val MONTHLY_PLAN = "level.game.monthly"
    const val HALF_YEAR = "level.game.halfyear"
    const val ANNUAL = "level.game.annual"
    const val DEFAULT_PRODUCT = ANNUAL
    const val SCHOOL = "level.game.premium"
    const val LEVEL_IAP = "level.game.monthly_onetime"
}
