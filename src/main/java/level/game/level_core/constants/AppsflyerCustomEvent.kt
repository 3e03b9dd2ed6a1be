/*
 * Groups custom event name strings: one user-source name at top level and a nested object for the
 * spiritual wealth home, quiz and card events, read as AppsflyerCustomEvent.SpiritualWealth.NAME.
 */
package level.game.level_core.constants

object AppsflyerCustomEvent {

    const val USER_SOURCE = "usersource"

    // Spiritual Wealth Events
    object SpiritualWealth {
        const val SWS_HOME_LOADED = "swsHomeLoaded"
        const val SWS_QUIZ_BANNER_CLICK = "swsQuizBannerClick"
        const val SWS_QUIZ_STARTED = "swsQuizStarted"
        const val SWS_QUIZ_COMPLETED = "swsQuizCompleted"
        const val SWS_QUIZ_ABANDONED = "swsQuizAbandoned"
        const val SWS_CARD_TAP = "swsCardTap"
    }
}
