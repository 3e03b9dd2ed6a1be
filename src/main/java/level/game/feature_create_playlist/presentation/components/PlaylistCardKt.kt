/*
 * Renders selectable activity lists in Compose for building playlists: a single titled card of
 * activities, and a categories panel whose playlists expand into selectable sections. Each
 * composable narrows its input by the language string, and an empty string means no filter. Each
 * one derives per-playlist selection from a read-only map of playlist name to selected activity
 * ids. Taps go upward through onActivityAdded, allSelectionToggled, resetFilter and
 * onSeeAllClicked, and the remembered state recomputes when new parameters arrive.
 * CategoriesSection builds one CategoryItem per visible playlist, and CategoryItem hands its
 * expanded body to ActivityCallback.
 */
package level.game.feature_create_playlist.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.feature_create_playlist.dto.CategorisedPlaylist
import level.game.feature_create_playlist.dto.SetPlaylistData
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.components.VerticalSpacer2
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.defaultTextColor
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.titleLarge

/**
 * Shows one playlist: a heading, a select-all radio, up to five activity rows, then either a
 * filter notice or a "See all" link. The title is also the key into selectedActivities and the
 * first argument of every callback, so it must match the key used for this playlist in that map.
 */
@Composable
fun PlaylistCard(
    modifier: Modifier,
    title: String,
    typography: Typography,
    activities: List<ActivityResponse>,
    onActivityAdded: (String, ActivityResponse) -> Unit,
    selectedActivities: Map<String, Set<Int>>,
    allSelectionToggled: (String, MutableState<Boolean>, MutableState<Collection<Int>>) -> Unit,
    language: String,
    resetFilter: () -> Unit,
    onSeeAllClicked: (String) -> Unit,
) {
    // An activity is kept when its language, rendered as text, equals the language string; for
    // example, an activity with language 2 passes only when language is "2". The state is rebuilt
    // whenever the activity list or the language changes.
    val filteredActivities = remember(activities, language) {
        mutableStateOf(
            if (language.isNotEmpty()) {
                activities.filter { "${it.language}" == language }
            } else {
                activities
            }
        )
    }
    // Holds the selected ids for this playlist, and under a filter only the ids that are still
    // visible. One branch gives a List and the other a Set, so the state's type is
    // Collection<Int>, which is what allSelectionToggled expects. Example: selected {1, 4} with
    // visible ids {1, 2} yields [1]. A playlist missing from the map yields an empty list.
    val selectedSet = remember(selectedActivities, language, filteredActivities.value) {
        mutableStateOf(
            if (language.isNotEmpty()) {
                selectedActivities[title]?.filter { id ->
                    filteredActivities.value.any { it.id == id }
                } ?: emptyList()
            } else {
                selectedActivities[title] ?: emptyList()
            }
        )
    }
    // True when the selected count equals the visible count, so 2 of 2 checks the radio and 1 of 2
    // leaves it clear. With nothing visible and nothing selected, 0 equals 0 and the radio is
    // checked. The value is recomputed only when the selected collection changes by equality.
    val allSelected = remember(selectedSet.value) {
        mutableStateOf(
            selectedSet.value.size ==
                    filteredActivities.value.size
        )
    }

    // Applying clip after background keeps child content inside the same 20dp rounded corners that
    // the background draws. CategoriesSection uses the same test tag.
    Box(
        modifier = modifier
            .padding(vertical = 20.dp)
            .testTag("playlist_card")
            .background(LevelTheme.colors.cardBackground, RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp)),
    ) {
        Column(
            modifier = Modifier.padding(20.dp)
        ) {
            Text(
                text = title,
                style = titleLarge.copy(fontFamily = FontFamily(Font(2131296276)), fontSize = 24.sp),
                color = LevelTheme.colors.textPrimary,
            )
            SmallSpacer()
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Select all",
                    style = bodyLarge.copy(fontFamily = FontFamily(Font(2131296273)), fontSize = 16.sp),
                    color = LevelTheme.colors.textPrimary,
                )
                // Enabled, so a tap toggles the whole selection and the brand colors are drawn.
                RadioButton(selected = allSelected.value,
                    enabled = true,
                    modifier = Modifier.offset(x = 4.dp),
                    onClick = {
                        allSelectionToggled(title, allSelected, selectedSet)
                    }, colors = RadioButtonColors(
                        selectedColor = LevelBrand.brand,
                        unselectedColor = LevelBrand.brand,
                        disabledSelectedColor = Color.f,
                        disabledUnselectedColor = Color.i
                    )
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(18.dp)
                ) {
                    // Only the first five filtered activities are drawn here, whatever the list
                    // size.
                    filteredActivities.value.take(5).forEach {
                        // A per-row flag that is rebuilt when the selected collection changes. It
                        // only shows membership. A tap reports the activity through
                        // onActivityAdded with this card's title and does not toggle anything
                        // locally.
                        val selected = remember(selectedSet.value) {
                            mutableStateOf(selectedSet.value.contains(it.id))
                        }
                        PlaylistActivityCard(
                            item = it,
                            typography = typography,
                            addedToPlaylist = selected.value,
                            onSelected = {
                                onActivityAdded(title, it)
                            }
                        )
                    }
                }
                // The notice appears only under a language filter, and only if that filter hides
                // more than three activities or the list is empty. Example: 10 activities with 6
                // matching hides 4 and shows the notice. With 8 matching, only 2 are hidden, so
                // control falls through to the "See all" check. Because this is an if/else-if, the
                // notice replaces the link even when five or more activities remain.
                if (language.isNotEmpty() && ((activities.size - filteredActivities.value.size) > 3 || activities.isEmpty())) {
                    MediumSpacer()
                    Text(
                        text = "You are viewing limited results as\nfilters are applied",
                        modifier = Modifier.fillMaxWidth(1f),
                        style = bodySmall,
                        textAlign = TextAlign.Center,
                        color = LevelTheme.colors.textSecondary
                    )
                    SmallSpacer()
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(50.dp))
                            .background(LevelBrand.brandLight, RoundedCornerShape(50.dp))
                            .clickable {
                                // The card's own filtering changes only when a different language
                                // string arrives as a parameter.
                                resetFilter()
                            }) {
                        Row(modifier = Modifier.padding(horizontal = 10.dp),
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = "",
                                modifier = Modifier.size(20.dp),
                                tint = LevelTheme.colors.accent
                            )
                            Text(
                                text = "Remove Filters",
                                modifier = Modifier.padding(vertical = 10.dp),
                                style = bodySmall,
                                textAlign = TextAlign.Center,
                                color = LevelTheme.colors.accent
                            )
                        }
                    }
                } else if (filteredActivities.value.size >= 5) {
                    // Reached when no notice is shown and at least five activities are visible, so
                    // a list of exactly five, all already drawn, still offers the link.
                    SmallSpacer2()
                    Text(
                        text = "See all",
                        modifier = Modifier.clickable { onSeeAllClicked(title) },
                        style = labelLarge.copy(fontFamily = FontFamily(Font(2131296273)), fontSize = 16.sp),
                        color = LevelTheme.colors.textPrimary
                    )
                }
            }
        }
    }
}

