/*
 * Supplies the content of one lazy-list item, and which constructor was called decides what is
 * drawn. (imageSize, label) draws the workout image background, and (label, imageSize) draws a
 * tinted label icon.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import level.game.R
import level.game.level_core.components.ImageBackground
import level.game.level_core.ui.LevelTheme

class WorkoutItemContent : @Composable (LazyItemScope) -> Unit {

    private val label: String
    private val mode: Int
    private val imageSize: Float

    /**
     * Both constructors take a Float and a String, so only argument order tells them apart, and
     * swapping the arguments switches the rendering.
     */
    constructor(imageSize: Float, label: String) {
        mode = 1
        this.imageSize = imageSize
        this.label = label
    }

    constructor(label: String, imageSize: Float) {
        mode = 0
        this.label = label
        this.imageSize = imageSize
    }

    @Composable
    override fun invoke(p1: LazyItemScope) {
        when (mode) {
            0 -> {
                TintedLabelIcon(label, imageSize)
            }
            else -> {
                ImageBackground(
                    itemSpacing = imageSize,
                    resId = R.drawable.ic_workout,
                    decorativeImage = LevelTheme.getCurrent().howItWorksItems,
                    decorativeLabel = label
                )
            }
        }
    }
}
