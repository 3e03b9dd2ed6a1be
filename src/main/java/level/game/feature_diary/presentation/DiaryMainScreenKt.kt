/*
 * Draws the diary start screen. DiaryState comes in, and every action goes back out as DiaryEvents
 * through onEvent or as a route through onNavigate. The JvmName fixes the generated class name to
 * DiaryMainScreenKt. Tab 0 stacks the blank page, the prompts and the blogs in one lazy column.
 * Tab 1 builds a Calendar for the state's month and hands it to DiaryMonthChangeAction for both
 * arrows. Screen changes come only from new state, so a tab or month tap has no visible effect
 * until the view model updates DiaryState.
 */
@file:JvmName("DiaryMainScreenKt")

package level.game.feature_diary.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.util.Calendar
import level.game.feature_diary.events.DiaryEvents
import level.game.feature_diary.events.DiaryState
import level.game.level_core.components.LevelScaffold
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.HighlightedData
import level.game.level_core.data.HighlightedSection
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * Start screen of the diary graph. Tab 0 offers a blank page, the prompts and the highlighted
 * blogs; tab 1 lists the entries of the chosen month. On entry it sends the start-up events of
 * diaryMainScreenInitEffect. onNavigate takes a route (or an entry) and the button's label;
 * onNavigateToFilter opens the category screens.
 */
