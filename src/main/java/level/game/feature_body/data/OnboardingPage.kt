/*
 * Maps one onboarding page from snake_case JSON keys via Gson SerializedName, nesting lists of
 * items, info entries and days.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null; only infoList and minDays are var, so they can be reassigned
 * after parsing.
 */
data class OnboardingPage(
    @SerializedName("page_id")
    val pageID: Int?=null,

    @SerializedName("title_text")
    val titleText: String?=null,

    @SerializedName("sub_title_text")
    val subTitleText: String?=null,

    @SerializedName("data_list")
    val dataList: List<OnboardingPageDataItem>?=null,

    @SerializedName("info_list")
    var infoList: List<InfoListItem>?=null,

    @SerializedName("min_days")
     var minDays: Int?=null,

    @SerializedName("day_list")
    val dayList: List<DayListItem>?=null,

    @SerializedName("calories_to_burn_daily")
    val caloriesToBurnDaily: Int?=null
)
