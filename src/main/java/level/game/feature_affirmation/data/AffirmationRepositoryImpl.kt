/*
 * Wraps each remote affirmation call in a uniform success-or-error Resource for callers of the
 * AffirmationRepo contract. Every method takes only a JWT and hands it to one of the injected API
 * services. It then passes the raw response to the shared ResponseHandler along with two string
 * labels. If the call throws, the exception goes to the same handler's error path with the same
 * token instead. No state is kept between calls, so the methods may be invoked in any order.
 */
package level.game.feature_affirmation.data

import level.game.feature_affirmation.domain.AffirmationRepo
import level.game.level_core.data.ActivityCompletedResponse
import level.game.level_core.data.AffirmationCategories
import level.game.level_core.data.AffirmationCategory
import level.game.level_core.data.AffirmationFavoriteResponse
import level.game.level_core.data.LambdaAPiService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.domain.JourneyCompleteResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

class AffirmationRepositoryImpl(
    private val responseHandler: ResponseHandler,
    private val affirmationApiService: AffirmationApiService,
    private val lambdaAPiService: LambdaAPiService,
    private val newCommonApiService: NewCommonApiService
) : AffirmationRepo {
    /**
     * The result comes entirely from handleSuccess or handleError, so the caller sees whatever
     * Resource those produce; this method adds no checks of its own on the list.
     */
    override suspend fun getAffirmation(jwtToken: String): Resource<List<Affirmation>> {
        return try {
            // Any exception raised here, such as a network or parsing failure, skips handleSuccess
            // and lands in the catch below.
            val response = affirmationApiService.getAffirmations(jwtToken)
            responseHandler.handleSuccess(
                jwtToken,
                "affirmations",
                "v1/affirmations/all",
                response
            )
        } catch (e: Exception) {
            // The token is forwarded on failure too, alongside labels naming the endpoint group
            // and the method.
            responseHandler.handleError(
                e,
                jwtToken,
                "affirmations",
                "getAffirmations"
            )
        }
    }

    /**
     * Follows the same try-then-handle pattern as getAffirmation, differing only in the service
     * call, the labels and the element type returned.
     */
    override suspend fun getAffirmationCategories(jwtToken: String): Resource<List<AffirmationCategory>> {
        return try {
            val response = affirmationApiService.getAffirmationCategories(jwtToken)
            responseHandler.handleSuccess(
                jwtToken,
                "affirmations/category",
                "v1/affirmations/categories",
                response
            )
        } catch (e: Exception) {
            e.message
            responseHandler.handleError(
                e,
                jwtToken,
                "affirmations/category",
                "getAffirmationCategories"
            )
        }
    }

    /**
     * Reports completion through newCommonApiService rather than affirmationApiService, and passes
     * the same pair of labels as taskCompleted.
     */
    override suspend fun journeyCompleted(jwtToken: String): Resource<JourneyCompleteResponse> {
        return try {
            val response = newCommonApiService.registerJourneyCompleted(jwtToken)
            responseHandler.handleSuccess(
                jwtToken,
                "taskCompleted",
                "affirmationCompleted",
                response
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e,
                jwtToken,
                "taskCompleted",
                "affirmationCompleted"
            )
        }
    }

    /**
     * Returns an ActivityCompletedResponse resource where journeyCompleted returns a
     * JourneyCompleteResponse; in both, the token is the only input.
     */
    override suspend fun taskCompleted(jwtToken: String): Resource<ActivityCompletedResponse> {
        return try {
            val response = newCommonApiService.registerActivityCompleted(jwtToken)
            responseHandler.handleSuccess(
                jwtToken,
                "taskCompleted",
                "affirmationCompleted",
                response
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e,
                jwtToken,
                "taskCompleted",
                "affirmationCompleted"
            )
        }
    }

    /**
     * Only the token is passed; the affirmation to toggle travels in it as the affirmation_id claim.
     */
    override suspend fun toggleFavourite(jwtToken: String): Resource<AffirmationFavoriteResponse> {
        return try {
            val response = affirmationApiService.toggleAffirmationFavourite(jwtToken)
            responseHandler.handleSuccess(
                jwtToken,
                "v1/affirmations/favorites",
                "toggleFavourite",
                response
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e,
                jwtToken,
                "affirmations/favourite",
                "toggleFavourite"
            )
        }
    }

    /**
     * As in toggleFavourite, only the token reaches the service call; the handler wraps the
     * returned AffirmationCategories.
     */
    override suspend fun updateUserCategoryPreferences(jwtToken: String): Resource<AffirmationCategories> {
        return try {
            val response = affirmationApiService.updateUserAffirmationPreferences(jwtToken)

            responseHandler.handleSuccess(
                jwtToken,
                "v1/affirmations/preferences",
                "updateUserCategoryPreferences",
                response
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e,
                jwtToken,
                "affirmations/user-preferences",
                "updateUserCategoryPreferences"
            )
        }
    }
}
