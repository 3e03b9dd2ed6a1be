/*
 * Lists the actions the hall-of-fame screen sends to its view model. Profile, load and
 * appreciation events carry a Context, and list loading carries a pair of streak bounds.
 */
package level.game.feature_hall_of_fame.presentation

import android.content.Context

sealed interface HallOfFameEvents{
    data class LoadProfileData(val userId : String,val context: Context) : HallOfFameEvents
    data class LoadData(val context: Context) : HallOfFameEvents
    data class LoadListData(val streakBounds : Pair <Int,Int>) : HallOfFameEvents
    data class AppreciateUser(val userId: String, val context: Context) : HallOfFameEvents
    data class UnAppreciate(val userId: String,val context: Context) : HallOfFameEvents
}
