package level.game.level_core.components

/** The user's plan: free, in a trial (with or without a subscription to follow), or premium. */
enum class LevelUserType {
    FREE,
    TRIAL,
    FREE_TRIAL_SUBSCRIBED,
    PREMIUM;

    /**
     * The plan's name as the app reports and compares it ("Level Premium User", "Level Free Trial", "Free Trial
     * Subscribed": the names the Today view model and the free-trial events use). FREE's name is a GUESS: no file
     * names it.
     */
    val typeName: String
        get() = when (this) {
            FREE -> "Level Free User"
            TRIAL -> "Level Free Trial"
            FREE_TRIAL_SUBSCRIBED -> "Free Trial Subscribed"
            PREMIUM -> "Level Premium User"
        }

    companion object {
        /** The same as TRIAL. */
        @JvmField
        val FREE_TRIAL: LevelUserType = TRIAL
    }
}
