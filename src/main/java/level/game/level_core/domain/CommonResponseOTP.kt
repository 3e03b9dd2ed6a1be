/*
 * The case-distinct JSON keys "Status" and "status" fill separate string and boolean properties.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores the false default here, since not every parameter has one.
 */
data class CommonResponseOTP(
    @SerializedName("Status")
    val status1: String,
    val details: String,
    val onboardingCompleted: Boolean,
    @SerializedName("experience_onboardingCompleted")
    val experienceOnBoardingCompleted: Boolean =false,
    val user:List<User>,
    @SerializedName("status")
    val status:Boolean
)
