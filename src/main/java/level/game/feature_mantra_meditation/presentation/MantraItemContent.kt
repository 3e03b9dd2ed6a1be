/*
 * Draws the bottom "Start" button of the mantra screen. The button sits inside a full-width box
 * placed at the bottom centre, with a background built from a transparent color and the theme
 * background color. The box node is emitted by hand: the reusable node is started, created or
 * reused, given its measure policy, composition locals, key hash and materialized modifier through
 * Updater, and closed after the button. The button's colors depend on whether the selected mantra
 * is an add entry. Its click handler is a remembered MantraStartClick that is rebuilt when a
 * captured input changes.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.invalidApplier
import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import level.game.feature_mantra_meditation.domain.MantraData
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.components.LevelContext
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.TypeKt

class MantraItemContent(
    val mantraList: List<MantraData>?,
    val levelContext: LevelContext,
    val pageIndex: Int,
    val onAddClick: () -> Unit,
    val content: Function3<*, *, *, *>,
    val androidContext: Context,
    val selectedIndex: MutableIntState
) : (Modifier, Composer, Int) -> Unit {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        // When shouldExecute reports nothing to redo, the whole body is skipped through
        // skipToGroupEnd.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val companion = Modifier
            val fullModifier = companion.fillMaxWidth(1.0f)
            val alignedModifier = BoxScopeInstance.a.e(fullModifier, Alignment.BottomCenter)
            val baseColor = Color.Transparent
            // The color list runs from transparent to the theme background, and the background
            // color appears twice.
            val colors = listOf(
                Color(baseColor),
                Color(LevelTheme.colors(composer).background),
                Color(LevelTheme.colors(composer).background)
            )
            val backgroundModifier = BackgroundKt.a(alignedModifier, Brush.Companion.g(colors, 0.0f, 14), null, 6)

            // Box layout node holding the button
            val measurePolicy = BoxKt.d(Alignment.TopStart, false)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = ComposedModifierKt.c(composer, backgroundModifier)
            val factory = ComposeUiNode.Companion.b
            // Without an applier, invalidApplier is called and an exception is thrown, so no node
            // is started.
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is built from factory only while inserting; on recomposition the existing
            // node at this slot is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f)
            Updater.c(composer, localMap, ComposeUiNode.Companion.e)
            Updater.a(composer, keyHash, ComposeUiNode.Companion.g)
            Updater.b(composer, ComposeUiNode.Companion.h)
            Updater.c(composer, materializedModifier, ComposeUiNode.Companion.d)

            val list = mantraList
            // shouldAdd needs a non-null list and an existing entry with isAdd true at the index
            // from selectedIndex.d(). For example, with 3 entries and index 5, getOrNull returns
            // null, so shouldAdd is false and the button is white.
            val shouldAdd = list != null && list.getOrNull(selectedIndex.d())?.isAdd == true

            val backgroundColor = if (shouldAdd) Color.Gray else Color.White
            val insetsModifier = companion.navigationBarsPadding().fillMaxWidth(1.0f)
            val spacing = 20f
            // Navigation-bar padding is applied before the 20dp padding, so the 20dp gap lies
            // inside the area clear of the system bar.
            val buttonModifier = insetsModifier.padding(spacing.dp)
            val textColor: Long
            if (shouldAdd) {
                // Each branch opens its own replace group, which keeps the composer's slots
                // aligned whichever path runs. Only the add branch reads the theme's cta color.
                composer.startReplaceGroup(-1932533606)
                textColor = LevelTheme.colors(composer).cta
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1932532863)
                composer.endReplaceGroup()
                textColor = LevelBrand.SpaceGrey
            }
            val textStyle = TypeKt.headlineMedium
            // The border uses the transparent base color, so it adds no visible outline.
            val border = BorderStroke(0f.dp, baseColor)
            val shape = RoundedCornerShape(spacing.dp)
            // Each captured input is compared by equality or by instance. selectedIndex is not
            // part of this check, so the handler keeps the same state object from when it was
            // created.
            val inputsChanged = composer.changed(shouldAdd) or composer.changedInstance(list) or composer.changedInstance(levelContext) or
                composer.changed(pageIndex) or composer.changed(onAddClick) or composer.changed(content) or
                composer.changedInstance(androidContext)
            var onClick = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered in this slot yet, so the first
            // composition always creates the handler.
            if (inputsChanged || onClick === Composer.Empty) {
                onClick = MantraStartClick(
                    shouldAdd,
                    list,
                    levelContext,
                    pageIndex,
                    onAddClick,
                    content,
                    androidContext,
                    selectedIndex
                )
                composer.updateRememberedValue(onClick)
            }
            LevelComposablesKt.LevelButton(
                buttonModifier,
                shape,
                onClick as Function0<*>,
                textColor,
                0.0f,
                "Start",
                backgroundColor,
                false,
                textStyle,
                border,
                null,
                null,
                null,
                null,
                composer,
                196608,
                6,
                31056
            )
            // Closes the node opened by startReusableNode. It comes after the button, so the
            // button becomes that node's child.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
