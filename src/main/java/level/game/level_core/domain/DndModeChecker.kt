package level.game.level_core.domain

/** Do-not-disturb for sessions: whether the app may change it, and switching it on and off. */
interface DndModeChecker {
    /** Whether the user has given the app access to the do-not-disturb setting. */
    fun isDndPermissionGiven(): Boolean

    /** Silences the phone (do not disturb, no interruptions). Needs the access above. */
    fun turnOnSilentMode()

    /** Lets all interruptions through again. Needs the access above. */
    fun turnOffSilentMode()

    /** Whether do-not-disturb is already on (any filter other than "all"). */
    fun checkForAlreadySilent(): Boolean
}
