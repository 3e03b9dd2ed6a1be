package level.game.feature_diary.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import level.game.feature_diary.events.DiaryEvents
import level.game.feature_diary.events.DiaryState
import level.game.level_core.constants.Screens
import level.game.level_core.components.LevelBottomSheet
import level.game.level_core.components.OutlinedInputField
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.ui.LevelTheme
import unnamed.LocalLevelContext
import level.game.level_resources.theme.titleMedium

/**
 * Form for a new diary category that shows the one state.newTag string as two fields. The tag
 * field shows the text before the first space and the subject field shows the text after it, so
 * "work out late" shows "work" and "out late". If there is no space, substringBefore and
 * substringAfter both return the whole string, so it appears in both fields. Edits are not written
 * into newTag here. They leave through onEvent as NewTagTitleChange and NewTagSubtitleChange.
 */
@Composable
fun DiaryAddCategoryScreen(
    typography: Typography?,
    onNavigate: (Screens) -> Unit,
    state: DiaryState,
    onEvent: (DiaryEvents) -> Unit, onBack: () -> Unit
) {
    val colors = LevelTheme.colors

    Column(
        modifier = Modifier
            .background(colors.background, RectangleShape)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        Text(
            text = "Create your own category",
            style = titleMedium,
            color = colors.primaryText,
        )
        SmallSpacer2()
        // The new tag is kept as one string: the part before the first space goes here
        OutlinedInputField(
            null,
            enabled = false,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            value = state.newTag.substringBefore(" "),
            null,
            onValueChange = {
                onEvent(DiaryEvents.NewTagTitleChange(it))
            },
            content = {
                Text(
                    text = "tag",
                    color = colors.primaryText,

                    )

            },
            0f,
            null,
            null,
            trailingIconPainter = painterResource(id = 2131231062)
        )
        SmallSpacer()
        // ...and the part after the first space goes here
        OutlinedInputField(
            null,
            enabled = false,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            value = state.newTag.substringAfter(" "),
            null,
            onValueChange = {
                onEvent(DiaryEvents.NewTagSubtitleChange(it))
            },
            content = {
                Text(
                    text = "subject",
                    color = colors.primaryText
                )


            },
            0f,
            null,
            null,
            trailingIconPainter = painterResource(id = 2131231061)
        )

    }
}

/**
 * Puts the category form inside a LevelBottomSheet. Dismissing the sheet calls onBack, and the
 * theme typography read here is passed down to the form.
 */
@Composable
internal fun DiaryAddCategorySheet(
    onNavigate: (Screens) -> Unit,
    state: DiaryState,
    onEvent: (DiaryEvents) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalLevelContext.current
    val typography = MaterialTheme.typography
    val colors = LevelTheme.colors
    // The sheet background, its container and the form all use colors.background, so they render
    // as one surface.
    LevelBottomSheet(
        backgroundColor = colors.background,
        title = {
            Text(
                text = "New category",
                color = colors.primaryText
            )
        },
        contentColor = colors.primaryText,
        containerColor = colors.background,
        onDismissRequest = { onBack() },
        content = {
            DiaryAddCategoryScreen(typography, onNavigate, state, onEvent, onBack)
        },
        bottomPadding = 0
    )
}
