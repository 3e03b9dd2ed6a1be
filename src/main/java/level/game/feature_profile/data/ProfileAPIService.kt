/*
 * Declares an empty interface named ProfileAPIService with no members.
 */
package level.game.feature_profile.data

interface ProfileAPIService {
}
