package level.game.feature_astro.presentation

import level.game.feature_astro.events.AstroState

// Only reads the state; does no further work
@Suppress("UNUSED_EXPRESSION")
internal fun touchAstroState(astroState: AstroState) {
    // This bare expression has no effect; the suppression only silences the warning.
    astroState
}
