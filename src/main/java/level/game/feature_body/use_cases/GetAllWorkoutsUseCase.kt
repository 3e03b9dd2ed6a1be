/*
 * Fetches all workouts for a body experience level by mapping the level name to a request code,
 * signing it into a JWT, and calling the body repository, returning the data only when the status
 * is SUCCESS.
 */
package level.game.feature_body.use_cases

import level.game.feature_body.data.AllWorkouts
import level.game.feature_body.domain.BodyRepo
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.JwtBuilder
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.DndModeChecker
import level.game.level_core.networking.Status

class GetAllWorkoutsUseCase(
    private val bodyRepo: BodyRepo,
    private val jwtBuilder: JwtBuilder,
    private val dndModeChecker: DndModeChecker,
    private val dataPreferencesManager: DataPreferencesManager
) {

    suspend fun getWorkoutsListFilteredByExperience(bodyExperience: String?): List<AllWorkouts>? {

        // Map the body experience level to its request code; unknown levels use "5"

        val bodyExperienceLevel = when(bodyExperience){
            "Beginner" -> "1"
            "Intermediate" -> "2"
            "Advanced" -> "3"
            else -> "5"
        }

        // The code goes under the "body_experience" key; for example, "Intermediate" becomes
        // {"body_experience": "2"} before it is signed.
        val params = mapOf("body_experience" to bodyExperienceLevel)
        val jwt = jwtBuilder.createJwt(params)
        val resource = bodyRepo.getAllWorkouts(jwt)

        // Any status other than SUCCESS returns null; on success, data is returned as is, and it
        // may itself be null.
        return when (resource.status) {
            Status.SUCCESS -> return resource.data
            else -> null
        }

    }
}
