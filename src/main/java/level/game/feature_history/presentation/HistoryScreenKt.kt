/*
 * Builds the history screen: a month header whose arrows step the calendar month, a month label
 * that opens a calendar overlay, a row of category tabs, and a lazy list of activities filled by
 * HistoryListContent. HistoryScreen reads layout sizes from LocalLevelContext and wraps
 * HistoryContent in ScreenScaffold, passing its callbacks and maps through under new parameter
 * names. All screen data comes from HistoryScreenState and the favourite and download maps. The
 * only local state is the overlay flag, the tab index and the list scroll position. Picking a day
 * in the overlay reports the day, closes the overlay and scrolls the list.
 */
@file:JvmName("HistoryScreenKt")

package level.game.feature_history.presentation

import android.content.Context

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale

import kotlinx.coroutines.launch

import level.game.level_core.components.LevelLoadingIndicator
import level.game.level_core.components.MonthCalendar
import level.game.level_core.components.ScreenScaffold
import level.game.level_core.components.SmallSpacer
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.LevelBrand
import level.game.level_resources.theme.montserrat

import unnamed.LocalLevelContext

/**
 * Binds LocalContext into the delete callback, so the content only passes the activity. Card sizes
 * are derived once here from the banner heights.
 */
@Composable
fun HistoryScreen(
    eventHelper: EventHelper,
    onBack: () -> Unit,
    uiState: HistoryScreenState,
    onMonthToggled: (YearMonth, YearMonth, Boolean) -> Unit,
    onDaySelected: (LocalDate) -> Unit,
    onActivityClicked: (ActivityResponse) -> Unit,
    startDownload: (Context, (DownloadAvailabilityOptions) -> Unit, ActivityResponse) -> Unit,
    downloadMap: Map<Int, DownloadProgress>,
    deleteActivity: (ActivityResponse, Context) -> Unit,
    onFavouriteToggled: (ActivityResponse) -> Unit,
    onShareActivity: (Context, ActivityResponse) -> Unit,
    favouriteMap: Map<Int, Boolean>,
    checkFavorite: (ActivityResponse) -> Unit,
    navigateToPremium: () -> Unit,
    onCategorySelected: (String) -> Unit,
) {
    val levelContext = LocalLevelContext.current
    val context = LocalContext.current
    // The width is derived from minBannerHeight and the height from maxBannerHeight, both for
    // RECTANGLE_CARD, and they reach HistoryContent as itemSize and itemHeight.
    val customArrangement = getWidthFor(
        levelContext.minBannerHeight,
        ActivityCardType.RECTANGLE_CARD
    )
    val customItemHeight = getHeightFor(
        levelContext.maxBannerHeight,
        ActivityCardType.RECTANGLE_CARD
    )

    // The title text is fixed, and the header action icons are tinted with the background colour.
    // All content comes from HistoryContent below.
    ScreenScaffold(
        backgroundColor = LevelTheme.colors.background,
        title = {
            Text(text = "History")
        },
        titleColor = LevelTheme.colors.textPrimary,
        headerActionIconContentColor = LevelTheme.colors.background,
        onBack = onBack,
        content = {
            HistoryContent(
                eventHelper = eventHelper,
                state = uiState,
                typography = MaterialTheme.typography,
                calenderMonthStepperMove = onMonthToggled,
                itemSize = customArrangement,
                itemHeight = customItemHeight,
                onDayClick = onDaySelected,
                onEventClicked = onActivityClicked,
                onDownloadClicked = startDownload,
                isDownloaded = downloadMap,
                onDeleteClick = { activity -> deleteActivity(activity, context) },
                onFavoriteClick = onFavouriteToggled,
                onShareClicked = onShareActivity,
                favState = favouriteMap,
                loadFavState = checkFavorite,
                onPremiumClick = navigateToPremium,
                onCategorySelected = onCategorySelected
            )
        }
    )
}

/**
 * Renders everything below the scaffold header. Besides the three remembered values created here
 * (overlay flag, tab index, list state), the displayed values come from the parameters. User
 * actions are reported through the callbacks rather than changing state directly, except tab
 * selection and the overlay flag, which also update local state.
 */
