/*
 * Builds the search screen in Compose. SearchScreen lays out one LazyColumn whose sections are
 * picked from the query text, the loading flag, the result map and SearchState, and it hands each
 * kind of row to the smaller composables below. RecentSearchList and SearchSuggestionList each
 * show at most four entries and report taps back through callbacks. TrendingTagsSection splits
 * tags into one or three rows of TrendingTagChip that scroll sideways together. Apart from focus,
 * a saveable flag for the one-time focus request and scroll positions, no state lives here: the
 * caller owns the query, results and selection, and must pass new values back through onSearch and
 * the other callbacks before the screen changes.
 */
@file:JvmName("SearchScreenKt")

package level.game.feature_search.presentaion

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.TextField
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import level.game.level_core.components.ActivityCard
import level.game.level_core.components.LazyShimmerList
import level.game.level_core.domain.ActivityResponse
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner

import level.game.feature_search.data.SearchState
import level.game.level_core.components.LevelScaffold
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.data.RecentSearchItem
import level.game.level_core.data.SuperSoulProduct
import level.game.level_core.extensions.getHeaderHeight
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyStyle
import level.game.level_resources.theme.labelStyle
import level.game.level_resources.theme.titleStyle

import unnamed.LocalLevelContext

/**
 * Draws one recent search as a 50dp thumbnail box, the text filling the remaining width, and a
 * 44dp remove box. The whole row calls onClick. The remove box has its own clickable nested inside
 * the row, so a tap there goes to onRemove with the same item rather than to onClick.
 */
@Composable
fun RecentSearchRow(item: RecentSearchItem, onRemove: (RecentSearchItem) -> Unit, onClick: (RecentSearchItem) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clickable {
                onClick(item)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier
            .size(50.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(LevelTheme.colors.surface), contentAlignment = Alignment.Center) {
            // A non-empty imageUrl is loaded into a 44dp box clipped to 3dp corners; otherwise the
            // box draws a local drawable.
            if(item.imageUrl.isNotEmpty()){
                Box(modifier = Modifier
                    .height(44.dp)
                    .width(44.dp)
                    .clip(RoundedCornerShape(3.dp))) {
                    item.imageUrl.loadImageForThisUrl(
                        imageWidth = 44.dp,
                        imageHeight = 44.dp
                    )
                }
            }else{
                Box(modifier = Modifier
                    .height(44.dp)
                    .width(44.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .padding(11.dp)
                    .background(LevelTheme.colors.surface)) {
                    // The 22dp image sits inside 11dp padding on each side, so it fills the middle
                    // of the 44dp box (11 + 22 + 11 = 44).
                    Image(painter = painterResource(2131231551), contentDescription = "", modifier = Modifier.size(22.dp))
                    item.imageUrl.loadImageForThisUrl(
                        imageWidth = 44.dp,
                        imageHeight = 44.dp
                    )
                }
            }

        }
        // weight(1f) lets the text take only the width left after the thumbnail and remove box, so
        // a long text cannot push the remove box out of the row; a null text shows the fallback
        // string.
        Text(
            text = item.text ?: "Demo",
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            color = Color.White,
            style = bodyStyle
        )
        // padding(5.dp) comes before clickable, so only the inner 34dp square (44 - 2 × 5) reacts
        // to taps, and the 30dp image sits inside it.
        Box(modifier = Modifier
            .height(44.dp)
            .width(44.dp)
            .clip(RoundedCornerShape(3.dp))
            .padding(5.dp)
            .clickable {
                onRemove(item)
            }) {
            Image(painter = painterResource(2131231550), contentDescription = "", modifier = Modifier.size(30.dp))
        }
    }
}

/**
 * Shows a "Recent Searches" heading over the first recent items, each drawn by RecentSearchRow;
 * onClearSearchItem becomes each row's remove callback and onClick its tap callback.
 */
@Composable
fun RecentSearchList(recentSearchItem: List<RecentSearchItem>, onClick: (RecentSearchItem) -> Unit, onClearSearchItem: (RecentSearchItem) -> Unit){
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)
    ) {
        Text(
            text = "Recent Searches",
            modifier = Modifier.padding(bottom = 8.dp),
            color = Color.White,
            style = titleStyle
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.fillMaxWidth()
        ) {
            // take(4) keeps at most the first four items in list order and does not fail on
            // shorter lists; SearchScreen only calls this list when it is non-empty.
            recentSearchItem.take(4).forEach { recentSearchItem ->
                RecentSearchRow(recentSearchItem, onClearSearchItem, onClick)
            }
        }
    }
}

