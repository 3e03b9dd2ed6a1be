/*
 * Bundles one scrolling column's strings, starting item, selection callback and text alignment.
 */
package level.game.feature_body.presentation.components

import androidx.compose.ui.text.style.TextAlign

data class ScrollableConfig(
    val items: ArrayList<String>,
    val initialItem: String,
    val onSelected: (String) -> Unit,
    val textAlign: TextAlign,
)
