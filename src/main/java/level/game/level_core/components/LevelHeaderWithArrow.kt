/*
 * Provides two building blocks for screens: a header-plus-list layout and a filled text button. In
 * the layout, a Column stacks a fixed header row over a LazyColumn that takes the remaining
 * height. The caller owns the LazyListState, so the caller can read or drive the scroll position,
 * and the list keeps none of its own. The button is a clickable Surface wrapped around centred
 * text.
 */
package level.game.level_core.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A list screen under a header with a back arrow and a title: the header is drawn in headerColor
 * (with a shadow of elevation when showShadow), the list in backgroundColor, both with contentColor
 * as the content colour.
 */
@Composable
fun LevelHeaderWithArrow(
    showShadow: Boolean,
    backgroundColor: Color,
    title: @Composable () -> Unit,
    contentColor: Color,
    headerColor: Color,
    onBackPressed: () -> Unit,
    content: LazyListScope.() -> Unit,
    lazyListState: LazyListState,
    elevation: Dp,
) {
    // The provider wraps the whole screen, so the title and the list items also take contentColor
    // as their default colour.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
        ) {
            // The shadow comes before the background, so it is cast around the painted header. The
            // background comes before statusBarsPadding, so headerColor also fills the status-bar
            // area while the arrow and title sit below it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (showShadow) Modifier.shadow(elevation) else Modifier)
                    .background(headerColor)
                    .statusBarsPadding()
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBackPressed) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = contentColor
                    )
                }
                Spacer(Modifier.size(8.dp))
                // weight(1f) gives the title all the width left after the arrow and the spacer, so
                // a long title is held to that width instead of widening the row.
                Box(modifier = Modifier.weight(1f)) { title() }
            }
            // Inside a Column, fillMaxSize means only the height left under the header, so the
            // list scrolls beneath a header that stays in place.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                content = content
            )
        }
    }
}

/** A filled button: text in textStyle on backgroundColor, in shape, with border and elevation. */
@Composable
fun LevelBackgroundTextButton(
    modifier: Modifier = Modifier,
    shape: Shape,
    onClick: () -> Unit,
    backgroundColor: Color,
    elevation: Dp,
    text: String,
    textStyle: TextStyle,
    border: BorderStroke,
) {
    // Because the Surface has onClick, the whole shape, border included, is the tap target.
    // shadowElevation draws a shadow only and does not tint the fill.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        shadowElevation = elevation,
        border = border
    ) {
        // Only vertical padding is added, so the width comes from modifier; without one, the
        // button is as wide as its text.
        Box(
            modifier = Modifier.padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(text = text, style = textStyle)
        }
    }
}
