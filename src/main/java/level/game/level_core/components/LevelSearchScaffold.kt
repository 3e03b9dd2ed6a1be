/*
 * Provides two screen shells. LevelSearchScaffold wraps LevelScaffold and stacks an optional
 * LevelTextField above the caller's content in one column; the search text lives with the caller.
 * ScreenScaffoldEmpty fills the screen with the theme background and a shimmering list.
 */
package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelTheme

/**
 * A screen scaffold (back arrow, title) whose content sits under an optional search field.
 * The field shows searchText and reports each edit to onSearchTextChanged; the caller filters.
 */
@Composable
fun LevelSearchScaffold(
    backgroundColor: Color,
    title: @Composable () -> Unit,
    textColor: Color,
    topBarColor: Color,
    onBack: () -> Unit,
    content: @Composable () -> Unit,
    elevation: Int = 0,
    showSearchBar: Boolean = true,
    onSearchTextChanged: (String) -> Unit = {},
    searchPlaceholder: String = "",
    searchText: String = ""
) {
    // elevation arrives as a plain Int and becomes dp here, so 4 gives a 4 dp bar elevation;
    // textColor is passed on as the scaffold's contentColor.
    LevelScaffold(
        title = title,
        onBack = onBack,
        backgroundColor = backgroundColor,
        topBarColor = topBarColor,
        contentColor = textColor,
        topBarElevation = elevation.dp
    ) {
        // The column repaints backgroundColor, so the area under the field matches the scaffold
        // even when content draws nothing.
        Column(Modifier.fillMaxSize().background(backgroundColor)) {
            if (showSearchBar) {
                // The field is controlled and shows only searchText. If onSearchTextChanged does
                // not feed the new text back into searchText, typing leaves the field unchanged.
                LevelTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                    value = searchText,
                    onValueChange = onSearchTextChanged,
                    placeholder = { Text(searchPlaceholder, color = textColor) }
                )
            }
            // content is measured with the height left after the field, or with the whole column
            // when showSearchBar is false.
            content()
        }
    }
}

/** The screen's placeholder while its first content loads: shimmering list rows. */
@Composable
fun ScreenScaffoldEmpty() {
    Box(Modifier.fillMaxSize().background(LevelTheme.colors.background)) {
        LazyShimmerList(Modifier.fillMaxSize())
    }
}
