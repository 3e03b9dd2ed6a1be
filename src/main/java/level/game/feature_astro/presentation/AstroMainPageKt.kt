/*
 * Builds the astrology main screen in Jetpack Compose. It shows either a loader or a layered page:
 * a background image with a gradient, a header, a mantra line, and a LazyColumn. The LazyColumn's
 * top padding is 40% of the screen height, so the layers behind it stay visible until it scrolls.
 * Data comes in only through AstroState and plain parameters, and every user action goes out
 * through callbacks such as navigateTo, onSelect and onBack. The page keeps the Reports/Horoscope
 * tab index in saveable state and passes it to showTabs, while showHoroscope keeps its own
 * saveable index for the horoscope period pills.
 */
@file:JvmName("AstroMainPageKt")

package level.game.feature_astro.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import level.game.feature_astro.domain.Bubble
import level.game.feature_astro.domain.HoroscopeCategory
import level.game.feature_astro.domain.RashiData
import level.game.feature_astro.domain.UserData
import level.game.feature_astro.events.AstroState
import level.game.level_core.components.BottomSpacer
import level.game.level_core.components.HeaderSpacer
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.ItemSpacer
import level.game.level_core.components.LineSpacer
import level.game.level_core.components.SectionSpacer
import level.game.level_core.components.TitleSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.getFormattedCategoryStringForThisActivity
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.Accent
import level.game.level_core.ui.CardBackground
import level.game.level_core.ui.CategoryTagColor
import level.game.level_core.ui.FallbackBorder
import level.game.level_core.ui.GlowColor
import level.game.level_core.ui.PlayButtonBackground
import level.game.level_core.ui.PremiumBackground
import level.game.level_core.ui.PremiumTint
import level.game.level_core.ui.ScreenBackground
import level.game.level_core.ui.SelectedBorder
import level.game.level_core.ui.TextPrimary
import level.game.level_resources.theme.BodyStyle
import level.game.level_resources.theme.CaptionStyle
import level.game.level_resources.theme.GreetingStyle
import level.game.level_resources.theme.HeadingStyle
import level.game.level_resources.theme.LabelStyle
import level.game.level_resources.theme.SmallStyle
import level.game.level_resources.theme.SubtitleStyle
import level.game.level_resources.theme.TitleStyle

/**
 * Shows the bubbles in one horizontally scrolling row, each sized so that 3.7 of them span the
 * screen width. A shared guard lets a click through only when no earlier click is still waiting
 * for the guard to be cleared.
 */
@Composable
fun showAstroBubbles(list: List<Bubble>, onClick: (Bubble) -> Unit, onHighlightActivity: (Bubble) -> Unit) {

    // Shared by every bubble in the row. It is set before a click is forwarded, so further clicks
    // are dropped until the effect below clears it.
    val isClickHandled = remember { mutableStateOf(false) }
    // Keyed on the flag, so the effect restarts after each change and sets the flag back to false.
    // The guard therefore blocks only clicks that arrive between a click and the next run of this
    // effect.
    LaunchedEffect(isClickHandled.value) {

        isClickHandled.value = false
    }

    // Read from the current configuration, so the bubble width is recomputed when the
    // configuration changes.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    val horizontalPadding = 20f
    // The formula counts 2.7 gaps between 3.7 bubbles. For a 360 dp screen: 360 − 40 − 27 = 293,
    // and 293 / 3.7 ≈ 79.2 dp per bubble.
    val space = 10f
    // width that fits 3.7 bubbles across the screen
    val dateWidth = (screenWidthDp - 2 * horizontalPadding - (3.7f - 1) * space) / 3.7f

    Column {
        // The contentPadding puts 20 dp at both ends inside the scrolling area, which matches the
        // 2 * horizontalPadding subtracted in the width formula.
        LazyRow(
            contentPadding = PaddingValues(horizontal = horizontalPadding.dp),
            horizontalArrangement = Arrangement.spacedBy(space.dp)
        ) {
            // No key is given, so items are tracked by position in the list.
            items(list) { bubble ->
                showBubble(
                    bubble,
                    onClick = {
                        if (!isClickHandled.value) {
                            // The flag is set before onClick runs, so a second tap that reaches
                            // this lambda before the reset sees true and is ignored.
                            isClickHandled.value = true
                            onClick(it)
                        }
                    },
                    onHighlightActivity = onHighlightActivity,
                    boxSize = dateWidth
                )
            }
        }
    }
}

