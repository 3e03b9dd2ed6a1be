package level.game.feature_affirmation.presentation

/** How far the spoken text matches the current affirmation. */
enum class AffirmationMatchState {
    NOT_STARTED,
    PARTIAL,
    CORRECT,
    INCORRECT
}
