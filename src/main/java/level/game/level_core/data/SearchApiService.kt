/*
 * Declares no members, so an implementation has nothing to provide.
 */
package level.game.level_core.data

interface SearchApiService {

}
