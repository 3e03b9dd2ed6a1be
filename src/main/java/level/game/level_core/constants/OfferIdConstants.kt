/*
 * Holds subscription offer data as plain strings: funnel values for an offer_id parameter, product
 * IDs with and without plan suffixes, error codes and subscription type names. Each full product
 * ID is its base ID followed by a colon and a further suffix.
 */
package level.game.level_core.constants

object OfferIdConstants {

    // offer_id parameter values per funnel
    const val UPGRADE_FUNNEL = "upgrade_funnel"
    const val ONBOARDING_FUNNEL = "onboarding_funnel"
    /**
     * WIN_BACK_FUNNEL is upper case while the other two values are lower case, and string
     * comparison is case sensitive.
     */
    const val WIN_BACK_FUNNEL = "WIN_BACK_FUNNEL"

    // Base product IDs (without plan_id)
    const val BASE_MONTHLY_PLUS_PRODUCT_ID = "monthly_plus_offer:whatsapp-bruh"
    const val BASE_MONTHLY_PRO_PRODUCT_ID = "monthly_pro:levelsubschecked"
    const val BASE_MONTHLY_PRO_NEW_PRODUCT_ID = "monthly_pro_new:levelsubschecked"
    const val BASE_WIN_BACK_MONTHLY_PLUS_PRODUCT_ID = "winback_monthly_plus"
    const val BASE_YEARLY_PLUS_PRODUCT_ID = "yearly_plus:nettwerk-plain"

    // Product ID constants with plan_ids
    const val MONTHLY_PLUS_PRODUCT_ID = "monthly_plus_offer:whatsapp-bruh:no-long-step-4"
    const val YEARLY_PLUS_PRODUCT_ID = "yearly_plus:nettwerk-plain:no-long-step-4"
    const val MONTHLY_PRO_PRODUCT_ID = "monthly_pro:levelsubschecked:alway-eighth"
    const val PRO_MONTHLY_NEW_PRODUCT_ID = "monthly_pro_new:levelsubschecked:alway-eighth"
    const val WIN_BACK_MONTHLY_PLUS_PRODUCT_ID = "winback_monthly_plus:winback:doingus"

    // Error constants
    const val ERROR_NO_OFFERDETAILS = "NO_OFFERDETAILS"
    const val ERROR_INTERNATIONAL_ACCOUNT = "INTERNATIONAL_ACCOUNT"
    const val ERROR_CURRENCY_CODE = "CURRENCY_CODE"

    // Subscription type constants
    const val SUBSCRIPTION_MONTHLY_PLUS = "monthly_plus"
    const val SUBSCRIPTION_YEARLY_PLUS = "yearly_plus"
    const val SUBSCRIPTION_MONTHLY_PRO = "monthly_pro"
    const val SUBSCRIPTION_MONTHLY_PRO_NEW = "monthly_pro_new"
    const val SUBSCRIPTION_WIN_BACK_MONTHLY_PLUS = "winback_monthly_plus"
}
