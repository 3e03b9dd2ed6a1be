/*
 * Renders one page of the mantra pager, mapping the page number onto mantraList with wrap-around.
 * An add entry is shown inside a CustomTooltip with a hint about adding a personal mantra. That
 * tooltip's content comes from TooltipPageContent and its callback is an ActionInvoker built from
 * onAdd. Any other entry shows a repeated-item card with the page image and is marked selected
 * when pagerState.l() equals the page. Both callbacks are remembered and rebuilt only when their
 * inputs change.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import kotlinx.coroutines.CoroutineScope
import level.game.feature_journey.presentation.ActionInvoker
import level.game.feature_mantra_meditation.domain.MantraData
import level.game.level_core.components.CustomTooltipKt
import level.game.level_core.components.LevelContext
import unnamed.LevelUIKt

class MantraPagerContent2(
    val mantraList: List<MantraData>,
    val pageCount: Int,
    val mode: Int,
    val onAdd: () -> Unit,
    val pagerState: PagerState,
    val scope: CoroutineScope,
    val onSelect: (Int) -> Unit
) : (AnimatedContentScope, Int, Composer, Int) -> Unit {
    override fun invoke(contentScope: AnimatedContentScope, page: Int, composer: Composer, changed: Int) {
        val mantraSize = mantraList.size

        // Indexes by page, wrapping around the list. For example, page 7 with 3 mantras reads
        // index 1.
        val pageModel = mantraList.getOrNull(page % mantraSize)
        val empty = Composer.Empty

        if (pageModel?.isAdd == true) {
            // The two branches use different replace-group keys, so switching a page between add
            // and normal content replaces its slots instead of reusing them.
            composer.startReplaceGroup(-852288515)
            // The tooltip is shown only when mode is exactly 2.
            val showTooltip = mode == 2
            // Screen height from LocalLevelContext minus 90 is used as the tooltip width; for
            // example, a height of 800 gives 710f.
            val tooltipWidth =
                ((composer.consume(LevelUIKt.LocalLevelContext) as LevelContext).getScreenHeight() - 90).toFloat()
            val content = ComposableLambdaKt.c(
                -1226170697,
                composer,
                TooltipPageContent(pagerState, page, onSelect, scope)
            )
            val addChanged = composer.changed(onAdd)
            var onTooltip = composer.rememberedValue()
            if (addChanged || onTooltip === empty) {
                onTooltip = ActionInvoker(28, onAdd)
                composer.updateRememberedValue(onTooltip)
            }
            CustomTooltipKt.CustomTooltip(
                showTooltip,
                null,
                "Or add a personal mantra by tapping the '+' icon",
                null,
                content,
                onTooltip as Function0<*>,
                tooltipWidth,
                0.0f,
                null,
                0,
                Alignment.TopEnd,
                composer,
                24960,
                906
            )

            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-850882448)
            val imgPlaceHolder = pageModel?.data?.insideImage
            // A null page model, null data or empty insideImage all fall back to the fixed default
            // image.
            val data = if (!imgPlaceHolder.isNullOrEmpty())
                imgPlaceHolder else
                "https://cdn.example/content/1745923732336_Mantra Default.png"
            val selected = pagerState.l() == page
            // The click handler is rebuilt when scope changes by instance or pagerState changes.
            // It is also rebuilt when page has changed, judged from the caller's change flags
            // together with composer.changed(page).
            val clickChanged = composer.changedInstance(scope) or composer.changed(pagerState) or
                (if ((((changed and 0x70) xor 0x30) <= 32 || !composer.changed(page)) && (changed and 0x30) != 32) false else true)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === empty) {
                onClick = PageClickAction(page, pagerState, scope)
                composer.updateRememberedValue(onClick)
            }
            MantraMeditationSelectionScreenKt.MantraMeditationSelectionScreenRepeatedItem(
                0,
                composer,
                data,
                onClick as Function0<*>,
                selected
            )

            composer.endReplaceGroup()
        }
    }
}
