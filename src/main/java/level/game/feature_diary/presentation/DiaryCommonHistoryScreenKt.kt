/*
 * Shows a month-by-month diary history: a month switcher, one tab per category that has entries,
 * and a card list for the selected tab. DiaryCommonHistoryScreen sends the first load events once,
 * then puts DiaryHistoryContent inside a LevelScaffold. DiaryHistoryContent builds the tab labels
 * from uiState.diaryHistoryData and passes the entries of the selected tab to DiaryEntryList.
 * Month, tab index, title and entries all come from DiaryState. Every user action goes back out as
 * a DiaryEvents value, through onCategorySelected, or through onNavigate. The only state kept here
 * is the remembered tab list and the list scroll position.
 */
@file:JvmName("DiaryCommonHistoryScreenKt")

package level.game.feature_diary.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Calendar
import level.game.feature_diary.R
import level.game.feature_diary.domain.DiaryEditData
import level.game.feature_diary.events.DiaryEvents
import level.game.feature_diary.events.DiaryState
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.SubtleTextColor
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.CaptionTextStyle
import level.game.level_resources.theme.TitleTextStyle
import unnamed.LocalLevelContext

/**
 * Entry composable for the history screen. It starts the first data load and supplies the theme's
 * colours and typography to the scaffold and the content.
 */
@Composable
fun DiaryCommonHistoryScreen(
    onEvent: (DiaryEvents) -> Unit,
    eventHelper: EventHelper,
    onBack: () -> Unit,
    uiState: DiaryState,
    onCategorySelected: (String) -> Unit,
    onNavigate: (DiaryEditData, EventHelper) -> Unit,
) {
    val context = LocalContext.current
    // The Unit key makes these three events run once, when the screen enters composition, not on
    // every recomposition. The month sent is whatever uiState holds at that moment. OnMonthChange
    // goes first, then LoadPreviousData, then SyncAllData, in that order.
    LaunchedEffect(Unit) {
        onEvent(DiaryEvents.OnMonthChange(context, uiState.currHistoryMonthNum, uiState.currHistoryMonthYear))
        onEvent(DiaryEvents.LoadPreviousData)
        onEvent(DiaryEvents.SyncAllData)
    }
    val levelContext = LocalLevelContext.current
    val typography = MaterialTheme.typography
    val colors = LevelTheme.colors
    LevelScaffold(
        backgroundColor = colors.background,
        topBar = { DiaryHistoryTopBar(colors) },
        contentColor = colors.textColor,
        containerColor = colors.background,
        onBackClick = onBack,
        content = {
            DiaryHistoryContent(
                eventHelper = eventHelper,
                uiState = uiState,
                typography = typography,
                onCategorySelected = onCategorySelected,
                onEvent = onEvent,
                onNavigate = onNavigate
            )
        }
    )

}

/**
 * Builds the month switcher, the category TabRow and the entry list from uiState. It does not
 * change state itself. Arrow clicks send OnMonthChange, tab clicks call onCategorySelected with
 * the category label, and the entry list is given the journals of the currently selected label.
 */
