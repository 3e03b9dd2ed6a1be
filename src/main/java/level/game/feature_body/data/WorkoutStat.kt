/*
 * Gson-mapped workout stat entry whose nullable fields become null when their snake_case JSON keys
 * are absent.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class WorkoutStat(

	@SerializedName("date")
	val date: String?,

	@SerializedName("calories")
	val calories: Int?,

	@SerializedName("have_healthy_meal")
	val haveHealthyMeal: Boolean?
)
