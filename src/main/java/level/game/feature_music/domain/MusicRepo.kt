/*
 * Declares the suspend operations the music feature uses to read and update playlists, categories,
 * recommendations, history, search results and appreciation data. Every method takes the JWT token
 * as a string, and every method except saveToPlaylist returns its result wrapped in a Resource.
 * Search comes in two forms: one takes only a query, and the other also takes an activity type.
 */
package level.game.feature_music.domain

import level.game.feature_music.data.MusicPlaylist
import level.game.feature_music.data.RecommendedForYou
import level.game.level_core.data.Categories
import level.game.level_core.data.CategoryItems
import level.game.level_core.data.ContinuedCategoryResponse
import level.game.level_core.data.SearchResponse
import level.game.level_core.data.SingleActivityDetails
import level.game.level_core.data.TrendingActivityResponse
import level.game.level_core.data.requests.AddPlaylistActivitiesRequest
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.AppreciationResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.PreviousSessionsResponse
import level.game.level_core.networking.Resource

/**
 * Each member is a suspend function, so callers must invoke it from a coroutine.
 */
interface MusicRepo {

    suspend fun getMusicPlaylists(jwtToken: String): Resource<MusicPlaylist>
    suspend fun getCategories(jwtToken: String): Resource<Categories>
    suspend fun getCategoryDetails(jwtToken: String): Resource<CategoryItems>
    suspend fun getTopRecommendations(jwtToken: String): Resource<RecommendedForYou>
    suspend fun getPreviouslyPlayed(jwtToken: String) : Resource<PreviousSessionsResponse>
    /**
     * Unlike the getters around it, this returns a CommonResponse and takes nothing but the token.
     */
    suspend fun musicPlaylistIntroDone(jwtToken: String): Resource<CommonResponse>
    /**
     * This search has no activity type, unlike getSearchedData, though both return the same list
     * type.
     */
    suspend fun getMusicSearchResult(jwtToken: String, searchQuery: String): Resource<List<SearchResponse>>
    suspend fun getAppreciationData(jwtToken: String): Resource<AppreciationResponse>
    suspend fun getIncompletePlaylist(jwtToken: String): Resource<ContinuedCategoryResponse>
    suspend fun getHighlightedActivity(jwtToken: String): Resource<TrendingActivityResponse>
    suspend fun getSingleMusicDetails(jwtToken: String): Resource<SingleActivityDetails>
    /**
     * The activityType string is passed in addition to the query and token.
     */
    suspend fun getSearchedData(jwtToken: String, searchQuery: String, activityType: String): Resource<List<SearchResponse>>
    /**
     * This returns Unit, so callers get no Resource to tell success from failure, and the request
     * comes before the token here.
     */
    suspend fun saveToPlaylist(addToPlaylistRequest: AddPlaylistActivitiesRequest, jwtToken: String)
    suspend fun getAllCustomPlaylists(jwtToken : String): Resource<List<PlaylistObject>>


}
