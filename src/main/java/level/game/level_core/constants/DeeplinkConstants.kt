/*
 * Holds deeplink query parameter names and short plain values such as today, mind, today_v2 and
 * dsl.
 */
package level.game.level_core.constants

object DeeplinkConstants {

    // Deeplink query params
    const val ENTRY_RESPONSE = "response"
    const val CHAT_DEEP_LINK = "chatDeeplink"
    const val COMING_FROM_CHAT = "comingFromChat"
    const val COLLECTION_FLOW = "flow"
    const val TODAY = "today"
    const val MIND = "mind"
    const val TODAY_V2 = "today_v2"
    const val DSL = "dsl"
}