/**
 * Renders one sign's horoscope: a title and a period or date line, one pill per horoscope period,
 * then the overview and the category cards for the selected period.
 */
@Composable
fun showHoroscope(eventHelper: EventHelper, data: RashiData?, onTabSelected: (Int) -> Unit,
                  onSelect: (type: Int, activity: ActivityResponse, category: HoroscopeCategory) -> Unit) {

    // When data is null nothing is emitted, so the caller's list item stays empty.
    if(data==null) return
    val horoscopeTabs = data.horoscope
    // Labels come from each entry's key, in list order. A label's position here is the index kept
    // in selectedTabIndex.
    val tabTitles = horoscopeTabs.map { it.key }
    // The index is saved across recreation and is not reset when data changes. If a new list is
    // shorter, the getOrNull calls below return null and the period content is hidden.
    val selectedTabIndex = rememberSaveable { mutableIntStateOf(0) }
    Column(modifier = Modifier.fillMaxWidth()){

        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            Text("HOROSCOPE FOR", color = TextPrimary.copy(alpha = 0.5f), style = LabelStyle.copy(fontSize = 10.sp))
            ItemSpacer()
            Text(data.title, color = Color.White, style = TitleStyle.copy(fontSize = 22.sp))
            TitleSpacer()
            // The selected period's text is shown when an entry exists at the index. Otherwise the
            // date is rebuilt from data.date.
            val selectedItem = horoscopeTabs.getOrNull(selectedTabIndex.intValue)
            val selectedDateString = selectedItem?.period ?: run {
                var formattedDate = data.date
                try {
                    // Expects year/month/day separated by slashes. For parts of a year, "3" and
                    // "7" the result is "7 March" followed by the year part, which is kept as raw
                    // text.
                    val parts = formattedDate.split("/")
                    if (parts.size == 3) {
                        val year = parts[0]
                        // toInt throws NumberFormatException on non-numeric text, and the catch
                        // then leaves formattedDate as the raw string.
                        val month = parts[1].toInt()
                        val day = parts[2].toInt()

                        // The blank entry at index 0 lets the month number index the list
                        // directly.
                        val monthNames = listOf(
                            "", "January", "February", "March", "April", "May", "June",
                            "July", "August", "September", "October", "November", "December"
                        )

                        // Month 0 or any value above 12 gives an empty name, so for example month
                        // 13 yields the day, two spaces and the year.
                        val monthName = if (month in monthNames.indices) monthNames[month] else ""

                        formattedDate = "$day $monthName $year"
                    }
                } catch (e: Exception) {
                    // an unparseable date is shown as received
                }
                // The value of the run block, used when no period text is available.
                formattedDate
            }
            Text(selectedDateString, color = Accent, style = BodyStyle.copy(fontSize = 12.sp))
        }

        HeaderSpacer()
        // Pills are drawn only when there is at least one period.
        if(tabTitles.isNotEmpty()){

            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each pill has equal weight, so the row is split evenly whatever the label
                // lengths.
                tabTitles.forEachIndexed { index, key ->
                    val isSelected = index == selectedTabIndex.intValue
                    // A click writes the index into this function's saved state, which recomposes
                    // the date line, overview and categories for that period.
                    Box(modifier = Modifier.weight(1f)
                        .clip(RoundedCornerShape(20.dp))
                        .background(color = CardBackground, shape = RoundedCornerShape(20.dp))
                        .border(1.dp, color = if (isSelected) SelectedBorder else TextPrimary.copy(0.1f), RoundedCornerShape(20.dp))
                        .clickable { selectedTabIndex.intValue = index }
                        .padding(vertical = 10.dp),
                        contentAlignment = Alignment.Center
                        ){
                        Text(key,
                            color = Color.White,
                            style = CaptionStyle.copy(fontSize = 13.sp)
                        )
                    }
                }
            }

        }

        SectionSpacer()

        // Read again with the same index. When it is null, the overview and categories are skipped
        // but BottomSpacer below is still drawn.
        val currentData = horoscopeTabs.getOrNull(selectedTabIndex.intValue)
        if(currentData!=null){

            Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                Text("Overview", color = Color.White, style = HeadingStyle.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold))
                ItemSpacer()
                Text(currentData.overview,
                    color = TextPrimary.copy(0.7f),
                    style = BodyStyle.copy(fontSize = 14.sp, lineHeight = 20.sp)
                )
            }
            SectionSpacer()

            // Each category card is followed by a spacer, in list order.
            currentData.data.forEach {
                showCategory(category = it, onSelect = onSelect)
                SectionSpacer()
            }
        }
        BottomSpacer()

    }
}


