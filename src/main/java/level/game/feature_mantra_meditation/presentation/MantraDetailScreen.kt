/*
 * Renders a scrollable detail page for one mantra. MantraDetailScreen builds a scaffold with no
 * top bar and a LazyColumn whose single item holds a header-height spacer followed by
 * MantraDetailContent. That content column shows the name, the Hindi text through a platform
 * TextView, the description, and then up to three optional bullet sections. The same LazyListState
 * is passed to both the scaffold and the list.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.SmallSpacer3
import level.game.level_core.components.bulletTextList
import level.game.level_core.extensions.getHeaderHeight
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleLarge
import level.game.level_resources.theme.displayLarge

import unnamed.LocalLevelContext

@Composable
fun MantraDetailScreen(
    hindiMantra: String,
    mantraName: String,
    mantraDesc: String,
    mantraHowTo: List<String>,
    mantraWhen: List<String>,
    mantraBenefits: List<String>,
    onBack: () -> Unit
) {
    // The top inset from LocalLevelContext is turned into a header height, so the leading spacer
    // pushes the content below the header area.
    val local = LocalLevelContext.current.topInset()
    val header = getHeaderHeight(local)
    val lazyListState = rememberLazyListState()

    LevelScaffold(
        showTopBar = false,
        backgroundColor = LevelTheme.colors.howItWorksItems,
        onBack = { onBack() },
        statusBarColor = Color.Transparent,
        listState = lazyListState,
        topBarElevation = 10.dp,
        bottomBar = {},
    ) {
        // The list background reuses the scaffold colour at 0.9 alpha, drawn over the scaffold's
        // own background.
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(LevelTheme.colors.howItWorksItems.copy(alpha = 0.9F)),
            state = lazyListState
        ) {
            // All content sits in one item, so it is composed as one block rather than lazily per
            // section.
            item {
                Spacer(modifier = Modifier.height(header))
                // Arguments are positional and the order differs from this screen's parameter
                // order: the description comes before the name. Both are Strings, so a swap would
                // still compile but show the texts in the wrong places.
                MantraDetailContent(
                    mantraDesc,
                    mantraName,
                    hindiMantra,
                    mantraHowTo,
                    mantraWhen,
                    mantraBenefits
                )
            }
        }
    }
}

@Composable
fun MantraDetailContent(mantraDesc: String, mantraName: String, hindiMantra: String, mantraHowTo: List<String>, mantraWhen: List<String>, mantraBenefits: List<String>) {
    Column(
        modifier = Modifier.padding(start = 30.dp, end = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = mantraName,
            style = displayLarge.copy(fontSize = 22.sp),
            color = LevelTheme.colors.textColor
        )
        MediumSpacer()
        // The factory creates the TextView once. The update block runs again when hindiMantra
        // changes, which keeps the shown text current on recomposition.
        AndroidView(
            factory = { context -> TextView(context) },
            modifier = Modifier,
            update = { textView -> textView.text = hindiMantra }
        )
        MediumSpacer()
        Text(
            text = mantraDesc,
            color = LevelTheme.colors.textColor,
            style = bodySmall
        )
        // The section appears only if at least one entry is non-blank. For example, listOf("", "
        // ") hides the heading and list, while listOf("", "Sit") shows them and still passes the
        // blank entry to bulletTextList.
        if (mantraHowTo.any { it.isNotBlank() }) {
            SmallSpacer2()
            Text(
                text = "How to Chant",
                color = LevelTheme.colors.textColor,
                style = titleLarge
            )
            SmallSpacer3()
            bulletTextList(
                mantraHowTo
            )
        }

        // Same visibility rule as the how-to section, applied to the timing entries.
        if (mantraWhen.any { it.isNotBlank() }) {
            SmallSpacer2()
            Text(
                text = "When to Chant",
                color = LevelTheme.colors.textColor,
                style = titleLarge
            )
            SmallSpacer3()
            bulletTextList(
                mantraWhen
            )
        }

        // Same rule again: an empty or all-blank benefits list hides both the heading and its
        // bullets.
        if (mantraBenefits.any { it.isNotBlank() }) {
            SmallSpacer2()
            Text(
                text = "Benefits",
                color = LevelTheme.colors.textColor,
                style = titleLarge
            )
            SmallSpacer3()
            bulletTextList(
                mantraBenefits
            )
        }

        // This trailing spacer leaves room after the last shown section, whichever sections were
        // hidden.
        SmallSpacer2()
    }
}