/**
 * Shows up to four suggestions, each as a full-width row with a leading icon; a tap passes that
 * suggestion string to onSuggestionSelected.
 */
@Composable
fun SearchSuggestionList(searchText:String, list: List<String>, onSuggestionSelected: (String) -> Unit) {
    val searchSuggestionList = list.take(4)
    Column(
        modifier = Modifier.fillMaxWidth().padding(0.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Only the first row gets 10dp extra top padding and only the last gets 10dp extra bottom
        // padding, which frames the block; with a single suggestion, index 0 is also size - 1, so
        // that row gets both.
        searchSuggestionList.forEachIndexed { index, s ->
            Row(
                modifier = Modifier
                    .clickable {
                        // clickable comes before both padding modifiers, so the whole padded row,
                        // the 15dp vertical padding included, reacts to the tap.
                        onSuggestionSelected(s)
                    }
                    .padding(top = if (index == 0) 10.dp else 0.dp,
                        bottom = if (index == searchSuggestionList.size - 1) 10.dp else 0.dp)
                    .fillMaxWidth()
                    .padding(vertical = 15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(2131231554),
                    contentDescription = "", modifier = Modifier.padding(start = 20.dp).size(20.dp),
                    tint = LevelTheme.colors.textPrimary,
                )
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (searchText.isNotEmpty()) {
                        Text(
                            text = s,
                            color = LevelTheme.colors.textPrimary,
                            style = bodyStyle
                        )
                    } else {
                        Text(
                            text = s,
                            color = LevelTheme.colors.textPrimary,
                            style = bodyStyle
                        )
                    }
                }
            }
        }
    }
}

/**
 * Holds no search data itself: every shown value is a parameter and every user action goes to a
 * callback, so the caller must recompose it with new values for anything to change.
 */
