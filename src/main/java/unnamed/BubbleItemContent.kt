/*
 * Draws one row of a lazy list by looking up the bubble at the given index and handing it to a
 * bubble composable along with remembered click and long-click callbacks. Kind decides how helper
 * and onAction are cast: kind 0 expects an EventHelper and a two-argument function, and any other
 * kind expects two one-argument functions. A wrong pairing throws ClassCastException. In both
 * branches the callbacks are stored in composer slots, and these must be read in the same order on
 * every recomposition.
 */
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

    /**
     * Index comes from the lazy list and is used straight as a position in bubbles. An index
     * outside the list throws.
     */
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ): Unit = when (kind) {
        // The aspect branch requires a non-null bubbles list, because the list is read with !!.
        0 -> {
            val eventHelper = helper as EventHelper
            val onBubbleAction = onAction as Function2<*, *, *>
            var flags = changed
            // If neither bit 0x10 nor 0x20 of changed is set, one is filled in from
            // composer.changed(index): 32 when true, 16 when false.
            if ((flags and 0x30) == 0) {
                flags = flags or if (composer.changed(index)) 32 else 16
            }
            // The check is false only when bits 0x80 and 0x10 are set and bit 0x01 is clear. For
            // example, flags = 144 goes to skipToGroupEnd, while flags = 145 or 16 draws the item.
            if (composer.shouldExecute((flags and 0x91) != 144, flags and 1)) {
                val bubble = bubbles!![index] as AspectBubble
                // The or (not ||) makes all three changed checks run every time, so each input's
                // slot is updated even after an earlier one reports a change.
                val inputsChanged = composer.changedInstance(eventHelper) or composer.changedInstance(bubble) or composer.changed(onBubbleAction)
                var onClick = composer.rememberedValue()
                // Composer.Empty marks the first composition, so a handler is built then even when
                // nothing changed.
                if (inputsChanged || onClick === Composer.Empty) {
                    onClick = AspectBubbleClickHandler(eventHelper, bubble, onBubbleAction, expanded)
                    composer.updateRememberedValue(onClick)
                }
                // This second rememberedValue reads the slot after the click handler. Moving or
                // removing either remember block would shift which value each one reads.
                var onLongClick = composer.rememberedValue()
                if (onLongClick === Composer.Empty) {
                    // No inputs are checked here, so this callback is created once and then reused
                    // for the life of the item.
                    onLongClick = BubbleCallback(2)
                    composer.updateRememberedValue(onLongClick)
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
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Here helper is cast to a function rather than an EventHelper. Passing an EventHelper
            // with a kind other than 0 fails at this cast.
            val onBubbleClick = helper as Function1<*, *>
            val onBubbleAction = onAction as Function1<*, *>
            var flags = changed
            if ((flags and 0x30) == 0) {
                flags = flags or if (composer.changed(index)) 32 else 16
            }
            if (composer.shouldExecute((flags and 0x91) != 144, flags and 1)) {
                // The ?. lets a null list produce a null bubble, which draws nothing. An index
                // outside a non-null list still throws.
                val currentBubble = bubbles?.get(index) as Bubble?
                if (currentBubble == null) {
                    // The null and non-null paths use separate replace groups, so switching
                    // between them replaces the content instead of reusing the other path's slots.
                    composer.startReplaceGroup(532073291)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(532073292)
                    val clickChanged = composer.changed(onBubbleClick) or composer.changedInstance(currentBubble)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        // The click handler is rebuilt when onBubbleClick or the bubble instance
                        // changes. The expanded state is passed in but is not one of the checked
                        // inputs.
                        onClick = AstroBubbleClickHandler(onBubbleClick, 0, currentBubble, expanded)
                        composer.updateRememberedValue(onClick)
                    }
                    val actionChanged = composer.changed(onBubbleAction)
                    var onLongClick = composer.rememberedValue()
                    if (actionChanged || onLongClick === Composer.Empty) {
                        // Only a change to onBubbleAction rebuilds this callback. The bubble is
                        // not an input.
                        onLongClick = ForwardingCallback(5, onBubbleAction)
                        composer.updateRememberedValue(onLongClick)
                    }
                    AstroMainPageKt.AstroBubbleItem(
                        currentBubble,
                        onClick as Function1<*, *>,
                        onLongClick as Function1<*, *>,
                        padding,
                        composer,
                        0
                    )
                    // This closes the group started for a non-null bubble. The null path opens and
                    // closes its own group right away.
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
