/*
 * Wraps meditation endpoints as suspend calls. Each call puts its request values into a claims
 * map, signs the map with jwtBuilder.createJwt and hands the token to one MeditationRepository
 * method. A few paging calls also pass plain arguments. For most calls the returned status decides
 * the result: SUCCESS gives the data, and any other status gives null or, for explore items,
 * filters and languages, an empty default. Only getMultiLanguageResponse catches exceptions;
 * elsewhere token or repository errors reach the caller. The two non-suspend methods skip the
 * network and pass an in-memory activity list to ActivitiesAlteringUseCase; no call depends on
 * another having run first.
 */
package level.game.feature_mind.use_cases

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import level.game.feature_mind.data.FilteredMeditationResponse
import level.game.feature_mind.data.HighLightData
import level.game.feature_mind.data.MeditationByTagResponse
import level.game.feature_mind.data.MeditationRepository
import level.game.feature_mind.data.MeditationTechniquesResponse
import level.game.feature_mind.data.NewlyAddedResponse
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.ExploreResponse
import level.game.level_core.data.FilterData
import level.game.level_core.data.LanguageResponse
import level.game.level_core.data.FilterResponse
import level.game.level_core.data.HighlightedSection
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.MindRecommendationResponse
import level.game.level_core.data.MostPlayedCoachActivity
import level.game.level_core.data.MultiLanguageResponse
import level.game.level_core.data.SeriesItems
import level.game.level_core.data.SingleActivityDetails
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.data.CoachList
import level.game.level_core.domain.CoachStats
import level.game.level_core.domain.DndModeChecker
import level.game.level_core.domain.PreviousSessionsResponse
import level.game.level_core.networking.Status
import level.game.level_core.use_cases.ActivitiesAlteringUseCase
import level.game.level_core.use_cases.SortingOption

/**
 * Singleton that holds only injected collaborators and no mutable fields, so concurrent callers
 * share nothing but the repository, jwtBuilder and the altering use case.
 */
