/*
 * Pairs title and description string resource IDs with one drawable resource ID.
 */
package level.game.feature_self_meditation.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class InfoObject(
    @StringRes val titleID: Int,
    @StringRes val descriptionID: Int,
    @DrawableRes val imageId: Int
)
