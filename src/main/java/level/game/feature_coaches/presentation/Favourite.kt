package level.game.feature_coaches.presentation

/**
 * Value type of CoachScreenState.favouriteMap; the screen reads no field of it.
 */
class Favourite
