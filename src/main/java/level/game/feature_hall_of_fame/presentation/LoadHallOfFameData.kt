/*
 * Declares an empty class that has no members or behavior.
 */
package level.game.feature_hall_of_fame.presentation

class LoadHallOfFameData
