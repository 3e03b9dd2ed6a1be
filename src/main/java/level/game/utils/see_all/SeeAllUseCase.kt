/*
 * Declares SeeAllUseCase as an empty class with no members.
 */
package level.game.utils.see_all

class SeeAllUseCase