/**
 * Lists every category with its playlists as collapsible CategoryItem rows inside one card. Under
 * a filter, playlists and their activities are kept if they match the language or have language 0.
 * Playlists left with no visible activities get no row.
 */
@Composable
fun CategoriesSection(
    modifier: Modifier,
    typography: Typography,
    categories: List<SetPlaylistData>,
    onActivityAdded: (String, ActivityResponse) -> Unit,
    selectedActivities: Map<String, Set<Int>>,
    allSelectionToggled: (String, MutableState<Boolean>, MutableState<Collection<Int>>) -> Unit,
    language: String,
    resetFilter: () -> Unit,
    onSeeAllClicked: (String) -> Unit,
    activityType: String
) {
    Box(
        modifier = modifier
            .padding(vertical = 20.dp)
            .testTag("playlist_card")
            .background(LevelTheme.colors.cardBackground, RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .fillMaxSize(1f)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 25.dp)
        ) {
            Text(
                text = "Categories",
                modifier = Modifier.padding(start = 10.dp),
                style = labelLarge.copy(fontFamily = FontFamily(Font(2131296276)), fontSize = 24.sp),
                color = LevelTheme.colors.textPrimary
            )
            SmallSpacer2()
            SmallSpacer()
            if (categories.isNotEmpty()) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Keeps only the playlists that match the language or have language 0, and
                    // drops any category left with no playlists. The derivedStateOf block reads
                    // only plain parameters, so recomputation comes from the remember keys. With
                    // no filter, every category is kept as it is, even one with no playlists.
                    val categoriesLanguageFiltered = remember(categories, selectedActivities, language) {
                        derivedStateOf {
                            mutableListOf<SetPlaylistData>().apply {
                                categories.forEach { category ->
                                    if (language.isNotEmpty()) {
                                        val filteredArray = category.category.filter { "${it.language}" == language || it.language == 0}
                                        if (filteredArray.isNotEmpty()) {
                                            add(
                                                category.copy(
                                                    category = filteredArray
                                                )
                                            )
                                        }
                                    } else {
                                        add(category)
                                    }
                                }
                            }
                        }
                    }

                    categoriesLanguageFiltered.value.forEach { category ->
                        val allPlaylistsEmpty = remember(category.category) {
                            // True when every playlist in the category has no activities. It is
                            // also true for a category with no playlists, since all on an empty
                            // list returns true. In either case the heading is hidden.
                            derivedStateOf {
                                category.category.all { it.category.isEmpty() }
                            }
                        }
                        if (!allPlaylistsEmpty.value) {
                            Text(
                                text = category.name,
                                modifier = Modifier.padding(start = 10.dp),
                                color = LevelTheme.colors.textPrimary,
                                style = labelLarge.copy(
                                    fontFamily = FontFamily(Font(2131296273)),
                                    fontSize = 18.sp
                                )
                            )
                        }
                        // Each playlist is filtered again at the activity level with the same
                        // rule. A playlist that passed the category filter can therefore still end
                        // up with no visible activities.
                        category.category.forEach { playlistData: CategorisedPlaylist ->
                            val categoryActivities = remember(playlistData.category, language) {
                                mutableStateOf(
                                    if (language.isNotEmpty()) {
                                        playlistData.category.filter { "${it.language}" == language || it.language == 0 }
                                    } else {
                                        playlistData.category
                                    }
                                )
                            }
                            val selectedCategoryActivities = remember(selectedActivities, language, categoryActivities.value) {
                                // Counts this playlist's selected ids that are still visible after
                                // filtering. For example, selected {1, 2, 9} against visible ids
                                // {1, 2, 3} gives 2. This count becomes the "added" numerator in
                                // CategoryItem.
                                mutableIntStateOf(
                                    selectedActivities[playlistData.name]?.count { id ->
                                        categoryActivities.value.any { it.id == id }
                                    } ?: 0
                                )
                            }
                            // Holds the selected ids themselves, filtered by the same visibility
                            // rule under a language. Without a language, the raw set for the
                            // playlist is used.
                            val selected = remember(selectedCategoryActivities.intValue, selectedActivities, language) {
                                mutableStateOf(
                                    if (language.isNotEmpty()) {
                                        selectedActivities[playlistData.name]?.filter { id ->
                                            categoryActivities.value.any { it.id == id }
                                        } ?: emptyList()
                                    } else {
                                        selectedActivities[playlistData.name] ?: emptyList()
                                    }
                                )
                            }

                            // A playlist with nothing visible gets no row.
                            if (categoryActivities.value.isNotEmpty()) {
                                // The playlist name is passed as the title, which matches the
                                // selectedActivities key, so callbacks from the item address the
                                // same map entry.
                                CategoryItem(
                                    title = playlistData.name,
                                    index = selectedCategoryActivities.intValue,
                                    count = categoryActivities.value.size,
                                    typography = typography,
                                    subtitle = playlistData.description,
                                    items = categoryActivities.value,
                                    selected = selected.value.toList(),
                                    onActivityAdded = onActivityAdded,
                                    allSelectionToggled = allSelectionToggled,
                                    language = language,
                                    resetFilter = resetFilter,
                                    onSeeAllClicked = onSeeAllClicked,
                                    activityType = activityType
                                )
                            }
                        }
                        // The spacer follows every category, including those whose heading was
                        // hidden.
                        VerticalSpacer()
                    }
                }
            }
        }
    }
}