/**
 * Assembles the main page. It shows AstroBackgroundLoader while loading with no data or while
 * unlocking; otherwise it stacks the background, header, mantra and a scrolling list in one Box.
 * The list holds the tab row and, under it, either the bubble row or the horoscope, chosen by
 * tabIndexId.
 */
@Composable
fun showAstroMainPage(title: String,
                      eventHelper: EventHelper,
                      navigateBack: (packageToken: String) -> Unit,
                      state: AstroState,
                      onRetry: () -> Unit,
                      onBack: () -> Unit,
                      navigateTo: (Any) -> Unit,
                      onSelect: (type: Int, activity: ActivityResponse, category: HoroscopeCategory) -> Unit,
                      tabIndex: Int)
{

    val data = state.astroReportData
    val isUnlocking = state.isUnlocking
    // Saved across recreation. The effect below only ever sets it to true, never back to false.
    val shouldShowProfilePopup = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(data) {
        // Runs when the report data changes, and only when data is present and the user's name is
        // null or empty.
        if (data != null && state.currentUser.name.isNullOrEmpty()) {
            shouldShowProfilePopup.value = true
        }
    }

    LaunchedEffect(Unit) {
    }

    LaunchedEffect(isUnlocking) {
    }

    // The tabIndex parameter seeds this only on first composition. Later changes to the parameter
    // do not replace the saved value.
    val tabIndexId = rememberSaveable { mutableIntStateOf(tabIndex) }
    val listState = rememberLazyListState()

    val screenHeightDp = LocalConfiguration.current.screenHeightDp.toFloat()
    val density = LocalDensity.current
    // Saveable, so the automatic scroll below happens at most once, even across recreation.
    val hasScrolledToTabs = rememberSaveable { mutableStateOf(false) }

    // opens the page scrolled down to the tabs when a tab other than the first was requested
    LaunchedEffect(data) {
        // Keyed on data, so the check runs again when the report arrives after loading. It fires
        // only when a tab other than the first was requested.
        if (tabIndex != 0 && state.astroReportData != null && !hasScrolledToTabs.value) {
            hasScrolledToTabs.value = true
            // Scrolls by 40% of the screen height converted to pixels, the same amount as the
            // list's top content padding, which brings the first item to the top of the list. For
            // an 800 dp screen that is 320 dp.
            listState.animateScrollBy(with(density) { (screenHeightDp * 0.4f).dp.toPx() })
        }
    }

    // the header goes behind the list once the list is scrolled over it
    val isListOverHeader = remember {
        // derivedStateOf makes readers recompose only when the boolean flips, not on every
        // scrolled pixel. The value turns true once the first item is out of view or its offset,
        // in pixels, exceeds screenHeightDp.
        derivedStateOf {
            listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > screenHeightDp
        }
    }
    // Before the flip the header has zIndex 2, above the list's 1, so it is drawn and touched over
    // the list's empty top padding. After the flip it has zIndex 0 and scrolled content covers it.
    val headerZIndex = if (isListOverHeader.value) 0f else 2f
    // In dp, shared by the image and the gradient so that both cover the same band.
    val bgHeight = 500

    // A refresh while data already exists keeps the page on screen. Only a first load or an unlock
    // shows the loader.
    if((state.isLoading && data==null) || isUnlocking){
        AstroBackgroundLoader(state, onBack)
    }else{
        Box(modifier = Modifier.fillMaxSize(1f)) {

            // Declared first with no zIndex, so it draws beneath everything else in the Box.
            Image(
                painter = painterResource(id = 2131230870),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(bgHeight.dp)
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.Crop
            )

            // Gradient overlay on top of the image
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(bgHeight.dp)
                    .align(Alignment.TopCenter)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                ScreenBackground.copy(alpha = 0.3f),
                                ScreenBackground.copy(alpha = 0.6f),
                                ScreenBackground,
                            ),
                            endY = 1500f
                        )
                    )
            )

            // Its zIndex is the value computed from the list's scroll position.
            Column(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter).zIndex(headerZIndex)) {
                Spacer(modifier = Modifier
                    .statusBarsPadding()
                    .height(10.dp)
                )
                // navigateTo receives a Boolean from the profile callbacks, a Pair of sign index
                // and edit flag from the sign callbacks, and a Bubble from bubble clicks. The
                // receiver has to tell these apart by type.
                showHeader(
                    onBack = onBack,
                    onProfileOpen = { openPremium -> navigateTo(openPremium) },
                    onSelect = { signIndex, edit -> navigateTo(signIndex to edit) },
                    data = data?.userData,
                    state = state
                )
            }

            // Placed at 25% of the screen height, inside the list's 40% top padding. It has the
            // default zIndex 0, so list content scrolls over it.
            Box(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter).padding(top = (screenHeightDp*0.25f).dp)) {
                showMantra(data?.mantra)
            }

            // The top content padding leaves the background, header and mantra visible at first,
            // and zIndex 1 puts the list above the mantra.
            LazyColumn(
                modifier = Modifier.fillMaxSize(1f).zIndex(1f),
                state = listState,
                contentPadding = PaddingValues(top = (0.4f * screenHeightDp).dp)
            ) {
                item {
                    // The selected tab is written to page-level saved state, which switches the
                    // next item between the bubbles and the horoscope.
                    showTabs(eventHelper, tabIndexId.intValue) { tabIndexId.intValue = it }
                }
                item {
                    if (tabIndexId.intValue == 0) {
                        // Null report data gives an empty bubble row, and highlight requests are
                        // ignored.
                        showAstroBubbles(data?.bubbles ?: listOf(),
                            onClick = { navigateTo(it) },
                            onHighlightActivity = { })
                    } else {
                        // A null rashiData makes showHoroscope emit nothing.
                        showHoroscope(eventHelper,
                            data = data?.rashiData,
                            onTabSelected = { tabIndexId.intValue = it },
                            onSelect = onSelect)
                    }
                }
            }


        }
    }
}

