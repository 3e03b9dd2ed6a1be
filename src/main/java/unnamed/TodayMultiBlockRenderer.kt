/*
 * Bundles several small callbacks into one Function1, with the branch picked by an integer kind
 * that is fixed when the object is built. invoke casts its one argument, and the two stored
 * objects, to the types that kind expects. Kinds 0 and 2 add items to a LazyListScope, kind 1
 * places a Placeable inside a graphics layer, and any other kind sets up a GraphicsLayerScope. The
 * argument passed in must match the kind, or the casts throw ClassCastException.
 */
package unnamed

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.Placeable
import level.game.feature_mind.data.HighLightData
import level.game.feature_mind.presentation.screens.ActivitySelectHandler
import level.game.feature_today.presentation.states.TodayScreenState

class TodayMultiBlockRenderer : Function1<Any?, Unit> {
    /**
     * The highlight constructor sets this to 2 and the pivot constructor sets it to 3. Only the
     * general constructor can give 0 or 1, and any value other than 0, 1 or 2 reaches the layer
     * branch.
     */
    private val kind: Int
    /**
     * The meaning of the two floats depends on the kind: forwarded sizes for kinds 0 and 2,
     * translation and shadow elevation for kind 1, and transform-origin fractions for the last
     * branch.
     */
    private val primaryValue: Float
    private val secondaryValue: Float
    private val primary: Any?
    private val secondary: Any?

    constructor(
        primary: Any?,
        primaryValue: Float,
        secondaryValue: Float,
        secondary: Any?,
        kind: Int
    ) {

        this.kind = kind
        this.primary = primary
        this.primaryValue = primaryValue
        this.secondaryValue = secondaryValue
        this.secondary = secondary
    }

    /**
     * itemWidthPx and itemHeightPx become the two floats that each card in the kind 2 branch
     * receives.
     */
    constructor(
        highlightData: HighLightData,
        highlightHelper: ActivitySelectHandler,
        itemWidthPx: Float,
        itemHeightPx: Float
    ) {

        this.kind = 2
        this.primary = highlightData
        this.secondary = highlightHelper
        this.primaryValue = itemWidthPx
        this.secondaryValue = itemHeightPx
    }

    constructor(
        pivotFractionX: Float,
        pivotFractionY: Float,
        visibleState: MutableState<Boolean>,
        alphaAnimation: InfiniteTransition.TransitionAnimationState<Float, *>
    ) {

        this.kind = 3
        this.primaryValue = pivotFractionX
        this.secondaryValue = pivotFractionY
        this.primary = visibleState
        this.secondary = alphaAnimation
    }

    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val todayState = this.primary as TodayScreenState
                @Suppress("UNCHECKED_CAST")
                val onItemSelected = this.secondary as Function2<String, String, Unit>
                val rowScope = p1 as LazyListScope
                val list = todayState.strugglingWithSomethingList
                // Adds one lazy item per entry of strugglingWithSomethingList, so an empty list
                // adds nothing.
                rowScope.items(list) { item ->
                    StrugglingWithSomethingItem(item, this@TodayMultiBlockRenderer.primaryValue, this@TodayMultiBlockRenderer.secondaryValue, onItemSelected)
                }
            }
            1 -> {
                val placeable = this.primary as Placeable
                val shape = this.secondary as Shape
                val placementScope = p1 as Placeable.PlacementScope
                with(placementScope) {
                    val translation = this@TodayMultiBlockRenderer.primaryValue
                    val elevation = this@TodayMultiBlockRenderer.secondaryValue
                    // The layer block of the measure step in ProfileSectionLambda (kind 1): raw
                    // pixel translation and shadow, clipped to the shape.
                    placeable.placeWithLayer(0, 0) {
                        translationY = translation
                        shadowElevation = elevation
                        this.shape = shape
                        clip = true
                    }
                }
            }
            2 -> {
                val highlightData = this.primary as HighLightData
                val highlightHelper = this.secondary as ActivitySelectHandler
                val rowScope = p1 as LazyListScope
                // Adds one item per entry of highlightData.data. Each card is built while the list
                // is assembled but only invoked when its item composes.
                for (response in highlightData.data) {
                    val card = ActivityCardItem(highlightHelper, this.primaryValue, this.secondaryValue, response, 3)
                    rowScope.item { card.invoke(this, currentComposer, 0) }
                }
            }
            else -> {
                val visibleState = this.primary as MutableState<Boolean>
                val alphaState = this.secondary as State<Float>
                val layerScope = p1 as GraphicsLayerScope
                // A hidden layer is fully transparent whatever the animation is doing. If visible
                // with an animated value of 0.6, alpha is 0.6; if not visible, alpha is 0.
                layerScope.alpha = if (visibleState.value) alphaState.value else 0.0f
                // The pivot is given as fractions of the layer size, so (0.5, 0.5) transforms
                // about the center and (0, 0) about the top-left corner.
                layerScope.transformOrigin = TransformOrigin(this.primaryValue, this.secondaryValue)
            }
        }
    }
}