/**
 * A collapsible playlist row whose header shows the name and an "index/count added" tally; tapping
 * the header or its arrow flips expanded. index is the number of visible selected activities and
 * count is the number visible, as CategoriesSection supplies them.
 */
@Composable
fun CategoryItem(
    title: String,
    index: Int,
    count: Int,
    typography: Typography,
    subtitle: String,
    items: List<ActivityResponse>,
    selected: List<Int>,
    onActivityAdded: (String, ActivityResponse) -> Unit,
    allSelectionToggled: (String, MutableState<Boolean>, MutableState<Collection<Int>>) -> Unit,
    language: String,
    resetFilter: () -> Unit,
    onSeeAllClicked: (String) -> Unit,
    activityType: String
) {
    // Remembered with no keys, so it starts closed and keeps its open or closed state across
    // recompositions at this position.
    val expanded = remember { mutableStateOf(false) }
    // Recreated whenever either number changes: index 3 with count 3 gives true, and index 2 with
    // count 3 gives false. The state object itself, not just its value, is passed to
    // ActivityCallback.
    val allSelected = remember(index, count) { mutableStateOf(count == index) }
    // The bottom padding is 20dp only while expanded, so a collapsed row has no space below its
    // header.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(LevelTheme.colors.cardBackground, RoundedCornerShape(15.dp))
            .padding(
                start = 15.dp,
                end = 10.dp,
                top = 15.dp,
                bottom = if (expanded.value) 20.dp else 0.dp
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(LevelTheme.colors.cardBackground, RoundedCornerShape(20.dp))
                .clickable {
                    expanded.value = !expanded.value
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Takes 90 percent of the row width; the Box after it fills the rest and pins the
            // arrow to the end.
            Column(
                modifier = Modifier.fillMaxWidth(0.9f),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        text = "$title",
                        color = LevelTheme.colors.textPrimary,
                        style = labelLarge.copy(fontFamily = FontFamily(Font(2131296276)), fontSize = 16.sp)
                    )
                    // The tally uses the brand accent color only when activityType is exactly "5";
                    // any other value uses defaultTextColor.
                    VerticalSpacer2()
                    // added count out of the playlist's total
                    Text(
                        text = "  ${index}/${count} added",
                        color = if (activityType == "5") LevelBrand.brandAccent else defaultTextColor,
                        style = labelLarge.copy(fontFamily = FontFamily(Font(2131296273)), fontSize = 12.sp)
                    )
                }
            }
            Box(modifier = Modifier.fillMaxSize()) {
                // The arrow points up while expanded and down while collapsed, and both arrows
                // toggle the same state as the row click.
                if (expanded.value) {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowUp,
                        contentDescription = "Drop Up",
                        modifier = Modifier
                            .bounceClick {
                                expanded.value = !expanded.value
                            }
                            .align(Alignment.CenterEnd),
                        tint = LevelTheme.colors.textPrimary
                    )
                } else {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = "Drop Up",
                        modifier = Modifier
                            .bounceClick {
                                expanded.value = !expanded.value
                            }
                            .align(Alignment.CenterEnd),
                        tint = LevelTheme.colors.textPrimary
                    )
                }
            }

        }
        SmallSpacer()
        // The body is composed only while expanded, and it animates in and out.
        AnimatedVisibility(
            visible = expanded.value, modifier = Modifier.fillMaxWidth(1f)
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth(1f)
            ) {
                // Arguments are passed to ActivityCallback by position. subtitle, title and
                // language are all Strings, so reordering that function's parameters could still
                // compile while passing the wrong text.
                ActivityCallback(
                    subtitle,
                    allSelectionToggled,
                    title,
                    allSelected,
                    items,
                    language,
                    count,
                    resetFilter,
                    onSeeAllClicked,
                    typography,
                    selected,
                    onActivityAdded
                )
            }
        }
    }
}
