/*
 * Declares the suspend operations the affirmation feature needs from its data layer. Each one
 * takes only a JWT and returns its result in a Resource wrapper, and callers must run them from a
 * coroutine. The DI factory binds this interface to AffirmationRepositoryImpl.
 */
package level.game.feature_affirmation.domain

import level.game.feature_affirmation.data.Affirmation
import level.game.level_core.data.ActivityCompletedResponse
import level.game.level_core.data.AffirmationCategories
import level.game.level_core.data.AffirmationCategory
import level.game.level_core.data.AffirmationFavoriteResponse
import level.game.level_core.domain.JourneyCompleteResponse
import level.game.level_core.networking.Resource

interface AffirmationRepo {

    /**
     * The list is out-projected, so callers can read elements but not add them.
     */
    suspend fun getAffirmation(jwtToken: String): Resource<out List<Affirmation>>

    suspend fun getAffirmationCategories(jwtToken: String): Resource<out List<AffirmationCategory>>

    suspend fun updateUserCategoryPreferences(jwtToken: String): Resource<AffirmationCategories>

    suspend fun journeyCompleted( jwtToken: String): Resource<JourneyCompleteResponse>

    suspend fun taskCompleted(jwtToken: String): Resource<ActivityCompletedResponse>


    /**
     * Takes no affirmation identifier of its own: the target is the token's affirmation_id claim.
     */
    suspend fun toggleFavourite( jwtToken: String):Resource<AffirmationFavoriteResponse>
}
