/*
 * Shows a screen that lists diary tags as tappable cards and turns each tap into a
 * DiaryEvents.GetAllDiaryTags request carrying that tag. DiaryTagScreen sends one request when it
 * first appears, then hands state.diaryTagList to DiaryTagList, which builds one DiaryTagItem per
 * string. Each card has three tap targets that differ only in what follows the event: closing the
 * screen, staying, or navigating. All data comes from the caller's DiaryState, and all actions go
 * out through onEvent, onBack and onNavigate.
 */
package level.game.feature_diary.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import level.game.feature_diary.R
import level.game.feature_diary.events.DiaryEvents
import level.game.feature_diary.events.DiaryState
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.LevelScaffold
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.textStyleBody
import level.game.level_resources.theme.textStyleTitle
import unnamed.LocalLevelContext

@Composable
fun DiaryTagList(
    onNavigate: (String, Any?) -> Unit,
    diaryTagList: List<String>,
    onEvent: (DiaryEvents) -> Unit,
    typography: Typography,
    onBack: () -> Unit,
) {
    // The list supplies its own 20dp outer padding, which is why the scaffold below sets
    // horizontalPadding to 0.dp.
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .padding(20.dp), verticalArrangement = Arrangement.spacedBy(20.dp)) {
        // No key is passed, so rows are tracked by position, and a tag that appears twice is shown
        // as two separate rows.
        items(diaryTagList) { tag ->
            DiaryTagItem(
                onNavigate = onNavigate,
                diaryTag = tag,
                onEvent =  onEvent,
                typography = typography,
                onBack = onBack
            )
        }
    }
}

@Composable
fun DiaryTagItem(
    onNavigate: (String, Any?) -> Unit,
    diaryTag: String,
    onEvent: (DiaryEvents) -> Unit,
    typography: Typography,
    onBack: () -> Unit,
) {
    val colors = LevelTheme.colors

    Row(
        modifier = Modifier
            .fillMaxSize()
            .bounceClick {
                // Tapping the card body sends the request for this tag first and then leaves the
                // screen through onBack, so the event is dispatched before the screen is popped.
                onEvent(DiaryEvents.GetAllDiaryTags(diaryTag))
                onBack()
            }
            .clip(RoundedCornerShape(20.dp))
            .background(colors.cardBackground, RectangleShape)
            .padding(20.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // The tag's first word is shown as the title, the rest below it
            Text(modifier = Modifier.padding(end = 10.dp),
                text = diaryTag.substringBefore(" "),
                color = colors.primaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyleTitle
            )
            // substringAfter returns the whole string when there is no space, so a tag like "work
            // meeting notes" shows "meeting notes" here, but a single word like "work" appears
            // both as the title and again in this line.
            Text(
                text = diaryTag.substringAfter(" "),
                color = colors.secondaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = textStyleBody
            )


        }

        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(LevelTheme.colors.background, RectangleShape)
                .bounceClick {
                    // The pen button sends the same request as the card body but does not call
                    // onBack, so the user stays on this list.
                    onEvent(DiaryEvents.GetAllDiaryTags(diaryTag))
                }
        ) {
            Icon(
                painter = painterResource(R.drawable.pen_line2),
                contentDescription = "Diary Edit Icon",
                modifier = Modifier
                    .size(40.dp)
                    .padding(10.dp),
                tint = colors.primaryText
            )
        }

        HorizontalSpacer()

        Icon(
            painter = painterResource(R.drawable.star),
            contentDescription = "Diary Edit Icon",
            modifier = Modifier
                .size(40.dp)
                .bounceClick {
                    onEvent(DiaryEvents.GetAllDiaryTags(diaryTag))
                    // The star sends the request and then navigates to the "diary_tag" route,
                    // passing the tag string itself as the navigation argument.
                    onNavigate("diary_tag", diaryTag)
                }
                .padding(8.dp),
            tint = colors.primaryText
        )

    }

}



@Composable
fun DiaryTagScreen(
    onNavigate: (String, Any?) -> Unit,
    state: DiaryState,
    onEvent: (DiaryEvents) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalLevelContext.current
    val typography = MaterialTheme.typography
    val colors = LevelTheme.colors

    // Because it is keyed on Unit, this runs once when the screen enters composition and is not
    // repeated on recomposition; the request is sent with an empty tag argument.
    LaunchedEffect(Unit) {
        onEvent(DiaryEvents.GetAllDiaryTags(""))
    }


    // The content lambda reads state.diaryTagList, so the list recomposes whenever the caller
    // supplies a new DiaryState after handling the events above.
    LevelScaffold(
        backgroundColor = colors.background,
        title = {
            Text(text = "Tags", color = colors.primaryText, style = textStyleTitle)
        },
        titleColor = colors.primaryText,
        topBarColor = colors.background,
        onBack = onBack,
        content = {
            DiaryTagList(
                onNavigate = onNavigate,
                diaryTagList = state.diaryTagList,
                onEvent = onEvent,
                typography = typography,
                onBack = onBack
            )
        },
        horizontalPadding = 0.dp,
    )

}