/**
 * Draws two fixed tabs. Index 0 is Reports and 1 is Horoscope, matching the check in
 * showAstroMainPage. tabIndex must be 0 or 1, because tabPositions[tabIndex] throws
 * IndexOutOfBoundsException for any other value.
 */
@Composable
fun showTabs(eventHelper: EventHelper, tabIndex: Int, onTabSelected: (Int) -> Unit) {

    val tabs = listOf("Reports", "Horoscope")

    TabRow(selectedTabIndex = tabIndex,
        modifier = Modifier.fillMaxWidth(),
        containerColor = Color.Transparent,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[tabIndex]))
        },
        divider = {}
    ) {

        // Only reports the tapped index. The caller owns the selected state and passes it back in
        // as tabIndex.
        tabs.forEachIndexed{index, tab ->

            Tab(selected = tabIndex == index,
                text = { Text(tab) },
                onClick = { onTabSelected(index) })

        }


    }

}



/**
 * Shows the mantra centred across the width, with null shown as empty text. A shadow with zero
 * offset and a blur radius of 12 spreads evenly around the glyphs.
 */
@Composable
fun showMantra(mantra: String?) {

    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        Text(mantra ?: "", modifier = Modifier.fillMaxWidth(),
            color = TextPrimary, lineHeight = 30.sp,
            style = BodyStyle.copy(
                fontSize = 22.sp,
                shadow = Shadow(
                    color = GlowColor,
                    offset = Offset.Zero,
                    blurRadius = 12f // Set glow size
                )
            ),
            textAlign = TextAlign.Center )


    }

}



/**
 * Builds two annotated sentences, one for opportunities and one for challenges, and tags each item
 * so that a tap on it passes that item's text to onClick. A list that is null or empty hides its
 * row.
 */
