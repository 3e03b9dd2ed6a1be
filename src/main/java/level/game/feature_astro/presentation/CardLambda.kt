/*
 * Renders the astro prediction dropdown as a Compose content lambda whose branch is chosen by
 * variant. Variants 0 and 2 draw an outer Card and pass a new CardLambda with variant 1 or 3 as
 * its content. Those inner variants hand an AstroPredictionListBuilder to a LazyColumn. The same
 * state, callback and keyboardController travel unchanged from the outer card to the list builder,
 * and the argument given to invoke is never read.
 */
package level.game.feature_astro.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.DropdownCardColor
import level.game.level_core.ui.DropdownListColor

/**
 * Fields are fixed at construction; variant selects the branch in invoke, and any value other than
 * 0, 1 or 2 takes the last branch.
 */
class CardLambda(
    @JvmField val state: MutableState<Boolean>,
    @JvmField val callback: (Any?) -> Unit,
    @JvmField val keyboardController: SoftwareKeyboardController?,
    @JvmField val variant: Int
) : @Composable (Any?) -> Unit {
    /**
     * Builds the same object as the primary constructor but takes callback first; the arguments
     * are reordered into state, callback, keyboardController, variant.
     */
    constructor(
        callback: (Any?) -> Unit,
        keyboardController: SoftwareKeyboardController?,
        state: MutableState<Boolean>,
        variant: Int
    ) : this(state, callback, keyboardController, variant)

    @Composable
    override fun invoke(p1: Any?) {
        when (variant) {
            0 ->
                Card(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .heightIn(max = 250.dp)
                            .padding(top = 8.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors =
                        CardDefaults.cardColors(
                            containerColor = DropdownCardColor.copy(alpha = 0.95f)
                        ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
                    content = CardLambda(callback, keyboardController, state, 1)
                )

            // Builder variant 0 is remembered with only callback and keyboardController as keys,
            // so it is rebuilt when either changes but not when a different state is passed.
            1 -> {
                val content =
                    remember(callback, keyboardController) {
                        AstroPredictionListBuilder(state, callback, keyboardController, 0)
                    }
                // The remembered builder is called with the LazyListScope receiver; this list has
                // 8dp padding, which the variant 3 list lacks.
                LazyColumn(modifier = Modifier.padding(8.dp), content = { content(this) })
            }

            2 ->
                Card(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .heightIn(max = 200.dp),
                    colors = CardDefaults.cardColors(containerColor = DropdownListColor),
                    content = CardLambda(state, callback, keyboardController, 3)
                )

            else -> {
                // Unlike variant 1, state is part of the remember key here, and the builder is
                // created with variant 1.
                val content =
                    remember(state, callback, keyboardController) {
                        AstroPredictionListBuilder(state, callback, keyboardController, 1)
                    }
                LazyColumn(content = { content(this) })
            }
        }
    }
}
