/*
 * Holds event name strings for a Facebook analytics integration. Names mix spaced phrases,
 * CamelCase and lower case; each value is a literal name, so case and spaces must match exactly
 * wherever it is compared.
 */
package level.game.level_core.constants

class FacebookEventsConstants {
    /**
     * const vals in a companion object compile to static fields of the outer class, so they are
     * read as FacebookEventsConstants.NAME with no instance and are visible as statics from Java.
     */
    companion object {
        const val COMPLETED_FREE_TRIAL_EVENT = "Completed Free Trial"
        const val COMPLETED_FREE_TRIAL_CUSTOM = "CompletedFreeTrialCustom"
        const val ON_BOARDING_START_EVENT = "game start"
        const val ON_BOARDING_CUSTOM_EVENT = "OnBoardingCustomEvent"
        const val REGISTRATION_CUSTOM_EVENT = "TryingToRegisterCustomEvent"
        const val REGISTERED_EVENT = "Registered"
        const val REGISTERED_CUSTOM_EVENT = "RegisteredCustomEvent"
        const val REGISTERED_FROM = "registered_from"
        const val SUBSCRIBE_SUCCESS_EVENT = "Subscribed"
        const val LEVEL_COMPLETION_CUSTOM_EVENT = "levelCompleted_CustomEvent"
        const val SWITCH_TO_SHOP_PAGE = "SwitchToShopPage"
        const val SPEND_VIRTUAL_CURRENCY = "SpendVirtualCurrency"
        /**
         * START_TRIAL_EVENT and TRIAL_STARTED hold the same string, so events logged under either
         * constant arrive under one identical name.
         */
        const val START_TRIAL_EVENT = "Trial Started"
        const val TRIAL_STARTED = "Trial Started"
        const val CANCEL_SUBSCRIPTION_EVENT = "CancelSubscriptionEvent"
        const val ONBOARDING_TRIAL_PAGE_EVENT = "Trial_Start_Reminder"
        const val PURCHASE_DIALOG = "PurchaseDialog"
        const val INITIATED_CHECKOUT = "InitiatedCheckout"
        const val TRIAL_INITIATED_CHECKOUT = "TrialInitiatedCheckout"
        const val PAID_TIER1="paid tier1"
        const val LEAGUE_PAGE_VISIT="LeaguePageVisit"
        const val PAID_SURVEY="PaidSurvey"
        const val FREE_DIALOG_EVENT = "FreeDialog"
        const val PU_FREE_DIALOG_EVENT = "PU_FreeDialog"
        const val PU_PURCHASE_DIALOG_EVENT = "PU_PurchaseDialog"
        const val MARKETING_LEAD_EVENT = "lead"
        const val SHOP_PAGE_VISIT = "Shop Page Visit"
        const val COLLECTION_PAGE_VISIT = "Collection Page Visit"
        const val SUBSCRIBE_EVENT = "Purchase"
        const val PROGRAMS_PAGE_VISIT = "Programs Page Visit"




    }
}