@Composable
fun showOpportunitiesAndChallenges(
    opportunities: List<String>?,
    challenges: List<String>?,
    onClick: (label: String) -> Unit
)  {

    // The two span styles differ only in the underline that marks the tappable items.
    val labelStyle = CaptionStyle.toSpanStyle().copy(color = TextPrimary.copy(alpha = 0.5f), fontSize = 12.sp)
    val linkStyle = CaptionStyle.toSpanStyle().copy(
        color = TextPrimary.copy(alpha = 0.5f),
        fontSize = 12.sp,
        textDecoration = TextDecoration.Underline
    )

    // Joins the items: ["A","B","C"] gives "Opportunity in A, B and C", and ["A"] gives
    // "Opportunity in A". For three items, index 0 is neither last nor second-to-last, so it gets
    // ", "; index 1 gets " and "; index 2 gets nothing.
    val opportunityLabel = buildAnnotatedString {
        withStyle(labelStyle) { append("Opportunity in ") }
        opportunities?.forEachIndexed { index, activity ->
            pushStringAnnotation("OPPORTUNITY", activity)
            withStyle(linkStyle) { append(activity) }
            pop()
            if (index != opportunities.size - 1) {
                if (index != opportunities.size - 2) {
                    withStyle(labelStyle) { append(", ") }
                } else {
                    withStyle(labelStyle) { append(" and ") }
                }
            }
        }
    }
    // Same joining as above written another way. ["A","B"] gives "Challenges in A and B".
    val challengeLabel = buildAnnotatedString {
        withStyle(labelStyle) { append("Challenges in ") }
        challenges?.forEachIndexed { index, activity ->
            pushStringAnnotation("CHALLENGE", activity)
            withStyle(linkStyle) { append(activity) }
            pop()
            if (index < challenges.size - 1) {
                withStyle(labelStyle) {
                    append(
                        if (index == challenges.size - 2) {
                            " and "
                        } else {
                            ", "
                        }
                    )
                }
            }
        }
    }

    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)){

        // The label is built in any case, but the row is drawn only for a non-empty list.
        if(!opportunities.isNullOrEmpty()) {

            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {

                Image(painter = painterResource(
                    id = 2131232108),
                    "",
                    modifier = Modifier.size(20.dp)
                )
                HorizontalSpacer()
                // ClickableText reports the tapped character's offset. Searching offset..offset
                // returns annotations covering that character, and the first one's item, the item
                // text, goes to onClick.
                ClickableText(
                    text = opportunityLabel,
                    onClick = { offset ->
                        opportunityLabel.getStringAnnotations("OPPORTUNITY", offset, offset)
                            .firstOrNull()?.let { onClick(it.item) }
                    }
                )
            }
            // The spacer follows only the opportunities row, which separates it from the
            // challenges row.
            ItemSpacer()

        }

        if(!challenges.isNullOrEmpty()) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Image(painter = painterResource(id = 2131230868),
                    "",
                    modifier = Modifier.size(20.dp)
                )
                HorizontalSpacer()

                ClickableText(
                    text = challengeLabel,
                    onClick = { offset ->
                        challengeLabel.getStringAnnotations("CHALLENGE", offset, offset)
                            .firstOrNull()?.let { onClick(it.item) }
                    }
                )
            }
        }
    }



}


/**
 * Top bar with a back button, a greeting above the moon and sun signs, and a premium button.
 * onProfileOpen gets false from the greeting block and true from the premium button; onSelect gets
 * (0,false) for the moon sign, (1,false) for the sun sign and (2,true) for the small edit icon.
 */
