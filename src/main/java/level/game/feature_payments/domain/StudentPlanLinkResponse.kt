package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName

/**
 * Answer of linkStudentPlan: the link to open, when linking succeeded.
 */
data class StudentPlanLinkResponse(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("link_url")
    val linkUrl: String? = null
)
