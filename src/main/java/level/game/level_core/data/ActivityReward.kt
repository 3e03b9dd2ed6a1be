/*
 * A reward is either Coins or Xp; the sealed parent keeps `when` checks exhaustive, and both
 * subclasses parcelize.
 */
package level.game.level_core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ActivityReward : Parcelable {
    @Parcelize
    data class Coins(val coins: Int) : ActivityReward()
    @Parcelize
    data class Xp(val xp: Int) : ActivityReward()
}
