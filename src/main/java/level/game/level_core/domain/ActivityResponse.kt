/*
 * Holds one activity record read from a JSON payload: display text, media links, coach details,
 * series and journey context, reward and playback fields that other code reads from it. It has no
 * methods of its own beyond those a data class generates, so equality, copy and hashing cover
 * every constructor property. Every property has a default, so a record can be built from a
 * partial payload or with no arguments at all. The nested objects (journey, astro report, lyrics
 * and the two description blocks) default to null and must be checked before use.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.data.JourneyData

@Serializable
data class ActivityResponse(
    val id: Int = 0,
    val name: String? = "",
    val description: String? = "",
    @SerializedName("thumbnail_new_url")
    val thumbnailSmUrl: String? = "",
    @SerializedName("thumbnail_md_url")
    val thumbnailMdUrl: String? = "",
    @SerializedName("thumbnail_lg_url")
    val thumbnailLgUrl: String? = "",
    @SerializedName("activity_url")
    var activityUrl: String? = "",
    @SerializedName("time_in_seconds")
    val timeInSeconds: Int? = 0,
    val xp: Int? = 0,
    val category: String? = "",
    @SerializedName("category_id")
    val categoryId: Int? = 0,
    @SerializedName("hls_url")
    val hlsUrl: String? = "",
    @SerializedName("activity_type")
    val activityType: Int? = 0,
    @SerializedName("coach_name")
    val coachName: String? = "",
    @SerializedName("coach_id")
    val coachId: Int? = 0,
    @SerializedName("coach_thumbnail")
    val coachThumbnail: String? = "",
    @SerializedName("top_journal")
    val topJournal: Int? = 0,
    @SerializedName("series_id")
    val seriesId: Int? = 0,
    @SerializedName("isPaid")
    val isPaid: Int? = 0,
    @SerializedName("loop_count")
    val loopCount: Int? = 0,
    @SerializedName("technique_breathwork")
    val techniqueBreathwork: String? = "",
    @SerializedName("language")
    val language: Int? = 0,
    @SerializedName("for_user")
    val forUser: String? = "",
    @SerializedName("added_time")
    val addedTime: String? = "",
    @SerializedName("isNew")
    val isNew: Boolean? = false,
    @SerializedName("onboarding")
    val onboarding: Int? = 0,
    @SerializedName("early_access")
    val earlyAccess: Int? = 0,
    @SerializedName("referral_only")
    val referralOnly: Int? = 0,
    @SerializedName("is_trending")
    val isTrending: Int? = 0,
    @SerializedName("nps_score")
    val npsScore: String? = "",
    @SerializedName("locked")
    val isLocked: Boolean? = false,

    @SerializedName("activity_image")
    val insideImage: String? = "",
    val completed: Boolean? = false,
    @SerializedName("total_activities")
    val totalActivities: Int? = 0,
    @SerializedName("series_activity_type")
    val seriesActivityType: String? = "",
    @SerializedName("total_items")
    val totalItems: Int? = 0,
    @SerializedName("coach_description")
    val coachDescription: String? = "",
    @SerializedName("is_favourite")
    var isFavorite: Boolean = false,
    @SerializedName("monthly_plays")
    val monthlyPlays: Int? = 0,
    @SerializedName("userDone")
    val userDone: Int? = 0,
    val extras: String? = "",
    @SerializedName("content_technique")
    val contentTechnique: String? = "",
    @SerializedName("technique_description")
    val techniqueName: String? = "",
    val metCalValue: String? = null,
    @SerializedName("new_description")
    val newDescription: NewDescription? = null,
    @SerializedName("video_description")
    val videoDescription: VideoDescription? = null,
    @SerializedName("is_current")
    val isCurrent: Boolean = false,
    @SerializedName("is_first")
    val isFirst: Boolean = false,
    @SerializedName("is_last")
    val isLast: Boolean = false,
    @SerializedName("isReward")
    val isReward: Boolean = false,
    @SerializedName("is_claimed")
    val isClaimed: Boolean = false,
    @SerializedName("compulsory") val compulsory: Boolean = false,
    @SerializedName("short_description")
    val shortDescription: String? = "",
    @SerializedName("button_text")
    val buttonText: String? = "",
    @SerializedName("banner_title")
    val bannerTitle: String? = "",
    @SerializedName("banner_subtitle")
    val bannerSubtitle: String? = "",
    @SerializedName("is_dfad")
    val isDfad: Boolean = false,
    @SerializedName("is_journey")
    val isJourney: Boolean = false,
    @SerializedName("is_workout_planner")
    val isWorkoutPlanner: Boolean = false,
    val goal: Int? = 0,
    @SerializedName("sub_goal")
    val subGoal: Int? = 0,
    @SerializedName("section_header")
    val sectionHeader: String = "",
    @SerializedName("journey_data")
    val journeyData: JourneyData? = null,
    @SerializedName("bottom_text")
    val bottomText: String? = "",
    @SerializedName("activity_type_tag")
    val activityTypeTag: String? = "",
    @SerializedName("is_astro_report")
    val isAstroReport: Boolean = false,
    @SerializedName("astro_report_data")
    val astroReportData: AstroReportData? = null,
    @SerializedName("isPlayingActivity")
    val isPlayingActivity: Boolean = false,
    @SerializedName("skip_to_seconds")
    val skipToSeconds: Int? = 0,
    @SerializedName("lyrics")
    val lyrics: Lyrics? = null
)
