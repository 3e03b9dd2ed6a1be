package level.game.feature_mind.presentation.states

/**
 * Item type of MeditationMainScreenStates.sleepStyleFilters; no screen reads a field of it.
 */
class SleepStyleFilter
