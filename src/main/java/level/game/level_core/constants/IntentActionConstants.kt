/*
 * Holds a custom intent action string, the WhatsApp package name and two source labels.
 */
package level.game.level_core.constants

object IntentActionConstants {

    const val ACTION_CHAT_IN_WHATSAPP = "ACTION_CHAT_IN_WHATSAPP"
    const val PACKAGE_WHATSAPP = "com.whatsapp"
    const val SOURCE_NOTIFICATION = "Notification"
    const val SOURCE_INCOMING_CALL = "IncomingCallCMS"
}