@Singleton
class GetMeditationData @Inject constructor(
    private val meditationRepository: MeditationRepository,
    private val jwtBuilder: JwtBuilder,
    private val dndModeChecker: DndModeChecker,
    private val dataPreferencesManager: DataPreferencesManager,
    private val activityFilterUseCase: ActivitiesAlteringUseCase
) {

    /**
     * The coach lists (title and coaches); null on any non-SUCCESS status.
     */
    suspend fun getCoachList(): List<CoachList>? {
        // activity_type is an Int claim here, while getMindRecommendation sends the string "2".
        // Claim values reach createJwt with whatever type they are given.
        val payload = mapOf("activity_type" to 2)
        val encodedToken = jwtBuilder.createJwt(payload)

        val apiCall = meditationRepository.getCoachList(jwtToken = encodedToken)

        return when (apiCall.status) {
            Status.SUCCESS -> {
                apiCall.data
            }
            else -> null
        }
    }

    suspend fun getFilteredMeditation(
        filters: MutableMap<String, FilterData> = mutableMapOf(),
        activityThroughClick: Map<String, String> = mapOf(),
        activityType: Int = 2
    ): FilteredMeditationResponse? {
        // activity_type is written first, so a key "activity_type" in activityThroughClick or
        // filters overwrites it. For example, activityThroughClick = {"activity_type": "5"} sends
        // "5".
        val payload = mutableMapOf<String, String>()
        payload["activity_type"] = activityType.toString()

        // A non-empty click map wins outright and filters are ignored. With both maps empty, only
        // activity_type is signed.
        if (activityThroughClick.isNotEmpty()) {
            payload.putAll(activityThroughClick)
        } else {
            // Each filter adds its FilterData id as a string under its own key, and entries with
            // an empty key are dropped. For example, {"": a, "level": id 3} yields only level =
            // "3".
            filters.forEach { (k, v) ->
                if (k.isNotEmpty()) {
                    payload[k] = v.id.toString()
                }
            }
        }
        val encodedToken = jwtBuilder.createJwt(payload)
        val apiCall = meditationRepository.filterActivities(
            jwtToken = encodedToken
        )
        return when (apiCall.status) {
            Status.SUCCESS -> apiCall.data
            else -> null
        }
    }

    suspend fun getMindRecommendation(): MindRecommendationResponse? {
        val payload = mapOf("activity_type" to "2")
        val encodedToken = jwtBuilder.createJwt(payload)

        val apiCall = meditationRepository.getMindRecommendation(
            jwtToken = encodedToken
        )

        return when (apiCall.status) {
            Status.SUCCESS -> apiCall.data
            else -> null
        }

    }

    suspend fun getExploreItems(
    ): ExploreResponse {
        // The claims map stays empty, so the token carries no request-specific values.
        val payload = mutableMapOf<String, String>()

        val encodedToken = jwtBuilder.createJwt(payload)
        val apiCall = meditationRepository.getMindExploreItems(
            jwtToken = encodedToken
        )
        // Never returns null. A SUCCESS with null data and any other status both give a
        // default-constructed ExploreResponse.
        return when (apiCall.status) {
            Status.SUCCESS -> {
                apiCall.data ?: ExploreResponse()
            }
            else -> ExploreResponse()
        }
    }

    suspend fun getFilters(
    ): List<FilterResponse> {
        val payload = mutableMapOf<String, String>()

        val encodedToken = jwtBuilder.createJwt(payload)
        val apiCall = meditationRepository.getFilters(
            jwtToken = encodedToken
        )
        // Failure and a successful empty or null payload both give an empty list, so callers
        // cannot tell "no filters" from "request failed".
        return when (apiCall.status) {
            Status.SUCCESS -> apiCall.data ?: listOf()
            else -> return listOf()
        }
    }

    suspend fun getNewlyAdded(): NewlyAddedResponse? {
        // All three claims are constants, so every call requests the same data. The map mixes
        // String and Int values.
        val payload = mutableMapOf<String, Any>()
        payload["tags"] = ""
        payload["language"] = "5"
        payload["activity_type"] = 2

        val encodedToken = jwtBuilder.createJwt(payload)
        val apiCall = meditationRepository.newlyAdded(jwtToken = encodedToken)
        return when (apiCall.status) {
            Status.SUCCESS -> apiCall.data
            else -> return null
        }
    }

    suspend fun getMeditationHighlight(): HighLightData? {
        val payload = mutableMapOf<String, Any>()

        val encodedToken = jwtBuilder.createJwt(payload)
        val apiCall = meditationRepository.getMeditationHighlight(
            jwtToken = encodedToken
        )
        return when (apiCall.status) {
            Status.SUCCESS -> apiCall.data
            else -> null
        }
    }

    suspend fun getContinuePlayingMeditations(count: Int): PreviousSessionsResponse? {
        val payload = mutableMapOf<String, Any>()
        payload["activity_type"] = 2

        // The result is null on any non-SUCCESS status, and also when a SUCCESS carries no data.
        val encodedToken = jwtBuilder.createJwt(payload)
        // count is forwarded as pageNo. Only activity_type goes into the signed claims.
        val apiCall =
            meditationRepository.getContinuePlayingMeditations(encodedToken, pageNo = count)
        return when (apiCall.status) {
            Status.SUCCESS -> {
                apiCall.data
            }
            else -> null
        }
    }

    suspend fun getCoachStats(coachId: Int): CoachStats? {
        val payload = mutableMapOf<String, Any>()
        // coach_id is the only claim, sent as an Int.
        payload["coach_id"] = coachId

        val encodedToken = jwtBuilder.createJwt(payload)
        val apiCall =
            meditationRepository.getCoachStats(encodedToken)
        return when (apiCall.status) {
            Status.SUCCESS -> {
                apiCall.data
            }
            else -> null
        }
    }

    suspend fun getAllLanguages(): List<LanguageResponse> {
        val payload = mutableMapOf<String, Any>()

        val encodedToken = jwtBuilder.createJwt(payload)
        val apiCall = meditationRepository.getAllLanguages(
            jwtToken = encodedToken
        )
        // As with getFilters, a failed request and an empty language list look the same to the
        // caller.
        return when (apiCall.status) {
            Status.SUCCESS -> apiCall.data ?: listOf()
            else -> return listOf()
        }
    }

    suspend fun getSingleMeditationDetails(
        meditationId: String
    ): SingleActivityDetails? {
        val payload = mutableMapOf<String, Any>()
        // activity_id is signed as the String it arrives as, while activity_type stays an Int.
        payload["activity_id"] = meditationId
        payload["activity_type"] = 2

        val encodedToken = jwtBuilder.createJwt(payload)
        val apiCall = meditationRepository.getSingleMeditationDetails(
            jwtToken = encodedToken
        )
        return when (apiCall.status) {
            Status.SUCCESS -> apiCall.data
            else -> return null
        }
    }

    suspend fun getCustomMantra(mantraId: String): ActivityResponse? {
        val payload = mutableMapOf<String, Any>()
        payload["activity_id"] = mantraId
        // This call sends activity_type 24 rather than the 2 used by the other meditation
        // requests.
        payload["activity_type"] = 24

        val encodedToken = jwtBuilder.createJwt(payload)
        val apiCall = meditationRepository.getCustomMantra(
            jwtToken = encodedToken
        )
        // The result is the inner data object. It is null when the status is not SUCCESS or when
        // either the outer or the inner data is null.
        return when (apiCall.status) {
            Status.SUCCESS -> if (apiCall.data?.data?.id == 911) {
                apiCall.data?.data
            } else apiCall.data?.data
            else -> null
        }
    }


    suspend fun followAndAppreciateCoach(
        coachId: Int,
        followedCoach: Int,
        likedCoach: Int,
    ) {
        // Both flags are sent exactly as given, with no check of their range.
        val params = mutableMapOf<String, Any>()

        params["coach_id"] = coachId
        params["followed_coach"] = followedCoach
        params["liked_coach"] = likedCoach

        val encodedToken = jwtBuilder.createJwt(params)

        // The repository result is discarded. The caller gets no success signal, and only a thrown
        // exception makes a failure visible.
        meditationRepository.followAndAppreciateCoach(jwtToken = encodedToken)
    }


    suspend fun getMultiLanguageResponse(
        id: String,
        isSeries: Boolean
    ): MultiLanguageResponse? {
        // Anything thrown while building the token or calling the repository, other than
        // cancellation, is swallowed here and turned into null.
        return try {
            // Exactly one of series_id and activity_id carries id, and the other is sent as an
            // empty string. For example, id = "42" with isSeries = false signs series_id = "" and
            // activity_id = "42".
            val encodedToken = when (isSeries) {
                true -> {
                    val params = mutableMapOf<String, Any>()
                    params["series_id"] = id
                    params["activity_id"] = ""
                    jwtBuilder.createJwt(params)
                }
                else -> {
                    val params = mutableMapOf<String, Any>()
                    params["series_id"] = ""
                    params["activity_id"] = id
                    jwtBuilder.createJwt(params)
                }
            }
            val apiCall = meditationRepository.getMultiLanguages(jwtToken = encodedToken)
            return when (apiCall.status) {
                Status.SUCCESS -> apiCall.data
                else -> null
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            ex.message
            null
        }
    }

    suspend fun getTopPlayedActivityOfACoach(
        coachId: Int
    ): MostPlayedCoachActivity? {
        // Uses an immutable single-entry map; coach_id is signed as an Int.
        val payload = mapOf(Pair("coach_id", coachId))
        val encodedToken = jwtBuilder.createJwt(payload)
        val apiCall = meditationRepository.getTopPlayedCoachActivity(encodedToken)
        return when (apiCall.status) {
            Status.SUCCESS -> apiCall.data
            else -> null
        }
    }

    suspend fun getMeditationsByTag(
        page: Int, tag: String, allItemsSize: Int
    ): MeditationByTagResponse? {
        // The claims are empty. page, tag and allItemsSize go to the repository as ordinary
        // arguments and are not part of the signed token.
        val payload = mutableMapOf<String, Any>()

        val encodedToken = jwtBuilder.createJwt(payload)
        val apiCall = meditationRepository.getMeditationsByTag(
            jwtToken = encodedToken, page, tag = tag, language = allItemsSize
        )
        return when (apiCall.status) {
            Status.SUCCESS -> apiCall.data
            else -> null
        }
    }

    suspend fun getSeriesData(seriesId: String, includeAllUrls: Boolean): SeriesItems? {
        val payload = mutableMapOf<String, Any>()
        payload["series_id"] = seriesId
        payload["activity_type"] = "2"
        // from_iap is 1 when includeAllUrls is true and 0 otherwise, next to the string
        // activity_type "2".
        payload["from_iap"] = if (includeAllUrls) 1 else 0

        val encodedToken = jwtBuilder.createJwt(payload)
        val apiCall = meditationRepository.getDataFromSeriesId(encodedToken)
        return when (apiCall.status) {
            Status.SUCCESS -> apiCall.data
            else -> null
        }
    }

    suspend fun getHighlightedSection(): HighlightedSection? {
        val payload = mutableMapOf<String, String>()
        // The only claim is page, sent as the string "2".
        payload["page"] = "2"
        val encodedToken = jwtBuilder.createJwt(payload)
        val apiCall = meditationRepository.getHighlightedData(encodedToken)
        return when (apiCall.status) {
            Status.SUCCESS -> apiCall.data
            else -> null
        }
    }

    suspend fun getMeditationTechniques() : MeditationTechniquesResponse? {
        val payload = mutableMapOf<String, String>()
        // No claims are signed, so the token identifies nothing beyond what createJwt adds itself.
        val encodedToken = jwtBuilder.createJwt(payload)
        val apiCall = meditationRepository.getMeditationTechniques(encodedToken)
        return when (apiCall.status) {
            Status.SUCCESS -> apiCall.data
            else -> null
        }
    }

    /**
     * This non-suspending overload makes no token or repository call and works only on the list
     * passed in. Its result is whatever ActivitiesAlteringUseCase returns for that list.
     */
    fun getFilteredMeditation(
        requiredItemsSize: Int,
        allActivities: MutableList<ActivityResponse>,
        sortingOption: SortingOption
    ): List<ActivityResponse>? {
        // isFilter picks between the two ActivitiesAlteringUseCase paths. Both receive the same
        // size, list and option, so the choice rests on that flag alone.
        return when (sortingOption.isFilter) {
            true -> {
                activityFilterUseCase.filterActivities(
                    requiredItemsSize,
                    allActivities,
                    sortingOption
                )
            }
            else -> {
                activityFilterUseCase.sortActivities(
                    requiredItemsSize,
                    allActivities,
                    sortingOption
                )
            }
        }
    }

    /**
     * Always takes the sort path, whatever sortingOption.isFilter holds, unlike
     * getFilteredMeditation above. sortBy goes in the first argument position.
     */
    fun sortActivities(
        sortBy: Int,
        list: List<ActivityResponse>,
        sortingOption: SortingOption
    ): List<ActivityResponse> = activityFilterUseCase.sortActivities(sortBy, list, sortingOption)
}
