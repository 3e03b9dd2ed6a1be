/*
 * Packs several Compose lambdas into one two-argument function object, with kind choosing the
 * behavior and first, second and third holding the captured values. invoke casts those values and
 * its arguments to the types each branch expects, so a mismatch fails with ClassCastException.
 * Branch 0 handles a drag gesture, and the other branches run composable content with the Composer
 * taken from p1.
 */
package level.game.level_core.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LevelComposeLambda(
    val size: Float,
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : (Any?, Any?) -> Unit {

    /**
     * Builds kind 3, the share badge overlay; changed is not stored.
     */
    constructor(
        size: Float,
        typography: Typography,
        onClick: () -> Unit,
        onChange: Function1<*, *>,
        changed: Int,
    ) : this(size, 3, typography, onClick, onChange)

    /**
     * Builds kind 1, the activity card; kinds 0 and 2 can only be built with the primary
     * constructor.
     */
    constructor(
        onClick: () -> Unit,
        size: Float,
        title: String,
        subtitle: String,
        changed: Int,
    ) : this(size, 1, onClick, title, subtitle)

    // kind selects which captured lambda this instance stands for
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {  // Drag handler: consumes the pointer change and moves the player by the drag amount
                val coroutineScope = first as CoroutineScope
                val offsetX = second as Animatable<Float, AnimationVector1D>
                val offsetY = third as Animatable<Float, AnimationVector1D>
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset
                // Consuming marks the change as handled, so other pointer input handlers can see
                // that it was used.
                change.consume()
                coroutineScope.launch {
                    offsetX.snapTo(offsetX.value + dragAmount.x)
                    // The horizontal offset has no bound, but the vertical one is kept between 0
                    // and size: with offsetY at 90, a drag of 20 and size 100, the result is 100.
                    offsetY.snapTo((offsetY.value + dragAmount.y).coerceIn(0f, size))
                }
            }
            1 -> {  // Recomposes the activity card
                val onClick = first as () -> Unit
                val title = second as String
                val subtitle = third as String
                // p2 must be an Int, but its value is dropped and the card runs with the fixed
                // changed value 1.
                p2 as Int
                val card: @Composable () -> Unit = { ActivityCard(onClick, size, title, subtitle) }
                (card as (Composer, Int) -> Unit).invoke(p1 as Composer, 1)
            }
            2 -> {  // Clickable row with optional content and optional icon
                val painter = first as Painter?
                val onClick = second as () -> Unit
                val content = third as (@Composable () -> Unit)?
                val changed = p2 as Int
                val item: @Composable () -> Unit = {
                    painter.toString()
                    Row(
                        modifier = Modifier.wrapContentSize().clickable { onClick() }.padding(start = 10.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Content comes first, so the icon, sized size dp, follows it in the row;
                        // a null painter leaves only the content.
                        content?.invoke()
                        if (painter != null) {
                            Image(painter = painter, contentDescription = null, modifier = Modifier.size(size.dp))
                        }
                    }
                }
                (item as (Composer, Int) -> Unit).invoke(p1 as Composer, changed)
            }
            else -> {  // Recomposes the share badge overlay
                val typography = first as Typography
                val onClick = second as () -> Unit
                val onChange = third as (Any?) -> Unit
                p2 as Int
                val overlay: @Composable () -> Unit = { showShareBadgeOverlay(size, typography, onClick, onChange) }
                (overlay as (Composer, Int) -> Unit).invoke(p1 as Composer, 7)
            }
        }
    }
}
