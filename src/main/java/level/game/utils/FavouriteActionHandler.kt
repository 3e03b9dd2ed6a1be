/*
 * Routes a favourites action for one activity to the view model. Variant 0 shares the activity
 * using the given context, and every other variant removes it from favourites, with the context
 * left unused.
 */
package level.game.utils

import android.content.Context
import kotlin.jvm.functions.Function2
import level.game.feature_favourites.presentation.FavouritesViewModel
import level.game.level_core.domain.ActivityResponse

class FavouriteActionHandler(
    val favouritesViewModel: FavouritesViewModel,
    val variant: Int,
) :
    Function2<Context, ActivityResponse, Unit> {
    override fun invoke(context: Context, activity: ActivityResponse) {
        when (variant) {
            0 -> favouritesViewModel.ShareActivity(
                context,
                activity
            )

            else -> favouritesViewModel.removeFromFavs(activity)
        }
    }
}