@Composable
fun DiaryHistoryContent(
    eventHelper: EventHelper,
    uiState: DiaryState,
    typography: Typography,
    onCategorySelected: (String) -> Unit,
    onEvent: (DiaryEvents) -> Unit,
    onNavigate: (DiaryEditData, EventHelper) -> Unit,
) {
    val context = LocalContext.current
    val colors = LevelTheme.colors
    // A new Calendar is built on every recomposition and set to the state's month and year. The
    // arrow handlers move it by one month from there. Its day is set to the first of the month,
    // and its time fields keep the current clock values.
    val calendar = Calendar.getInstance()
    // The day is set to 1 before the month so a lenient Calendar cannot roll over. For example, on
    // the 31st, setting the month to a 30-day month would otherwise resolve to the first day of
    // the following month.
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    calendar.set(Calendar.MONTH, uiState.currHistoryMonthNum)
    calendar.set(Calendar.YEAR, uiState.currHistoryMonthYear)
    val listState = rememberLazyListState()
    // Only categories that have entries get a tab; "All" is always shown.
    val activeTabsRemembered = remember(uiState.diaryHistoryData) {
        mutableStateOf(
            uiState.diaryHistoryData.filter { activity -> activity.value.isNotEmpty() || activity.key == "All" }
                .keys.toList()
        )
    }
    Box(modifier = Modifier.background(color = colors.background)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colors.background)
                .systemBarsPadding()
        )
        {
            Box(modifier = Modifier.padding(horizontal = 20.dp)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = colors.cardBackground, shape = RoundedCornerShape(10.dp))
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Back arrow. add(MONTH, -1) on month 0 gives month 11 of the previous year,
                    // so the year is carried along in the event. The calendar object is captured
                    // from the current composition. A second click before the state recomposes
                    // therefore steps back again from the already-moved value.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        contentDescription = "drop down",
                        modifier = Modifier
                            .size(26.dp)
                            .bounceClick {
                                calendar.add(Calendar.MONTH, -1)
                                onEvent(
                                    DiaryEvents.OnMonthChange(
                                        context,
                                        calendar.get(Calendar.MONTH),
                                        calendar.get(Calendar.YEAR)
                                    )
                                )
                            },
                        tint = LevelBrand.primary
                    )
                    // The title comes from state and is not formatted from the local calendar. It
                    // only changes after the month change has been handled and uiState updated.
                    Text(
                        text = uiState.historyMonthTitle,
                        color = colors.textColor,
                        lineHeight = 18.sp,
                        style = TitleTextStyle
                    )
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = "drop down",
                        modifier = Modifier
                            .size(26.dp)
                            .bounceClick {
                                // This is the forward counterpart, so month 11 plus one becomes
                                // month 0 of the next year. Both arrows send zero-based Calendar
                                // months, the same convention uiState.currHistoryMonthNum is read with.
                                calendar.add(Calendar.MONTH, 1)
                                onEvent(
                                    DiaryEvents.OnMonthChange(
                                        context,
                                        calendar.get(Calendar.MONTH),
                                        calendar.get(Calendar.YEAR)
                                    )
                                )
                            },
                        tint = LevelBrand.primary
                    )
                }
            }

            // The tab count comes from activeTabsRemembered, while the selected index comes from
            // uiState. The two can briefly disagree after the data map changes.
            TabRow(
                selectedTabIndex = uiState.selectedTabIndex,
                modifier = Modifier.fillMaxWidth(),
                containerColor = colors.background,
                indicator = { tabPositions ->
                    if (uiState.selectedTabIndex < tabPositions.size) {
                        // The indicator is drawn only when the selected index has a matching tab
                        // position. This avoids indexing past the end of tabPositions when fewer
                        // tabs exist than the stored index expects.
                        TabRowDefaults.SecondaryIndicator(
                            modifier = Modifier.tabIndicatorOffset(tabPositions[uiState.selectedTabIndex]),
                            color = colors.textColor
                        )
                    }
                },
                divider = {},
                tabs = {
                    activeTabsRemembered.value.forEachIndexed { index, category ->
                        Tab(
                            selected = uiState.selectedTabIndex == index,
                            onClick = { onCategorySelected(category) },
                            text = { Text(text = category, color = colors.textColor) }
                        )
                    }
                }
            )
            // A 2dp rule is shifted up by 1.5dp so it sits under the tab indicator. It is drawn
            // only when there is at least one tab, which can be zero if the map has no "All" key
            // and every category is empty.
            if (activeTabsRemembered.value.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .offset(y = (-1.5).dp)
                        .background(color = colors.textColor.copy(alpha = 0.4f))
                )
            }
            VerticalSpacer()
            // The whole entry list is one item. DiaryEntryList composes every card at once inside
            // it, rather than the LazyColumn creating cards as they scroll into view.
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight(),
                state = listState,
            ) {
                item {
                    // getOrNull gives null when the stored index is past the end of the filtered
                    // tab list. In that case, or when the map has no value for the label, orEmpty
                    // passes an empty list and no cards are drawn.
                    val selectedCategory = activeTabsRemembered.value.getOrNull(uiState.selectedTabIndex)
                    DiaryEntryList(
                        eventHelper = eventHelper,
                        typography = typography,
                        onNavigate = onNavigate,
                        onEvent = onEvent,
                        previousJournals = selectedCategory?.let { uiState.diaryHistoryData[it] }.orEmpty()
                    )
                }
            }
        }
    }

}


/**
 * Draws one card per journal, in list order, spaced 20dp apart. Tapping a card selects and opens
 * it. Tapping its round icon sends a delete event for that entry.
 */
