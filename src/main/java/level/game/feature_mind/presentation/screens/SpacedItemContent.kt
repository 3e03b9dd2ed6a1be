/*
 * Supplies the body of a lazy list item: it builds a height modifier, a 20f gap setting and a
 * remembered LazyListScope builder around items, spacing and onItemClick, then passes them to
 * LazyDslKt.c. The two mode branches match, except that mode 0 gives MindScreenItemContent2 the
 * value 0 and any other mode gives it 1.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class SpacedItemContent(
	val width: Float,
	val items: List<Any?>,
	val spacing: Float,
	val onItemClick: (Any?, Any?) -> Unit,
	val mode: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
	override fun invoke(
		p1: LazyItemScope,
		p2: Composer,
		p3: Int
	) {
		when (mode) {
			0 -> {
				if (p2.shouldExecute(p3 and 17 != 16, p3 and 1)) {
					val gap = 20f
					val arrangement = Arrangement.i(gap)
					val contentPadding = PaddingKt.a(gap, 2)
					// Height comes from the width field in dp; for example, width 180f gives a
					// height of 180.dp.
					val modifier = Modifier.height(width.dp)
					val itemsChanged = p2.changedInstance(items)
					val spacingChanged = itemsChanged or p2.changed(spacing)
					// The remembered builder is rebuilt when items is a new instance, when spacing
					// or onItemClick changed, or when nothing is stored yet; using or keeps every
					// check running.
					val changed = spacingChanged or p2.changed(onItemClick)
					var content = p2.rememberedValue()
					if (changed || content === Composer.Empty) {
						content = MindScreenItemContent2(items, spacing, onItemClick, 0)
						p2.updateRememberedValue(content)
					}
					LazyDslKt.c(
						modifier, null, contentPadding, arrangement, null, null, false, null,
						content as (LazyListScope) -> Unit, p2, 24960, 490
					)
				} else {
					// Reached when shouldExecute returns false, so the group is skipped and the
					// earlier output stays in place.
					p2.skipToGroupEnd()
				}
			}
			else -> {
				if (p2.shouldExecute(p3 and 17 != 16, p3 and 1)) {
					val gap = 20f
					val arrangement = Arrangement.i(gap)
					val contentPadding = PaddingKt.a(gap, 2)
					val modifier = Modifier.height(width.dp)
					val itemsChanged = p2.changedInstance(items)
					val spacingChanged = itemsChanged or p2.changed(spacing)
					val changed = spacingChanged or p2.changed(onItemClick)
					var content = p2.rememberedValue()
					if (changed || content === Composer.Empty) {
						content = MindScreenItemContent2(items, spacing, onItemClick, 1)
						p2.updateRememberedValue(content)
					}
					LazyDslKt.c(
						modifier, null, contentPadding, arrangement, null, null, false, null,
						content as (LazyListScope) -> Unit, p2, 24960, 490
					)
				} else {
					p2.skipToGroupEnd()
				}
			}
		}
	}
}
