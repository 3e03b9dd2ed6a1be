package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import level.game.feature_astro.domain.AspectBubble
import level.game.feature_astro.domain.Bubble
import level.game.feature_astro.presentation.AstroBubbleClickHandler
import level.game.feature_astro.presentation.AstroMainPageKt
import level.game.level_core.data.EventHelper

// Lazy list item content; kind 0 renders aspect bubbles, any other kind astro bubbles
class BubbleItemContent(
    @JvmField val bubbles: List<*>?,
    @JvmField val helper: Any?,
    @JvmField val onAction: Function<*>?,
    @JvmField val padding: Float,
    @JvmField val expanded: MutableState<*>?,
    @JvmField val kind: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ): Unit = when (kind) {
        0 -> {
            val eventHelper = helper as EventHelper
            val onBubbleAction = onAction as Function2<*, *, *>
            var flags = changed
            // If neither bit 0x10 nor 0x20 of changed is set, one is filled in from
            // composer.d(index): 32 when true, 16 when false.
            if ((flags and 0x30) == 0) {
                flags = flags or if (composer.d(index)) 32 else 16
            }
            // The second argument is false only when bits 0x80 and 0x10 are set and bit 0x01 is
            // clear. For example, flags 144 gives false, while 145 or 32 gives true.
            if (composer.q(flags and 1, (flags and 0x91) != 144)) {
                // bubbles must be non-null on this path, or this throws NullPointerException.
                val bubble = bubbles!![index] as AspectBubble
                val inputsChanged = composer.A(eventHelper) or composer.A(bubble) or composer.M(onBubbleAction)
                var onClick = composer.y()
                // A new handler is built and passed to composer.r only when an input check is true
                // or composer.y returned Composer.Empty. Otherwise the value from composer.y is
                // reused.
                if (inputsChanged || onClick === Composer.Empty) {
                    onClick = AspectBubbleClickHandler(eventHelper, bubble, onBubbleAction, expanded)
                    composer.r(onClick)
                }
                var onLongClick = composer.y()
                // This is built once and never rebuilt, because it captures no inputs.
                if (onLongClick === Composer.Empty) {
                    onLongClick = BubbleCallback(2)
                    composer.r(onLongClick)
                }
                TodayScreenKt.AspectBubbleItem(
                    bubble,
                    onClick as Function1<*, *>,
                    onLongClick as Function1<*, *>,
                    padding,
                    composer,
                    AspectBubble.`$stable` or 0x180
                )
            } else {
                composer.F()
            }
            Unit
        }
        else -> {
            val onBubbleClick = helper as Function1<*, *>
            val onBubbleAction = onAction as Function1<*, *>
            var flags = changed
            if ((flags and 0x30) == 0) {
                flags = flags or if (composer.d(index)) 32 else 16
            }
            if (composer.q(flags and 1, (flags and 0x91) != 144)) {
                // A null list, or a null entry at index, renders nothing for this item instead of
                // throwing.
                val currentBubble = bubbles?.get(index) as Bubble?
                if (currentBubble == null) {
                    // The two branches pass different keys to composer.N, and each is closed by
                    // its own composer.H.
                    composer.N(532073291)
                    composer.H()
                } else {
                    composer.N(532073292)
                    val clickChanged = composer.M(onBubbleClick) or composer.A(currentBubble)
                    var onClick = composer.y()
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = AstroBubbleClickHandler(onBubbleClick, 0, currentBubble, expanded)
                        composer.r(onClick)
                    }
                    val actionChanged = composer.M(onBubbleAction)
                    var onLongClick = composer.y()
                    if (actionChanged || onLongClick === Composer.Empty) {
                        onLongClick = ForwardingCallback(5, onBubbleAction)
                        composer.r(onLongClick)
                    }
                    AstroMainPageKt.AstroBubbleItem(
                        currentBubble,
                        onClick as Function1<*, *>,
                        onLongClick as Function1<*, *>,
                        padding,
                        composer,
                        0
                    )
                    composer.H()
                }
            } else {
                composer.F()
            }
            Unit
        }
    }
}
