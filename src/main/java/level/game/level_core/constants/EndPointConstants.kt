/*
 * Holds relative endpoint paths, each starting with a version segment and none with a leading
 * slash; only CATEGORY_INFO_V1 ends with a slash.
 */
package level.game.level_core.constants

object EndPointConstants {
    const val GET_INFO = "v2/getInfo"
    const val ARTIST_DATA = "v2/game/artists"
    const val LEVELIDS_DATA = "v1/level/levelids"
    const val LEVEL_DATA = "v1/level/apiLevels"
    const val REGISTER = "v1/level/register"
    const val SAVE_COLLECION_LEVELS = "v1/music/playlists/levelCollectionMapping/save"
    const val CATEGORY_INFO_V1 = "v1/info/getNewConfiguration/"
    const val UPDATE = "v1/level/update"
}