@Composable
@JvmName("HistoryContent")
fun HistoryContent(
    eventHelper: EventHelper,
    state: HistoryScreenState,
    typography: Typography,
    calenderMonthStepperMove: (YearMonth, YearMonth, Boolean) -> Unit,
    itemSize: Dp,
    itemHeight: Dp,
    onDayClick: (LocalDate) -> Unit,
    onEventClicked: (ActivityResponse) -> Unit,
    onDownloadClicked: (Context, (DownloadAvailabilityOptions) -> Unit, ActivityResponse) -> Unit,
    isDownloaded: Map<Int, DownloadProgress>,
    onDeleteClick: (ActivityResponse) -> Unit,
    onFavoriteClick: (ActivityResponse) -> Unit,
    onShareClicked: (Context, ActivityResponse) -> Unit,
    favState: Map<Int, Boolean>,
    loadFavState: (ActivityResponse) -> Unit,
    onPremiumClick: () -> Unit,
    onCategorySelected: (String) -> Unit
) {
    val context = LocalContext.current
    val levelContext = LocalLevelContext.current
    // The overlay flag is set to true by tapping the month label. It is set back to false by
    // tapping the scrim or by picking a day, and the calendar overlay at the end of the outer Box
    // is drawn only while it is true.
    val openDialog = remember {
        mutableStateOf(false)
    }
    // The list state is shared between the LazyColumn and the day-selection handler. scrollToItem
    // is a suspend call, so the handler launches it in coroutineScope.
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // "All" always leads; fall back to the default categories when the state has none
    val categories = remember(state.categories) {
        // The list is keyed on state.categories, so it is rebuilt only when those change. For
        // example, ["Sleep"] gives ["All", "Sleep"], and an empty list gives ["All",
        // "Meditations", "Sleep", "Music", "Workouts"].
        mutableStateOf(
            listOf("All") + state.categories.ifEmpty { listOf("Meditations", "Sleep", "Music", "Workouts") }
        )
    }
    val currentCategory = state.selectedCategory
    // The index is recomputed whenever the selected category or the list changes, so a local tab
    // tap is replaced once state.selectedCategory arrives. A category not in the list makes
    // indexOf return -1, which maps to 0 ("All"). With the default list, "Music" gives 3.
    val tabIndex = remember(currentCategory, categories.value) {
        val idx = categories.value.indexOf(currentCategory)
        mutableIntStateOf(if (idx < 0) 0 else idx)
    }
    // The outer Box stacks the screen column and the calendar overlay. Because the overlay is
    // declared after the column, it draws on top of it.
    Box(
        modifier = Modifier.background(LevelTheme.colors.background)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LevelTheme.colors.background)
                .systemBarsPadding(),
        ) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
            ) {
                // The header row is centred, with the previous arrow, the month label and the next
                // arrow on a rounded card background.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LevelTheme.colors.cardBackground, RoundedCornerShape(10.dp))
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The previous arrow reports the current month, the month before it, and
                    // false. The trailing Boolean is false for a backward step and true for a
                    // forward step.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        contentDescription = "drop down",
                        modifier = Modifier
                            .size(26.dp)
                            .bounceClick(onClick = {
                                calenderMonthStepperMove(
                                    state.selectedCalendarMonth,
                                    state.selectedCalendarMonth.minusMonths(1),
                                    false
                                )
                            }),
                        tint = LevelBrand.light
                    )
                    // The enum name is lowercased and its first letter title-cased in the default
                    // locale, so MARCH becomes "March". The year is then appended after a space.
                    // Tapping the label opens the calendar overlay instead of stepping the month.
                    Text(
                        text = state.selectedCalendarMonth.month.toString()
                            .lowercase()
                            .replaceFirstChar { char ->
                                if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                            } + " ${state.selectedCalendarMonth.year}",
                        modifier = Modifier
                            .bounceClick(onClick = {
                                openDialog.value = true
                            }),
                        color = LevelTheme.colors.textPrimary,
                        lineHeight = 18.sp,
                        style = montserrat
                    )
                    // The next arrow mirrors the previous arrow: it sends the month after the
                    // current one, with true.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = "drop down",
                        modifier = Modifier
                            .size(26.dp)
                            .bounceClick(onClick = {
                                calenderMonthStepperMove(
                                    state.selectedCalendarMonth,
                                    state.selectedCalendarMonth.plusMonths(1),
                                    true
                                )
                            }),
                        tint = LevelBrand.light
                    )
                }
            }
            // While loading, only the month header stays visible, and the tabs and list are
            // replaced by the indicator.
            if (state.isLoading) {
                LevelLoadingIndicator()
            } else {
                SmallSpacer()
                val selectedTabIndex = tabIndex.intValue
                // Tapping a tab updates the local index at once, so the indicator moves
                // immediately. It then reports the category name upward through
                // onCategorySelected.
                TabRow(
                    selectedTabIndex = selectedTabIndex,
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = LevelTheme.colors.background,
                    indicator = { tabPositions ->
                        TabRowDefaults.SecondaryIndicator(
                            modifier = with(TabRowDefaults) {
                                // tabPositions has one entry per category. tabIndex is either a
                                // clamped indexOf result or a tab's own index, so it stays within
                                // bounds.
                                Modifier.tabIndicatorOffset(tabPositions[tabIndex.intValue])
                            }
                        )
                    },
                    divider = {},
                    tabs = {
                        categories.value.forEachIndexed { index, category ->
                            Tab(
                                text = {
                                    Text(category)
                                },
                                selected = tabIndex.intValue == index,
                                onClick = {
                                    tabIndex.intValue = index
                                    onCategorySelected(category)
                                }
                            )
                        }
                    }
                )
                // The default divider is disabled above. In its place, a 2dp line shifted up by
                // 1.5dp overlaps the bottom edge of the tab row.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .offset(y = (-1.5).dp)
                        .background(LevelTheme.colors.divider)
                )
                SmallSpacer()

                // The LazyColumn is bound to lazyListState so the calendar's day handler can
                // scroll it.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxHeight(),
                    state = lazyListState,
                ) {
                    // HistoryListContent returns a function over the list scope, which is invoked
                    // here with this scope to add the rows. The item sizes are passed as bare dp
                    // numbers through .value. The download lambda casts each argument to the type
                    // onDownloadClicked expects before forwarding it.
                    HistoryListContent(
                        state,
                        favState,
                        isDownloaded,
                        onEventClicked,
                        itemHeight.value,
                        itemSize.value,
                        typography,
                        eventHelper,
                        { clickContext, callback, activity ->
                            @Suppress("UNCHECKED_CAST")
                            onDownloadClicked(clickContext as Context, callback as (DownloadAvailabilityOptions) -> Unit, activity as ActivityResponse)
                        },
                        context,
                        levelContext,
                        onPremiumClick,
                        onDeleteClick,
                        onFavoriteClick,
                        onShareClicked,
                        loadFavState
                    ).invoke(this)
                }
            }
        }

        // The overlay is a scrim at 70% of the background alpha that covers the whole screen. A
        // tap anywhere on the scrim closes it.
        if (openDialog.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LevelTheme.colors.background.copy(alpha = 0.7f))
                    .clickable { openDialog.value = false },
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .padding(horizontal = 20.dp)
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // The day cells are 45dp shorter than minBannerHeight. The calendar's own
                        // stepper reports the current month together with the target month.
                        // Picking a day calls onDayClick first, then closes the overlay and
                        // scrolls the list to the day's index in calendarSelectedDates. For
                        // example, the third date scrolls to item 2, and a date not in that list
                        // gives -1, which is coerced to 0 so the list scrolls to the top.
                        MonthCalendar(
                            freezeDates = state.freezeDates,
                            modifier = Modifier
                                .clip(RoundedCornerShape(20.dp)),
                            itemHeight = levelContext.minBannerHeight - 45.dp,
                            calendarMonth = state.selectedCalendarMonth,
                            daysWithEvent = state.calendarSelectedDates,
                            onCalendarStepperClicked = { calendarMonth, isNext ->
                                calenderMonthStepperMove(
                                    state.selectedCalendarMonth,
                                    calendarMonth,
                                    isNext
                                )
                            },
                            onDaySelected = { day ->
                                onDayClick(day)
                                val index = state.calendarSelectedDates.indexOf(day).coerceAtLeast(0)
                                openDialog.value = false
                                coroutineScope.launch { lazyListState.scrollToItem(index, 0) }
                            }
                        )
                    }
                }
            }
        }
    }
}
