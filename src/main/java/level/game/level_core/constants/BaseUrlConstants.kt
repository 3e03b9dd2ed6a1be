/*
 * Holds one absolute HTTPS endpoint URL as a compile-time constant.
 */
package level.game.level_core.constants

object BaseUrlConstants {
    const val WHATSAPP_API_URL = "https://graph.facebook.com/v19.0/YOUR_PHONE_NUMBER_ID/messages"
}