@Composable
fun showHeader(onBack: () -> Unit,
               onProfileOpen: (openPremium: Boolean) -> Unit,
               onSelect: (signIndex: Int, edit: Boolean) -> Unit,
               data: UserData?,
               state: AstroState)
{
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween
        ){

        Box(modifier = Modifier
            .background(color = ScreenBackground, shape = CircleShape)
            .bounceClick { onBack() }
            .padding(8.dp)
        ){
            Icon(
                painter = painterResource(id = 2131230882),
                contentDescription = "Back",
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
        }
        Column(modifier = Modifier.clickable { onProfileOpen(false) }, horizontalAlignment = Alignment.CenterHorizontally) {

            // Uses the first word of the name, so a two-word name shows as "Hey, " plus the first
            // word. A null name falls through to "". An empty name or one starting with a space
            // gives "Hey, ", because split returns an empty first element.
            val firstName = state.currentUser.name?.split(" ")?.firstOrNull()
            Text(text = firstName?.let { "Hey, $it" } ?: state.currentUser.name ?: "",
                color = Color.White,
                style = GreetingStyle.copy(fontSize = 22.sp)
            )
            ItemSpacer()
            Row(modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // These rows sit inside the clickable greeting column. A tap on a sign goes to its
                // own clickable, so onProfileOpen is not called for it.
                Row(    modifier = Modifier.clickable { onSelect(0, false) },
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    Image(painter = painterResource(id = 2131231034),
                        "",
                        modifier = Modifier.size(15.dp)
                    )
                    Text(text = data?.moonSign ?: "",
                        color = Accent,
                        style = LabelStyle,
                        textDecoration = TextDecoration.Underline
                    )
                }
                Text(text = "|",
                    color = Accent,
                    style = LabelStyle
                )
                Row(    modifier = Modifier.clickable { onSelect(1, false) },
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically) {


                    Icon(painter = painterResource(id = 2131232139),
                        "",
                        modifier = Modifier.size(15.dp),
                        tint = Accent
                    )

                    Text(text = data?.sunSign ?: "",
                        color = Accent,
                        style = LabelStyle,
                        textDecoration = TextDecoration.Underline

                    )
                }

                // clickable comes after the padding, so only the 10 dp icon area inside the 2 dp
                // ring responds to taps.
                Box(modifier = Modifier
                    .background(color = Color.White.copy(alpha = 0.2f), shape = CircleShape)
                    .padding(2.dp)
                    .clickable { onSelect(2, true) }){
                    Icon(painter = painterResource(id = 2131231578),
                        "",
                        modifier = Modifier.size(10.dp),
                        tint = Accent
                    )
                }

            }

        }

        Box(
            modifier = Modifier
                .background(color = PremiumBackground, shape = CircleShape)
                .bounceClick { onProfileOpen(true) }
                .padding(8.dp)
        ){
            Icon(painter = painterResource(id = 2131231579),
                "",
                modifier = Modifier.size(20.dp),
                tint = PremiumTint
            )
        }

    }

}


/**
 * Draws one bubble: a circular image whose border uses the bubble's colour until its story is
 * opened, with the title centred below. Total width is boxSize dp, and the image is 75% of it.
 */
@Composable
fun showBubble(
    bubble: Bubble,
    onClick: (bubble: Bubble) -> Unit,
    onHighlightActivity: (bubble: Bubble) -> Unit,
    boxSize: Float
) {

    // Keyed on the title, so it starts again at 0 when a different bubble takes this slot.
    val transitionTimestamp = remember(bubble.title) { mutableStateOf(0L) }

    // For a 79.2 dp bubble the image is about 59.4 dp square.
    val innerImageSize = boxSize * 0.75f
    Column(
        Modifier
            .width(boxSize.dp)
            .clickable {
                transitionTimestamp.value = System.currentTimeMillis()
                onClick(bubble)
            },
        horizontalAlignment = Alignment.CenterHorizontally ) {

        val imageUrl = bubble.icon
        // An opened story gets Color.Unspecified. Otherwise the colour text, with a '#' added in
        // front, is parsed; parseColor accepts six or eight hex digits and throws
        // IllegalArgumentException for anything else, which selects FallbackBorder.
        val borderColor = try {
            if (bubble.is_story_opened)
                Color.Unspecified
            else
                Color(android.graphics.Color.parseColor("#${bubble.color}"))
        } catch (e: Exception) {
            FallbackBorder
        }

        // The image has its own click lambda that calls onClick directly without recording the
        // timestamp. It is the guarded lambda from showAstroBubbles, so the same click guard still
        // applies.
        imageUrl.loadImageForThisUrl(
            Modifier
                .clip(CircleShape)
                .border(1.dp, borderColor, CircleShape),
            innerImageSize.dp,
            innerImageSize.dp,
            { onClick(bubble) }
        )
        ItemSpacer()

        Text(
            text = bubble.title,
            color = TextPrimary,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            style = CaptionStyle
        )
    }


}

