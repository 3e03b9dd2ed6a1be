package level.game.level_core.components

/** The user's plan: free, in a trial (with or without a subscription to follow), or premium. */
enum class LevelUserType {
    FREE,
    TRIAL,
    FREE_TRIAL_SUBSCRIBED,
    PREMIUM;

    companion object {
        /** The same as TRIAL. */
        @JvmField
        val FREE_TRIAL: LevelUserType = TRIAL
    }
}
