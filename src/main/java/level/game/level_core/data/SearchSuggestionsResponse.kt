/*
 * Carries search suggestions parsed by Gson: the JSON "data" array fills suggestions.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import level.game.level_core.domain.ActivityResponse

/**
 * Every parameter has a default, so a no-argument constructor exists and missing fields stay 0 or
 * empty.
 */
data class SearchSuggestionsResponse(@SerializedName("id")
                                     val id: Int = 0,
                                     @SerializedName("data")
                                     val suggestions: List<ActivityResponse> = emptyList())