/**
 * Draws one category card: title, message and, when present, recommended activities. Tapping an
 * activity row calls onSelect with type 2, the activity and this category.
 */
@Composable
fun showCategory(category: HoroscopeCategory,
                 onSelect: (type: Int, activity: ActivityResponse, category: HoroscopeCategory) -> Unit) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(CardBackground, RoundedCornerShape(16.dp))
            .border(1.dp, TextPrimary.copy(alpha = 0.1f), RoundedCornerShape(16.dp))
            .padding(16.dp)
            ) {
        Text(
            text = category.title,
            color = TextPrimary,
            style = HeadingStyle.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold)
        )

        ItemSpacer()

        Text(
            text = category.message,
            color = TextPrimary.copy(alpha = 0.6f),
            style = BodyStyle.copy(fontSize = 13.sp, lineHeight = 19.sp)
        )

        // The recommendations header and rows appear only when the list has at least one activity.
        if(category.recommendations.data.isNotEmpty()){
            SectionSpacer()
            Text(category.recommendations.title.uppercase(),
                color = Accent,
                style = LabelStyle.copy(fontSize = 10.sp)
            )
            ItemSpacer()

            category.recommendations.data.forEach {
                val activityTypeTag = it.activityTypeTag
                // The journey tag is used only when the activity is a journey and its tag is
                // non-empty. Otherwise the formatted category string is used, and if that is empty
                // a label is picked from activityType, with any unlisted type shown as
                // "Meditation".
                val isJourneyTag = it.isJourney && !activityTypeTag.isNullOrEmpty()
                val tag = if (isJourneyTag)
                    it.activityTypeTag ?: ""
                else
                    it.getFormattedCategoryStringForThisActivity().ifEmpty {
                        when (it.activityType) {
                            1 -> "Workout"
                            5 -> "Sleep"
                            4 -> "Breathwork"
                            3 -> "Music"
                            24 -> "Mantra"
                            26 -> "Self Guided"
                            else -> "Meditation"
                        }

                    }
                Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    // Only this row is clickable; the summary text below it does not respond to
                    // taps.
                    Row(modifier = Modifier.fillMaxWidth()
                        .clickable { onSelect(2, it, category) },
                        verticalAlignment = Alignment.CenterVertically
                        ) {
                        // With no thumbnail URL nothing takes its place, so the text column starts
                        // right after the spacer.
                        it.thumbnailSmUrl?.let { url ->
                            url.loadImageForThisUrl(
                                Modifier.size(56.dp).clip(RoundedCornerShape(10.dp)),
                                56.dp,
                                56.dp,
                                contentScale = ContentScale.Crop
                            )
                        }
                        HorizontalSpacer()
                        // weight(1f) gives the text all the width between the thumbnail and the
                        // play button, and names longer than two lines are clipped.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(it.name?: "",
                                color = TextPrimary,
                                maxLines = 2,
                                style = SubtitleStyle.copy(fontSize = 14.sp)
                            )
                            LineSpacer()
                            Text(tag,
                                color = if(isJourneyTag) Accent else CategoryTagColor,
                                maxLines =1,
                                style = CaptionStyle.copy(fontSize = 11.sp)
                            )
                            LineSpacer()
                            Text(it.coachName?: "",
                                color = TextPrimary.copy(alpha = 0.5f),
                                maxLines = 1,
                                style = SmallStyle.copy(fontSize = 11.sp)
                            )
                        }
                        // The play icon has no handler of its own; taps on it reach the row's
                        // clickable.
                        Box(modifier = Modifier
                            .size(36.dp)
                            .background(PlayButtonBackground.copy(alpha = 0.6f), CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(painter = painterResource(id = 2131231966),
                                "Play",
                                modifier = Modifier.size(20.dp),
                                tint = Color.White
                            )
                        }
                    }
                    // The summary is shown only when the description and its summary are both
                    // non-null and the summary is non-empty.
                    if(!it.newDescription?.summary.isNullOrEmpty()){
                        LineSpacer()
                        Text(it.newDescription?.summary ?: "",
                            color = TextPrimary.copy(alpha = 0.6f),
                            style = BodyStyle.copy(fontSize = 13.sp, lineHeight = 19.sp)
                        )
                    }
                }
            }
        }

    }

}
