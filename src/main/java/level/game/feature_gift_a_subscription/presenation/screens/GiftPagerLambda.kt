/*
 * Builds page content for horizontal pagers in two modes, chosen by which constructor ran: a
 * clickable GiftProductCard for a gift product, or an animated numbered circle whose look follows
 * a shared selected index. The constructors store their arguments in untyped fields together with
 * a kind flag, and invoke casts them back according to that flag, so each field's real type
 * depends on kind. The receiver scope passed to invoke is not used; only the page number is.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_media_player.audio.presentation.AudioPresentationLambdas
import level.game.level_core.ui.CircleBorderColor
import level.game.level_core.ui.IndicatorDotColor
import level.game.level_core.ui.SelectedCircleColor
import level.game.level_core.ui.UnselectedCircleColor
import level.game.level_resources.theme.LabelTextStyle

/**
 * Kind 0 renders a gift product page of the pager, kind 1 a selectable number item of a list.
 */
class GiftPagerLambda : @Composable (Any.(Int) -> Unit) {

    /**
     * Set once by each constructor: 1 by the list constructor and 0 by the gift-state constructor.
     * Any value other than 0 takes the numbered-circle branch.
     */
    val kind:Int

    /**
     * Holds either a SnapshotStateList of numbers or a GiftASubscriptionState, and selection holds
     * either a MutableIntState or a click callback, matching kind.
     */
    val source:Any
    val size:Dp
    val selection: Any

    constructor(
        source: SnapshotStateList<Int>,
        size:Dp,
        selection: MutableIntState
    ) {
        this.kind = 1
        this.source = source
        this.size = size
        this.selection = selection
    }

    constructor(
        source: GiftASubscriptionState,
        selection: () -> Unit,
        size:Dp
    ) {
        this.kind = 0
        this.source = source
        this.selection = selection
        this.size = size
    }

    @Composable
    override fun invoke(scope: Any, page: Int) {
        when(kind) {
            0 -> {
                val state = source as GiftASubscriptionState
                val selection = selection as () -> Unit
                val index = page

               // The page number indexes giftProducts directly, so the pager's page count must not
               // exceed the product list size. Clicking the card runs the stored callback.
               GiftProductCard(
                       Modifier.clickable {
                           selection()
                       },
                       state.giftProducts[index].imageRes,
                       state,
                       size
                   )
            }

            else -> {
                val images = source as SnapshotStateList<Int>
                // The stored MutableIntState is read through IntState, and the selected index is
                // compared with the page number, not with the wrapped list position.
                val state = selection as IntState
                val index = page

                val size = size
                // Pages wrap around the list with a modulo, so with 5 numbers, page 7 shows the
                // number at position 2.
                val imageIndex = images[index % images.size]

                // The selected item grows by 20 dp: with size 60 dp it animates to 80 dp wide,
                // while unselected ones stay 60 dp.
                val targetWidth = animateDpAsState(
                    targetValue = if (state.intValue == index) {
                        size + 20.dp
                    } else {
                        size
                    },
                    label = ""
                )
                val targetPadding = animateDpAsState(
                    targetValue = if (state.intValue != index) {
                        (10).dp
                    } else {
                        (0).dp
                    },
                    label = ""
                )
                val targetColorBorder = animateColorAsState(
                    targetValue = if (state.intValue != index) {
                        UnselectedCircleColor
                    } else {
                        SelectedCircleColor.copy(alpha = 0.8f)
                    },
                    label = ""
                )
                // Height is width plus 20 dp so that, after the 20 dp dot above, the weighted area
                // below is as tall as it is wide. With an 80 dp width the box is 100 dp tall and
                // the circle area is 80 by 80.
                Box(
                    modifier = Modifier
                        .padding(
                            end = targetPadding.value
                        )
                        .height(
                            (targetWidth.value + 20.dp)
                        )
                        .width(
                            (targetWidth.value)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .background(
                                    color = IndicatorDotColor,
                                    shape = CircleShape
                                )
                        )
                        // The weight makes this box take all the height left in the Column after
                        // the dot.
                        Box(
                            modifier = Modifier
                                .weight(1f, fill = true)
                                .fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // remember keeps one AudioPresentationLambdas instance for drawBehind
                            // across recompositions. The 2 dp padding insets the filled circle and
                            // its 1 dp border inside that drawn area.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .drawBehind(remember { AudioPresentationLambdas(12) })
                                    .padding(2.dp)
                                    .background(
                                        color = targetColorBorder.value,
                                        shape = CircleShape
                                    )
                                    .border(
                                        width = 1.dp,
                                        color = CircleBorderColor,
                                        shape = CircleShape
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                // Shows the number taken from the list, not the page index.
                                Text(
                                    text = imageIndex.toString(),
                                    color = Color.White,
                                    style = LabelTextStyle.copy(
                                        fontSize = 16.sp
                                    )
                                )
                            }
                        }
                    }
                }
            }

        }
    }

}
