/*
 * Renders one of two diary composables chosen by kind, with both the scope and arg cast to the
 * types that branch needs. Kind 0 shows a centered column with a large spacer above
 * EmptyDiaryState, which is styled by arg as Typography. Any other kind loads arg as an image URL,
 * cropped to the enclosing box's maximum constraints. The caller must pair kind with a matching
 * scope and arg, or the casts throw ClassCastException.
 */
package level.game.feature_diary.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import level.game.level_core.components.LargeSpacer
import level.game.level_core.extensions.loadImageForThisUrl

internal class DiaryComposableContent(
    private val arg: Any,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        // Kind 0 expects a LazyItemScope, and every other value falls to the
        // BoxWithConstraintsScope branch.
        when (kind) {
            0 -> (scope as LazyItemScope).ItemContent()
            else -> (scope as BoxWithConstraintsScope).BoxConstraintsContent()
        }
    }

    @Composable
    fun LazyItemScope.ItemContent() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                LargeSpacer()
                EmptyDiaryState(arg as Typography)
            }
        }
    }

    @Composable
    fun BoxWithConstraintsScope.BoxConstraintsContent() {
        (arg as String).loadImageForThisUrl(
            maxWidth = constraints.maxWidth,
            maxHeight = constraints.maxHeight,
            contentScale = ContentScale.Crop
        )
    }
}
