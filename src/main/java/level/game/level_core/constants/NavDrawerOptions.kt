/*
 * Holds navigation drawer item labels as display text, emoji included, so any exact-match lookup
 * must use the full string.
 */
package level.game.level_core.constants

object NavDrawerOptions {
    const val XP_STORE = "XP Store 🛍️"
    const val ADD_TO_HOMESCREEN = "Add to Homescreen"
    const val EDIT_PROFILE = "Edit Profile"
    const val FREEDOM_PLAN = "Freedom Plan ✅"
    const val POWER_USER_PLAN = "Power User Plan 🔋"
    const val LEADERBOARD = "Leaderboard 🥇"
    const val MANAGE_SUBSCRIPTION = "Manage Subscription"
    const val YOUR_COLLECTION = "Your Collection"
    const val YOUR_COURSES = "Your Courses"
    const val RATE_LEVEL = "Rate level!"
    const val OTHER_APPS = "Other Acme apps"
    const val SUPPORT = "Support 🧑🏻"
    /**
     * Contains a newline, so the label spans two lines wherever line breaks are rendered.
     */
    const val INVITE_FRIENDS = "Invite friend & Get 1 month\nFree! 🎁"
    const val LOGOUT = "Logout"
    const val SYNC_TO_WEAR = "Sync to Wear"
    const val SETTINGS = "Settings"
    const val TERMS_CONDITIONS = "Terms & Conditions"
    const val PRIVACY_STATEMENT = "Privacy Statement"
}
