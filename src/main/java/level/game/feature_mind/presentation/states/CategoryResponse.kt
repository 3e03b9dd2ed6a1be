package level.game.feature_mind.presentation.states

/**
 * Item type of MeditationMainScreenStates.categories; no screen reads a field of it.
 */
class CategoryResponse
