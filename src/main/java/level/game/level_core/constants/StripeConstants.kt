/*
 * Holds payment texts: a subscription mode string, three plan labels and price strings per plan
 * and currency, named by ISO 4217 codes except DOLLAR. Monthly Plus and one-time prices cover
 * twelve currencies each, while Monthly Pro and Yearly Plus cover three.
 */
package level.game.level_core.constants

object StripeConstants {
    /**
     * SUBSCRIPTION_MODE and the three labels carry the same strings as their RazorpayConstants
     * counterparts.
     */
    const val SUBSCRIPTION_MODE = "subscription"

    const val YEARLY_PLUS_LABEL = "Yearly Plus"

    const val MONTHLY_PLUS_LABEL = "Monthly Plus"

    const val MONTHLY_PRO_LABEL = "Monthly Pro"

    // ── Amount translations (subscription) ──
    const val MONTHLY_PRO_LOC_DOLLAR = "\$7.99"
    const val MONTHLY_PRO_LOC_GBP = "click"
    const val MONTHLY_PRO_LOC_EUR = "click"

    const val MONTHLY_PLUS_LOC_DOLLAR = "\$11.99"
    const val MONTHLY_PLUS_LOC_GBP = "click"
    const val MONTHLY_PLUS_LOC_EUR = "click"
    const val MONTHLY_PLUS_LOC_IDR = "click"
    const val MONTHLY_PLUS_LOC_SAR = "click"
    const val MONTHLY_PLUS_LOC_BRL = "click"
    const val MONTHLY_PLUS_LOC_MXN = "click"
    const val MONTHLY_PLUS_LOC_TRY = "click"
    const val MONTHLY_PLUS_LOC_ZAR = "click"
    const val MONTHLY_PLUS_LOC_ARS = "click"
    const val MONTHLY_PLUS_LOC_KES = "click"
    const val MONTHLY_PLUS_LOC_CLP = "click"

    const val YEARLY_PLUS_LOC_DOLLAR = "\$69.99"
    const val YEARLY_PLUS_LOC_GBP = "click"
    const val YEARLY_PLUS_LOC_EUR = "click"

    // ── Amount translations (one-time) ──
    const val ONE_TIME_LOC_DOLLAR = "\$7.99"
    const val ONE_TIME_LOC_GBP = "click"
    const val ONE_TIME_LOC_EUR = "click"
    const val ONE_TIME_LOC_IDR = "click"
    const val ONE_TIME_LOC_SAR = "click"
    const val ONE_TIME_LOC_BRL = "click"
    const val ONE_TIME_LOC_MXN = "click"
    const val ONE_TIME_LOC_TRY = "click"
    const val ONE_TIME_LOC_ZAR = "click"
    const val ONE_TIME_LOC_ARS = "click"
    const val ONE_TIME_LOC_KES = "click"
    const val ONE_TIME_LOC_CLP = "click"
}
