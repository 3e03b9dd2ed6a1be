package level.game.feature_affirmation.presentation

/** How an affirmation is read aloud; the dictating icon cycles PLAY_ON_SCROLL -> MUTE -> AUTOPLAY. */
enum class DictatingState {
    PLAY_ON_SCROLL,
    MUTE,
    AUTOPLAY
}