@Composable
fun DiaryEntryList(
    eventHelper: EventHelper,
    typography: Typography,
    onNavigate: (DiaryEditData, EventHelper) -> Unit,
    onEvent: (DiaryEvents) -> Unit,
    previousJournals: List<DiaryEditData>,
) {
    val levelContext = LocalLevelContext.current
    val colors = LevelTheme.colors
    // The same height is used for the card row and for both sides of the thumbnail, so thumbnails
    // are square and scale with screen height.
    val cardHeight =
        levelContext.screenHeight.getHeightFor(ActivityCardType.RECTANGLE_CARD)
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .systemBarsPadding()
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // OnDiarySelected is sent before onNavigate, so the selected entry is dispatched to the
        // event handler before the navigation callback runs. The entry and the same eventHelper
        // are passed on to navigation.
        previousJournals.forEach { entry ->
            Box(modifier = Modifier
                .clickable {
                    onEvent(DiaryEvents.OnDiarySelected(entry))
                    onNavigate(entry, eventHelper)
                }
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(cardHeight)
                        .padding(horizontal = 20.dp)
                )
                {
                    Row(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Only the first image name is checked. If it is non-empty it is used;
                        // otherwise promptThumbnail is used. For example, ["", "b.jpg"] falls back
                        // to promptThumbnail even though a later image exists. A null or empty
                        // imageNames list also uses promptThumbnail.
                        val imageUrl = if (entry.imageNames?.isNotEmpty() == true) {
                            entry.imageNames?.get(0)
                                ?.takeIf { it.isNotEmpty() }
                                ?: entry.promptThumbnail
                        } else {
                            entry.promptThumbnail
                        }
                        // When neither an image name nor a prompt thumbnail is available, the
                        // bundled thumbnail_1 drawable is shown at the same square size.
                        if (imageUrl.isNotEmpty()) {
                            loadImageForThisUrl(
                                url = imageUrl,
                                modifier = Modifier.clip(RoundedCornerShape(10)),
                                height = cardHeight,
                                width = cardHeight
                            )
                        } else {
                            Image(
                                painter = painterResource(id = R.drawable.thumbnail_1),
                                contentDescription = "",
                                modifier = Modifier.size(cardHeight)
                            )
                        }
                        HorizontalSpacer()
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(top = 5.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // An entry with no prompt type is labelled "Blank Journal". One with
                            // promptType "Gratitude" reads "Gratitude Journal".
                            val useEntry = entry.promptType.ifEmpty { "Blank" }
                            Text(
                                text = "$useEntry Journal",
                                style = CaptionTextStyle,
                                color = SubtleTextColor
                            )
                            // The headline is chosen in order: diaryTitle if non-empty, otherwise
                            // diaryQuestion, otherwise the literal "Untitled". Each is cut to one
                            // line with an ellipsis.
                            when {
                                entry.diaryTitle != "" -> {
                                    Text(
                                        text = entry.diaryTitle,
                                        style = TitleTextStyle.copy(fontSize = 14.sp),
                                        color = colors.textColor,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis
                                    )
                                }

                                entry.diaryQuestion != "" -> {
                                    Text(
                                        text = entry.diaryQuestion,
                                        style = TitleTextStyle.copy(fontSize = 14.sp),
                                        color = colors.textColor,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis
                                    )
                                }

                                else -> {
                                    Text(
                                        text = "Untitled",
                                        style = TitleTextStyle.copy(fontSize = 14.sp),
                                        color = colors.textColor,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis
                                    )
                                }
                            }
                            // The body preview is shown only when there is body text, as a single
                            // ellipsised line at reduced alpha.
                            if (entry.diaryBody != "") {
                                Text(
                                    text = entry.diaryBody,
                                    style = BodyTextStyle.copy(fontSize = 12.sp),
                                    color = colors.textColor.copy(alpha = 0.6f),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                            // The audio row appears only when audioMeta is non-null and has at
                            // least one element.
                            if (!entry.audioMeta.isNullOrEmpty()) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_diary_mic_play),
                                        contentDescription = "Diary Audio Icon",
                                        tint = SubtleTextColor,
                                        modifier = Modifier
                                            .size(15.dp)
                                            .padding(end = 5.dp)
                                    )
                                    // Only the first clip's duration is shown, followed by "
                                    // secs". For example, a duration of 42 reads "42 secs"; later
                                    // clips are not added in.
                                    Text(
                                        text = entry.audioMeta?.firstOrNull()?.audioDuration
                                            .toString() + " secs",
                                        style = CaptionTextStyle,
                                        color = SubtleTextColor
                                    )
                                }
                            }
                        }
                        HorizontalSpacer()
                        // This box fills the row's height so the delete button is centred
                        // vertically against the thumbnail.
                        Box(
                            modifier = Modifier.fillMaxHeight(),
                            contentAlignment = Alignment.Center
                        ) {
                            Box(
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .background(
                                        color = colors.textColor
                                            .copy(alpha = 0.2f)
                                    )
                            ) {
                                // The circle clip and tinted background sit on the wrapping Box,
                                // so the 30dp icon is drawn as a round button.
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_diary_book_delete),
                                    contentDescription = "Diary Delete Icon",
                                    tint = colors.textColor,
                                    modifier = Modifier
                                        .size(30.dp)
                                        .bounceClick {
                                            // Delete only sends OnDiaryDelete for this entry; it
                                            // does not call onNavigate. The padding is applied
                                            // after bounceClick, so the full 30dp area responds to
                                            // taps while the glyph is drawn inset by 5dp.
                                            onEvent(DiaryEvents.OnDiaryDelete(entry))
                                        }
                                        .padding(5.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