@Composable
fun DiaryMainScreen(
    eventHelper: EventHelper,
    onBack: () -> Unit,
    onNavigate: (Any, Any?) -> Unit,
    state: DiaryState,
    onEvent: (DiaryEvents) -> Unit,
    onNavigateToFilter: (Any, Any?) -> Unit,
) {
    // The Context is read once here and passed on to the start-up effect and to the month actions.
    val context = LocalContext.current
    val typography = MaterialTheme.typography
    val colors = LevelTheme.colors

    // Keyed on Unit, this effect runs once when the screen enters the composition and not again on
    // recomposition. It gets the state from that first composition.
    LaunchedEffect(Unit) {
        diaryMainScreenInitEffect(onEvent, context, state)
    }

    LevelScaffold(
        title = { Text(text = "Diary", color = colors.textPrimary) },
        onBackClick = onBack,
        actions = {
            // Opens the add-category screen (DiaryMiscAction kind 2).
            IconButton(onClick = { DiaryMiscAction(onNavigateToFilter, 2).invoke() }) {
                Icon(Icons.Default.Add, contentDescription = "Add Category")
            }
        },
        backgroundColor = colors.background,
        contentColor = colors.textPrimary,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // coerceIn keeps the indicator index inside the two tabs. For example, an index of 5
            // moves the indicator to History, while the content below still shows tab 0 and
            // neither Tab is drawn as selected.
            TabRow(
                selectedTabIndex = state.selectedTabIndex.coerceIn(0, 1),
                containerColor = colors.background,
                contentColor = colors.textPrimary,
            ) {
                // A tab tap only sends the event; the shown tab changes when selectedTabIndex
                // comes back changed in the state.
                listOf("Diary", "History").forEachIndexed { index, title ->
                    Tab(
                        selected = state.selectedTabIndex == index,
                        onClick = { onEvent(DiaryEvents.OnDiaryHistoryTabChange(index, false)) },
                        text = { Text(text = title) },
                    )
                }
            }
            // Only index 1 shows the history; any other value shows the diary tab.
            if (state.selectedTabIndex == 1) {
                DiaryMonthHistory(eventHelper, typography, onNavigate, onEvent, state)
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                ) {
                    item {
                        // The blog callback turns a url and a title into a WebViewScreen route and
                        // passes the title as onNavigate's second value.
                        DiaryPrompts(
                            state.diaryPrompts,
                            typography,
                            onNavigate,
                            onEvent,
                            state.highlightedSection,
                            { url, title -> onNavigate(Screens.WebViewScreen(webLink = url, title = title), title) },
                            eventHelper,
                        )
                    }
                    item {
                        // When highlightedSection is null, the blog list is empty, so BlogsSection
                        // draws nothing.
                        BlogsSection(
                            state.highlightedSection?.data.orEmpty(),
                            typography,
                            onNavigate,
                            onEvent,
                            state.highlightedSection,
                            { url, title -> onNavigate(Screens.WebViewScreen(webLink = url, title = title), title) },
                            eventHelper,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The blank-page card followed by the prompt cards. A prompt opens the edit screen after its
 * question is asked for (LoadQuestion from "Prompt").
 */
@Composable
fun DiaryPrompts(
    prompts: List<ActivityResponse>,
    typography: Typography,
    onNavigate: (Any, Any?) -> Unit,
    onEvent: (DiaryEvents) -> Unit,
    highlightedSection: HighlightedSection?,
    onBlogClick: (String, String) -> Unit,
    eventHelper: EventHelper,
) {
    val colors = LevelTheme.colors
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The blank-page card hands onEvent, onNavigate and 0 to NewBlankPageAction and invokes it
        // on tap.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(colors.cardBackground)
                .bounceClick { NewBlankPageAction(onEvent, onNavigate, 0).invoke() }
                .padding(20.dp),
        ) {
            Text(text = "Start on a blank page", color = colors.textPrimary, style = typography.titleMedium)
        }
        // The Prompts heading appears only when there is at least one prompt.
        if (prompts.isNotEmpty()) {
            Text(text = "Prompts", color = colors.textPrimary, style = typography.titleLarge)
        }
        prompts.forEach { prompt ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(colors.cardBackground)
                    .bounceClick {
                        // The question is sent before navigating, so the view model already has it
                        // when the edit screen opens. A null prompt name is sent as an empty
                        // string, promptType is null, and stageId and journeyId keep their empty
                        // defaults.
                        onEvent(
                            DiaryEvents.LoadQuestion(
                                true,
                                prompt.id,
                                prompt.name ?: "",
                                "Prompt",
                                prompt.thumbnailSmUrl,
                                prompt.category,
                                null,
                            )
                        )
                        // The edit screen route uses its default arguments, and "Prompt" is passed
                        // as the label.
                        onNavigate(Screens.DiaryEditScreen(), "Prompt")
                    }
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The thumbnail is fixed at 56dp with 8dp corners, so rows stay the same height
                // whatever the image size.
                loadImageForThisUrl(
                    url = prompt.thumbnailSmUrl,
                    modifier = Modifier.size(56.dp),
                    cornersRoundedBy = 8.dp,
                )
                // weight(1f) gives the text column the width left after the image and the 10dp
                // gap.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = prompt.name ?: "",
                        color = colors.textPrimary,
                        style = typography.titleMedium,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // Copying the property into a local val lets the null check smart-cast it to
                    // String for the Text below.
                    val description = prompt.description
                    if (!description.isNullOrEmpty()) {
                        Text(
                            text = description,
                            color = colors.textSecondary,
                            style = typography.bodySmall,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The highlighted blogs in a row: a card opens the blog page, its share icon shares it.
 */
@Composable
fun BlogsSection(
    blogs: List<HighlightedData>,
    typography: Typography,
    onNavigate: (Any, Any?) -> Unit,
    onEvent: (DiaryEvents) -> Unit,
    highlightedSection: HighlightedSection?,
    onBlogClick: (String, String) -> Unit,
    eventHelper: EventHelper,
) {
    // With no blogs, the whole section is skipped, including its "Read" heading.
    if (blogs.isEmpty()) return
    val colors = LevelTheme.colors
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            text = "Read",
            modifier = Modifier.padding(horizontal = 20.dp),
            color = colors.textPrimary,
            style = typography.titleLarge,
        )
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.padding(start = 20.dp),
        ) {
            // Each card has a fixed size of 220 by 200dp. The image takes whatever height the
            // title row leaves, because of weight(1f).
            items(blogs) { blog ->
                Column(
                    modifier = Modifier
                        .size(width = 220.dp, height = 200.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(colors.cardBackground)
                        .bounceClick { onBlogClick(blog.blogUrl, blog.blogTitle) },
                ) {
                    loadImageForThisUrl(
                        url = blog.blogThumbnailUrl,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                    )
                    Row(
                        modifier = Modifier.padding(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = blog.blogTitle,
                            modifier = Modifier.weight(1f),
                            color = colors.textPrimary,
                            style = typography.bodyMedium,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // The share icon has its own bounceClick that sends OnBlogShared with this
                        // blog.
                        Icon(
                            Icons.Default.Share,
                            contentDescription = "Share",
                            modifier = Modifier
                                .size(20.dp)
                                .bounceClick { onEvent(DiaryEvents.OnBlogShared(blog)) },
                            tint = colors.textPrimary,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Tab 1: the month switcher (DiaryMonthChangeAction) over every entry of that month. An entry is
 * selected and then opened through onNavigate.
 */
@Composable
private fun DiaryMonthHistory(
    eventHelper: EventHelper,
    typography: Typography,
    onNavigate: (Any, Any?) -> Unit,
    onEvent: (DiaryEvents) -> Unit,
    state: DiaryState,
) {
    val context = LocalContext.current
    val colors = LevelTheme.colors
    // A new Calendar is created on every composition and set to the state's month and year. Other
    // fields, such as the day, keep their current values.
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.MONTH, state.currHistoryMonthNum)
    calendar.set(Calendar.YEAR, state.currHistoryMonthYear)
    // The "All" group is used when it exists. Otherwise every group is flattened in the map's
    // iteration order.
    val entries = state.diaryHistoryData["All"] ?: state.diaryHistoryData.values.flatten()
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both arrows share the same calendar; the last argument is 0 for the previous
                // arrow and 1 for the next arrow. bounceClick receives the action's invoke as a
                // bound reference.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = "Previous month",
                    modifier = Modifier.bounceClick(DiaryMonthChangeAction(calendar, onEvent, context, 0)::invoke),
                    tint = LevelBrand.primary,
                )
                // The month title comes from state, not from the local calendar, so it changes
                // only when the view model updates it.
                Text(text = state.historyMonthTitle, color = colors.textPrimary, style = typography.titleMedium)
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "Next month",
                    modifier = Modifier.bounceClick(DiaryMonthChangeAction(calendar, onEvent, context, 1)::invoke),
                    tint = LevelBrand.primary,
                )
            }
        }
        item {
            // The whole entry list is a single lazy item, and the wrapper lambda forwards both
            // navigation values unchanged.
            DiaryEntryList(
                eventHelper = eventHelper,
                typography = typography,
                onNavigate = { entry, helper -> onNavigate(entry, helper) },
                onEvent = onEvent,
                previousJournals = entries,
            )
        }
    }
}
