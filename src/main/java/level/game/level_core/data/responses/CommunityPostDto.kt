/*
 * Holds one community post as received from the server: author details, counters, flags, an
 * optional attached activity and optional poll data. Gson maps the snake_case JSON keys onto the
 * camelCase properties through @SerializedName.
 */
package level.game.level_core.data.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so Gson starts
 * from these defaults and a key missing from the JSON keeps, say, likes at 0 or maxVotesPerUser at
 * 1; a key sent as explicit null still sets the property to null.
 */
@Serializable
data class CommunityPostDto(
    @SerializedName("post_id") val postId: String? = null,
    val username: String? = null,
    @SerializedName("user_id") val userId: String? = null,
    val avatar: String? = null,
    val title: String? = null,
    val tags: List<String>? = emptyList(),
    val comments: Int? = 0,
    val reports: Int? = 0,
    @SerializedName("engagement_score") val engagementScore: Int? = 0,
    @SerializedName("is_private") val isPrivate: Boolean? = false,
    @SerializedName("is_verified") val isVerified: Boolean? = false,
    val name: String? = null,
    @SerializedName("current_streak") val currentStreak: Int? = 0,
    @SerializedName("relativeCreatedAt") val relativeCreatedAt: String? = null,
    @SerializedName("is_liked") val isLiked: Boolean? = false,
    val description: String? = null,
    val likes: Int? = 0,
    @SerializedName("post_image") val postImage: String? = null,
    @SerializedName("activity_details") val activityDetails: ActivityResponse? = null,
    @SerializedName("poll") val poll: Boolean? = false,
    @SerializedName("poll_title") val pollTitle: String? = null,
    @SerializedName("options") val pollOptions: List<PollOptionResponse>? = emptyList(),
    @SerializedName("max_votes_per_user") val maxVotesPerUser: Int? = 1,
    @SerializedName("allow_multiple") val allowMultiple: Boolean? = false
)