@Composable
fun SearchScreen(
    product: SuperSoulProduct?,
    eventHelper: EventHelper,
    onSearchClicked: (String) -> Unit,
    isSearchLoading: Boolean,
    categories:List<String>,
    searchQuery: String,
    searchResults: Map<String, List<Any>>,
    onSearch: (String) -> Unit,
    saveSearchQueryLocally :() -> Unit,
    searchSuggestions: List<String>,
    onCategorySelected: (String) -> Unit,
    deselectCategory: (String) -> Unit,
    selectedCategory: String,
    isVoiceSearchEnable: Boolean,
    onBack: () -> Unit,
    onActivityClicked: (String) -> Unit,
    searchState: SearchState,
    onClearSearchItem: (RecentSearchItem) -> Unit,
    onClearSearchQuery: () -> Unit,
    isSystemInDarkTheme:Boolean,
    autoAction: Boolean,
    showVoiceSearch: () -> Unit,
    isComingFromNotificationCenter: Boolean,
    navigateToLSM: (String) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val mainSearch = rememberSaveable { mutableStateOf(false) }
    // mainSearch is saveable, so the automatic focus request happens once per screen and is not
    // repeated when a configuration change restores the flag as true. Setting it to true
    // relaunches this effect, but the guard then fails. The request is skipped entirely when
    // autoAction or isComingFromNotificationCenter is set.
    LaunchedEffect(mainSearch.value) {
        if(!mainSearch.value && !autoAction && !isComingFromNotificationCenter){
            mainSearch.value = true
            // Targets the TextField in the first list item, which carries this requester through
            // Modifier.focusRequester.
            focusRequester.requestFocus()
        }
    }
    val focusManager = LocalFocusManager.current
    val isHapticFeedback = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Clears focus when this composable leaves composition or the lifecycle owner changes, so the
    // search field does not keep focus after the screen is gone.
    DisposableEffect(lifecycleOwner) {
        onDispose {
            focusManager.clearFocus()
        }
    }
    val context = LocalLevelContext.current
    // Card size comes from the screen size for the vertical card type. The width is then scaled by
    // 1.05, so a width of 100 becomes 105.
    val cardHeight = getHeightFor(context.screenHeight, ActivityCardType.VERTICAL_CARD)
    val cardWidth = getWidthFor(context.screenWidth, ActivityCardType.VERTICAL_CARD)*1.05f
    // The same state goes to the LazyColumn and to LevelScaffold as lazyListState, so both see one
    // scroll position.
    val listState = rememberLazyListState()
    val headerHeight = getHeaderHeight(context.screenHeight)
    val typography = MaterialTheme.typography
    LevelScaffold(
        isScrollable = false,
        backgroundColor = LevelTheme.colors.background,
        topBar = {},
        contentColor = LevelTheme.colors.textPrimary,
        statusBarColor = LevelTheme.colors.background,
        onBack = { onBack() },
        content = {
            // The list, top to bottom: the search bar, suggestions while text is typed, recent
            // searches and trending tags while it is empty, the category chips, then the results
            // grouped by category or the empty-search message.
            LazyColumn(state = listState) {
                // The search bar is always the first item, whatever the query or loading state.
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "back",
                            tint = LevelTheme.colors.textPrimary,
                            modifier = Modifier.padding(10.dp).clickable { onBack() }
                        )
                        // The field is controlled: it shows searchQuery and sends each edit to
                        // onSearch, so typed text appears only after the caller passes the new
                        // query back. The keyboard's search action clears focus, saves the query
                        // and then runs the search with the current searchQuery, in that order.
                        TextField(
                            value = searchQuery,
                            onValueChange = onSearch,
                            modifier = Modifier.weight(1f).focusRequester(focusRequester),
                            placeholder = { Text("Search", style = bodyStyle) },
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(onSearch = {
                                focusManager.clearFocus()
                                saveSearchQueryLocally()
                                onSearchClicked(searchQuery)
                            }),
                            trailingIcon = {
                                if (searchQuery.isNotEmpty()) {
                                    // The clear icon takes priority: the mic shows only when the
                                    // query is empty and voice search is enabled, and with neither
                                    // there is no trailing icon.
                                    Icon(
                                        imageVector = Icons.Filled.Clear,
                                        contentDescription = "clear",
                                        modifier = Modifier.clickable { onClearSearchQuery() }
                                    )
                                } else if (isVoiceSearchEnable) {
                                    Icon(
                                        imageVector = Icons.Filled.Mic,
                                        contentDescription = "voice search",
                                        modifier = Modifier.clickable { showVoiceSearch() }
                                    )
                                }
                            }
                        )
                    }
                }
                // Suggestions show only while text is typed and no search is loading; during
                // loading the shimmer further down fills that space instead.
                if (searchQuery.isNotEmpty() && !isSearchLoading) {
                    item {
                        // The tap action is wrapped by SearchSuggestionClickLambda with
                        // eventHelper and 0; the inner action clears focus, saves the query and
                        // searches for the chosen suggestion.
                        SearchSuggestionList(
                            searchQuery,
                            searchSuggestions,
                            SearchSuggestionClickLambda(eventHelper, { suggestion ->
                                focusManager.clearFocus()
                                saveSearchQueryLocally()
                                onSearchClicked(suggestion)
                            }, 0)
                        )
                    }
                }
                if (searchQuery.isEmpty()) {
                    if (searchState.recentSearchItemList.isNotEmpty()) {
                        item {
                            // Recent taps go through the same wrapper with 1 instead of 0,
                            // straight to onSearchClicked, without clearing focus or saving the
                            // query first.
                            val onRecent = SearchSuggestionClickLambda(eventHelper, onSearchClicked, 1)
                            RecentSearchList(
                                searchState.recentSearchItemList,
                                { recent -> onRecent(recent.text) },
                                onClearSearchItem
                            )
                        }
                    }
                    if (searchState.trendingTags.isNotEmpty()) {
                        item {
                            Spacer(Modifier.height(20.dp))
                            // A trending tag tap searches for the tag text; a tag equal to
                            // selectedCategory is drawn with the selected border.
                            TrendingTagsSection(searchState.trendingTags, selectedCategory) { tag ->
                                onSearchClicked(tag)
                            }
                        }
                    }
                }
                // The category chips show whether or not a query is typed, between the
                // query-specific sections and the results.
                if (categories.isNotEmpty()) {
                    item {
                        // horizontalScroll comes before padding, so the 20dp side padding scrolls
                        // with the chips instead of staying fixed at the edges.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .horizontalScroll(rememberScrollState())
                                .padding(horizontal = 20.dp, vertical = 15.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // A tap on the selected chip deselects it.
                            categories.forEach { category ->
                                TrendingTagChip(category, category == selectedCategory) { chip ->
                                    if (chip == selectedCategory) deselectCategory(chip) else onCategorySelected(chip)
                                }
                            }
                        }
                    }
                }
                // Exactly one of three states is shown: a loading shimmer, the empty message, or
                // the result sections. With an empty query and an empty map, the last branch runs
                // and adds nothing.
                if (isSearchLoading) {
                    // The shimmer is two vertical cards tall, matching the space the results would
                    // take.
                    item { LazyShimmerList(Modifier.fillMaxWidth().height(cardHeight * 2)) }
                } else if (searchResults.isEmpty() && searchQuery.isNotEmpty()) {
                    // Shown only once loading has finished, the map is empty and a query is typed.
                    item { EmptySearchComposable(typography, Modifier.height(cardHeight * 2)) }
                } else {
                    // Sections appear in the map's own iteration order, each as a heading over a
                    // horizontal LazyRow.
                    searchResults.forEach { (title, results) ->
                        val activities = results.filterIsInstance<ActivityResponse>()
                        // Only ActivityResponse entries are drawn, so a category whose list holds
                        // none of them adds no section, not even a heading.
                        if (activities.isNotEmpty()) {
                            item {
                                Text(
                                    text = title,
                                    modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 10.dp),
                                    color = LevelTheme.colors.textPrimary,
                                    style = titleStyle
                                )
                                LazyRow(
                                    contentPadding = PaddingValues(horizontal = 20.dp),
                                    horizontalArrangement = Arrangement.spacedBy(15.dp)
                                ) {
                                    // A card tap sends the id of the activity passed to onClick,
                                    // turned into a string, to onActivityClicked; each card's
                                    // subtitle is its section title.
                                    items(activities) { activity ->
                                        ActivityCard(
                                            onClick = { onActivityClicked(it.id.toString()) },
                                            cardWidth = cardWidth,
                                            cardHeight = cardHeight,
                                            activity = activity,
                                            title = "Search",
                                            subtitle = title
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        },
        lazyListState = listState,
        horizontalPadding = 0.dp,
        contentPadding = 0.dp,
        showBottomBar = false
    )
}

/**
 * Pill-shaped chip whose selected state changes only the border color, brand versus outline; a tap
 * reports the chip's own text.
 */
@Composable
fun TrendingTagChip(text: String, selectedCategory: Boolean, onClick: (String) -> Unit) {
    val borderColor = if (selectedCategory) LevelBrand.brandColor else LevelTheme.colors.outline
    Box(
        modifier = Modifier
            .background(LevelTheme.colors.surface, RoundedCornerShape(24.dp))
            .clickable {
                // clickable comes before padding, so the whole pill, its 18dp by 12dp padding
                // included, reacts to the tap.
                onClick(text)
            }
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(24.dp)
            )
            .padding(horizontal = 18.dp, vertical = 12.dp)
    ) {
        Text(
            text = text,
            color = LevelTheme.colors.textPrimary,
            style = labelStyle.copy(fontSize = 13.sp)
        )
    }
}

/**
 * Lays out the tags under a "Trending" heading as one row when there are fewer than six, otherwise
 * as three rows.
 */
@Composable
fun TrendingTagsSection(tagList: List<String>, selectedTag: String, onTrendingTagClicked: (String) -> Unit) {
    // With 5 tags, rows is 1 and chunkSize is (5 + 0) / 1 = 5, which gives one row. With 7 tags,
    // rows is 3 and chunkSize is (7 + 2) / 3 = 3, which gives rows of 3, 3 and 1. With 6 tags, (6
    // + 2) / 3 = 2 gives three rows of 2.
    val rows = if (tagList.size < 6) 1 else 3
    val chunkSize = (tagList.size + rows - 1) / rows // Items per row so the tags fill the rows
    // With no tags, chunkSize is 0 and chunked(0) would throw, so the size is raised to 1;
    // chunking an empty list then gives no rows.
    val chunkedList = tagList.chunked(chunkSize.coerceAtLeast(1))
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)
    ) {
        Text(
            text = "Trending",
            color = LevelTheme.colors.textPrimary,
            style = titleStyle
        )
        Spacer(modifier = Modifier.height(15.dp))
        // horizontalScroll sits on the column rather than on each row, so all rows scroll together
        // as one block as wide as the longest row.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.horizontalScroll(scrollState)
        ) {
            chunkedList.forEach { rowItems ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each chip compares its tag with selectedTag, so a tag that appears twice is
                    // highlighted in both places.
                    rowItems.forEach { tag ->
                        TrendingTagChip(
                            text = tag,
                            selectedCategory = tag == selectedTag,
                            onClick = onTrendingTagClicked
                        )
                    }
                }
            }
        }
    }
}
