/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package level.game.feature_post_activity.data

interface PostActivityService {

}
