/*
 * Renders an astrology profile screen as a scrolling list of four items: a birth chart header, a
 * user details section, tabbed sign explanations and a reports section. AstroUserProfileScreen
 * reads everything from the AstroState it receives and hands parts of it (profile data, current
 * user, report list) down to the smaller composables, which draw them and report taps through
 * navigate lambdas. The screen owns the list scroll state, a saved selected-tab index shared with
 * ZodiacSignTabs, and a saved flag that stops the one-time intro scroll from replaying once it has
 * finished or the user has gone back. While the state is loading with no profile yet, a loader
 * replaces the list.
 */
package level.game.feature_astro.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import level.game.feature_astro.domain.AstroAllReportsData
import level.game.feature_astro.domain.AstroUserData
import level.game.feature_astro.domain.Blog
import level.game.feature_astro.domain.Information
import level.game.feature_astro.domain.SignInformation
import level.game.feature_astro.events.AstroEvents
import level.game.feature_astro.events.AstroState
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.ScreenScaffold
import level.game.level_core.components.SmallVerticalSpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.extensions.parseAndFormatDate
import level.game.level_core.ui.AstroScreenBackground
import level.game.level_core.ui.AvatarPlaceholderBackground
import level.game.level_core.ui.ButtonBorder
import level.game.level_core.ui.CardBackground
import level.game.level_core.ui.IconCircleBackground
import level.game.level_core.ui.IconTint
import level.game.level_core.ui.ReportGradientEnd
import level.game.level_core.ui.ReportGradientStart
import level.game.level_core.ui.TextPrimary
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.HeadingTextStyle
import level.game.level_resources.theme.LabelTextStyle
import level.game.level_resources.theme.MediumTextStyle
import level.game.level_resources.theme.TitleTextStyle

import unnamed.LocalLevelContext

/**
 * Chooses between the loader and the content list based on state, and wraps the nullable
 * onNavigate and onEvent callbacks in non-null lambdas for the sections, so a missing callback
 * makes taps do nothing. initialTabIndex only seeds the saved tab state on first composition;
 * later values are ignored because rememberSaveable keeps the stored one.
 */
@Composable
fun AstroUserProfileScreen(
    animateOnLoad: Boolean,
    eventHelper: EventHelper,
    onEvent: ((AstroEvents) -> Unit)?,
    state: AstroState,
    onNavigate: ((String) -> Unit)?,
    onBack: () -> Unit,
    initialTabIndex: Int
) {
    // The LazyColumn and the intro animation share this instance: the animation reads its layout
    // info and drives its scrolling, so both must use the same object.
    val listState = rememberLazyListState()
    LocalLevelContext.current.screenHeight
    val scope = rememberCoroutineScope()

    // Saved across recreation so the intro scroll does not replay after rotation or restore. It
    // becomes true when the scroll completes or when back is pressed.
    val animationDone = rememberSaveable {
        mutableStateOf(false)
    }

    // Both keys are compared by value, so later state updates that keep the data non-null do not
    // restart the effect.
    LaunchedEffect(
        animateOnLoad,
        state.astroProfileData != null
    ) {
        // The response must be non-null because the list only exists once content is shown. Keying
        // on whether the response is present lets the effect retry once it arrives.
        if (animateOnLoad && !animationDone.value && state.astroProfileData != null) {
            // The scroll runs in the composition-bound scope rather than directly in the effect,
            // so a restart of the effect on a key change does not cancel a scroll already in
            // progress; it is cancelled only when the screen leaves composition.
            scope.launch {
                delay(300)

                // jump straight to item 2
                listState.scrollToItem(2)

                // give the list time to lay out
                delay(100)

                // After the jump, index 2 (the sign tabs) sits at the top, so index 3, the reports
                // item, is searched among the items currently laid out; it is missing if the tabs
                // item alone fills the viewport.
                val layoutInfo = listState.layoutInfo
                val reportsItem = layoutInfo.visibleItemsInfo.find { it.index == 3 }

                // Pixels needed to bring the reports item's top to the viewport start. Example: an
                // offset of 900 with viewportStartOffset 0 gives a 900 px scroll. If the item is
                // not visible, a fixed 500 px is used. The list cannot scroll past its end, so a
                // larger distance simply stops there.
                val distance =
                    reportsItem?.offset?.minus(layoutInfo.viewportStartOffset)?.toFloat()
                        ?: 500f

                // slow scroll towards item 3
                listState.animateScrollBy(
                    value = distance,
                    animationSpec = tween(
                        durationMillis = 1000,
                        easing = FastOutLinearInEasing
                    )
                )

                // Reached only after animateScrollBy returns; if the coroutine is cancelled
                // mid-scroll, this line is skipped and the flag stays false.
                animationDone.value = true
            }
        }
    }

    // Marks the intro as done before leaving, so a saved instance of this screen will not replay
    // it, then hands off to the caller's back action.
    BackHandler {
        animationDone.value = true
        onBack()
    }

    // Kept here rather than inside ZodiacSignTabs, so the selection survives the tabs item being
    // scrolled out of the LazyColumn and disposed, and is restored after recreation.
    val selectedTabIndex = rememberSaveable {
        mutableIntStateOf(initialTabIndex)
    }

    // The loader appears only when nothing has loaded yet; a reload while profile data exists
    // keeps the list on screen. If loading ends with null data, the list still renders and each
    // field falls back to empty text. The loader's retry leaves the screen through onBack.
    if (state.isLoading && state.astroProfileData == null) {
        AstroBackgroundLoader(
            state = state,
            onRetryClick = onBack
        )
    } else {
        Box {
            ScreenScaffold(
                backgroundColor = AstroScreenBackground,
                title = {},
                titleColor = Color.White,
                topBarColor = AstroScreenBackground,
                onBack = onBack,
                content = {
                    LazyColumn(
                        state = listState
                    ) {
                        // The four items occupy indices 0 to 3 in this order. The intro animation
                        // refers to them by index, so inserting or reordering items changes where
                        // it scrolls.
                        item {
                            BirthchartHeader(
                                imageUrl = state.astroProfileData?.chartImage,
                                subtitle = state.currentUser.name,
                                onNavigate = onNavigate,
                                eventHelper = eventHelper
                            )
                        }

                        item {
                            UserDetailsSection(
                                state = state,
                                eventHelper = eventHelper,
                                data = state.astroProfileData?.userData,
                                navigateTo = {
                                    onNavigate?.invoke(it)
                                }
                            )
                        }

                        item {
                            ZodiacSignTabs(
                                information = state.astroProfileData?.information,
                                navigateTo = {
                                    onNavigate?.invoke(it)
                                },
                                eventHelper = eventHelper,
                                selectedIndex = selectedTabIndex
                            )
                        }

                        // Passing animate = false means ReportsSection draws its single promotion
                        // card instead of the report carousel; state.reportList is only used by
                        // the carousel branch.
                        item {
                            ReportsSection(
                                animate = false,
                                eventHelper = eventHelper,
                                data = state.reportList,
                                blog = state.astroProfileData?.blog,
                                navigateTo = {
                                    onNavigate?.invoke(it)
                                },
                                onEvent = {
                                    onEvent?.invoke(it)
                                }
                            )
                        }
                    }
                },
                contentPadding = 0.dp
            )
        }
    }
}

/**
 * Draws a title row with a tappable icon, the chart image when a URL is present, and a dimmed
 * subtitle beneath it.
 */
@Composable
fun BirthchartHeader(
    imageUrl: String?,
    subtitle: String?,
    onNavigate: ((String) -> Unit)?,
    eventHelper: EventHelper
) {

    // Screen width in dp minus the 20 dp padding on each side, so the square chart spans the
    // padded width: a 360 dp screen gives a 320 by 320 dp image.
    val imageSize = LocalLevelContext.current.screenWidth.value - 40
    val localColor = TextPrimary

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Your Birthchart",
                color = localColor,
                lineHeight = 18.sp,
                style = HeadingTextStyle
            )

            HorizontalSpacer()

            // Tap target for the header icon. onNavigate is nullable, so without a callback the
            // tap does nothing.
            Box(
                modifier = Modifier
                    .background(
                        IconCircleBackground, shape = CircleShape
                    )
                    .padding(5.dp)
                    .clickable {
                        onNavigate?.invoke("")
                    },
            ) {
                Icon(
                    painter = painterResource(2131231578),
                    contentDescription = "",
                    modifier = Modifier.size(12.dp),
                    tint = IconTint
                )
            }

        }

        VerticalSpacer()

        // With no URL, no image is drawn and the two spacers sit next to each other.
        if (imageUrl != null) {
            imageUrl.loadImageForThisUrl(
                height = imageSize.dp,
                width = imageSize.dp,
                contentScale = ContentScale.Fit
            )
        }

        VerticalSpacer()

        // A null subtitle renders as empty text, dimmed to 60% alpha like the other secondary
        // text.
        Text(
            text = subtitle ?: "",
            color = localColor
                .copy(alpha = 0.6f),
            lineHeight = 20.sp,
            style = BodyTextStyle.copy(fontSize = 14.sp)
        )
    }
}

/**
 * Shows the avatar, the name and two equal cards for birth date and sign. The avatar comes from
 * state.currentUser, while name, birthday and sign come from data, so they can come from different
 * sources.
 */
@Composable
fun UserDetailsSection(
    state: AstroState,
    eventHelper: EventHelper,
    data: AstroUserData?,
    navigateTo: (String) -> Unit
) {

    val lastClickTime = remember {
        mutableStateOf(0L)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Null and empty URLs both get the placeholder, so the else branch always has a non-empty
        // URL.
        if (state.currentUser.image_url.isNullOrEmpty()) {
            Box(
                modifier = Modifier
                    .background(
                        AvatarPlaceholderBackground, shape = CircleShape
                    )
                    .padding(10.dp)
            ) {
                Icon(
                    painter = painterResource(2131231579),
                    contentDescription = "",
                    modifier = Modifier.size(60.dp),
                    tint = IconTint
                )
            }
        } else {
            // Clipped to a 60 dp circle; the requested load width is 1.5 dp narrower than the
            // height.
            state.currentUser.image_url?.loadImageForThisUrl(
                modifier = Modifier
                    .clip(
                        CircleShape
                    )
                    .size(60.dp),
                height = 60.dp,
                width = 60.dp - 1.5.dp
            )
        }

        SmallVerticalSpacer()

        // Limited to one line with an ellipsis, so a long name cannot push the cards down.
        Text(
            text = data?.name ?: "",
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TitleTextStyle.copy(fontSize = 22.sp)
        )

        VerticalSpacer()

        // Each card has weight 1f with a 20 dp gap, so the row splits evenly: a 360 dp screen
        // minus 40 dp padding and the 20 dp gap leaves 150 dp per card.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
            ) {
                // Here clickable comes after padding in the chain, so taps on the 10 and 15 dp
                // padding band are not handled. In the second card, by contrast, the whole outer
                // Box is clickable.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            CardBackground,
                            shape = RoundedCornerShape(15.dp)
                        )
                        .padding(
                            horizontal = 10.dp, vertical = 15.dp
                        )
                        .clickable {
                            lastClickTime.value = System.currentTimeMillis()
                            navigateTo("")
                        },
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(
                        text = "Birth Details",
                        color = TextPrimary.copy(alpha = 0.6f),
                        style = LabelTextStyle.copy(fontSize = 12.sp),
                    )

                    SmallVerticalSpacer()

                    // A missing birthday is passed as empty text; if parsing or reformatting
                    // returns null, the card shows empty text.
                    Text(
                        text = parseAndFormatDate(
                            data?.birthday ?: ""
                        )?.getDateAsYouWant("yyyy-MM-dd", "dd MMM yyyy") ?: "",
                        color = TextPrimary,
                        style = MediumTextStyle.copy(fontSize = 14.sp)
                    )
                }

                // Aligned TopEnd inside the weighted Box, this badge is drawn over the card's
                // top-right corner, inset 10 dp from both edges.
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp, end = 10.dp)
                        .background(IconCircleBackground, CircleShape)
                        .align(Alignment.TopEnd)
                ) {
                    Box(
                        modifier = Modifier
                            .padding(5.dp)
                    ) {
                        Icon(
                            painter = painterResource(2131230867),
                            contentDescription = "",
                            modifier = Modifier.size(13.dp),
                            tint = IconTint
                        )
                    }
                }
            }

            // clickable sits on the outer Box, so the whole card, including its badge, responds to
            // taps.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        lastClickTime.value = System.currentTimeMillis()
                        navigateTo("")
                    }
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            CardBackground,
                            shape = RoundedCornerShape(15.dp)
                        )
                        .padding(
                            horizontal = 10.dp, vertical = 15.dp
                        ),
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(
                        text = "Your Moon Sign",
                        color = TextPrimary.copy(alpha = 0.6f),
                        style = LabelTextStyle.copy(fontSize = 12.sp)
                    )

                    SmallVerticalSpacer()

                    Text(
                        text = data?.sign ?: "",
                        color = TextPrimary,
                        style = MediumTextStyle.copy(fontSize = 14.sp)
                    )
                }

                Box(
                    modifier = Modifier
                        .padding(top = 10.dp, end = 10.dp)
                        .background(IconCircleBackground, CircleShape)
                        .align(Alignment.TopEnd)
                ) {
                    Box(
                        modifier = Modifier
                            .padding(5.dp)
                    ) {
                        Icon(
                            painter = painterResource(2131231578),
                            contentDescription = "",
                            modifier = Modifier.size(10.dp),
                            tint = IconTint
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws either a promotion card driven by blog, when animate is false, or a titled horizontal
 * carousel of reports, when it is true. Taps in both branches call navigateTo.
 */
@Composable
fun ReportsSection(
    animate: Boolean,
    eventHelper: EventHelper,
    data: AstroAllReportsData?,
    blog: Blog?,
    navigateTo: (String) -> Unit,
    onEvent: (AstroEvents) -> Unit
) {

    val lifeChart = data?.data
        ?.firstOrNull { it.reportId == 1 }

    // Carousel card width is 60% of the screen width in dp. On a 360 dp screen the cards are 216
    // dp; with 20 dp padding and spacing, the second card starts at 256 dp, so its first 104 dp
    // are visible.
    val cardWidth = LocalLevelContext.current.screenWidth.value * 0.6F

    // Applying clip before background and clickable keeps both the gradient and the tap ripple
    // inside the 20 dp rounded corners.
    if (animate.not()) {
        // promotion card
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .height(160.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(
                    Brush.linearGradient(listOf(ReportGradientStart, ReportGradientEnd)),
                    RoundedCornerShape(20.dp)
                )
                .clickable {
                    navigateTo("")
                }
        ) {
            // The 100 dp end padding keeps the text and button clear of the image drawn at the
            // card's right edge.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 20.dp, top = 20.dp, end = 100.dp, bottom = 20.dp)
            )
            {

                // Each text falls back to a fixed default when blog or the field is null, so the
                // card is complete without blog data.
                Text(
                    text = blog?.title ?: "Want to go deeper?\nYour FREE Life Chart report is waiting.",
                    color = TextPrimary,
                    lineHeight = 22.sp,
                    style = HeadingTextStyle
                )

                VerticalSpacer()

                // The button and the card around it both call navigateTo.
                BorderedButton(
                    shape = RoundedCornerShape(
                        25.dp
                    ),
                    onClick = {
                        navigateTo("")
                    },
                    color = CardBackground,
                    elevation = 2.dp,
                    text = blog?.btnText ?: "Find out now",
                    border = BorderStroke(1.5.dp, ButtonBorder)
                )
            }

            // background image on the right side of the card
            if (blog?.imgUrl != null) {
                // The null check above smart-casts blog to non-null, so imgUrl is read directly.
                // The image is aligned to the end and fills the card's height minus 20 dp of
                // vertical padding.
                blog.imgUrl.loadImageForThisUrl(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .fillMaxHeight()
                        .padding(vertical = 20.dp),
                    height = 120.dp,
                    width = 120.dp,
                    contentScale = ContentScale.Crop
                )
            } else {
                // Without a blog image, a bundled drawable fills the same slot with the same
                // alignment and cropping.
                Image(
                    painter = painterResource(id = 2131230865),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .fillMaxHeight()
                        .padding(vertical = 20.dp),
                    contentScale = ContentScale.Crop
                )
            }
        }
    } else {
        // Carousel branch: a header, then one card per report.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {

            Text(
                text = "Your Reports",
                modifier = Modifier.padding(horizontal = 20.dp),
                color = Color.White,
                style = HeadingTextStyle
            )

            VerticalSpacer()

            LazyRow(
                contentPadding = PaddingValues(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // A null report container or null list gives an empty row, leaving only the
                // header.
                items(data?.data ?: emptyList()) { report ->
                    Column(
                        modifier = Modifier
                            .width(cardWidth.dp)
                            .clickable {
                                navigateTo("")
                            },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each image is requested at the card's full width and a fixed 70 dp
                        // height, with the title below it.
                        report.imageUrl.loadImageForThisUrl(
                            height = 70.dp,
                            width = cardWidth.dp
                        )

                        Text(
                            text = report.title ?: "",
                            color = TextPrimary,
                            style = MediumTextStyle
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out one sign's explanation: a header row with image, name and an icon button, then the
 * description, a list of titled entries between two dividers, and a footer. With null information,
 * only empty texts, spacers and the two dividers remain.
 */
@Composable
fun SignInfoCard(
    information: SignInformation?,
    onClicked: () -> Unit
) {

    val lastClickTime = remember {
        mutableStateOf(0L)
    }

    val localColor = TextPrimary

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Copied to a local so the null check can smart-cast it. Without an image, the name
            // starts at the row's beginning after the spacer.
            val imageUrl = information?.imageUrl
            if (imageUrl != null) {
                imageUrl.loadImageForThisUrl(
                    modifier = Modifier
                        .size(50.dp)
                        .clip(
                            CircleShape
                        ),
                    height = 50.dp,
                    width = 50.dp,
                    contentScale = ContentScale.Crop
                )
            }

            HorizontalSpacer()

            Text(
                text = information?.name ?: "",
                color = localColor,
                style = HeadingTextStyle
            )

            HorizontalSpacer()

            Box(
                modifier = Modifier
                    .background(
                        IconCircleBackground, shape = CircleShape
                    ),
            ) {
                Box(
                    modifier = Modifier
                        .padding(8.dp)
                ) {
                    // clickable is on the 10 dp icon inside the 8 dp padding, so the touch area is
                    // the icon itself, not the whole circle.
                    Icon(
                        painter = painterResource(2131231578),
                        contentDescription = "",
                        modifier = Modifier
                            .size(10.dp)
                            .clickable {
                                lastClickTime.value = System.currentTimeMillis()
                                onClicked()
                            },
                        tint = IconTint
                    )
                }
            }
        }

        VerticalSpacer()

        Text(
            text = information?.description ?: "",
            color = localColor.copy(alpha = 0.6f),
            style = BodyTextStyle.copy(fontSize = 14.sp)
        )

        VerticalSpacer()

        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = localColor.copy(alpha = 0.4f)
        )

        VerticalSpacer()

        // Entries render in list order, each as a title, a dimmed description and a spacer. A null
        // list leaves the two dividers separated only by spacers.
        information?.data?.forEach {
            Text(
                text = it.title,
                color = localColor,
                style = MediumTextStyle.copy(fontSize = 16.sp)
            )

            SmallVerticalSpacer()

            Text(
                text = it.description,
                color = localColor.copy(alpha = 0.6f),
                style = BodyTextStyle.copy(fontSize = 14.sp)
            )

            VerticalSpacer()
        }

        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = localColor.copy(alpha = 0.4f)
        )

        VerticalSpacer()

        // The footer is dimmed like the description and becomes empty text when null.
        Text(
            text = information?.footer ?: "",
            color = localColor.copy(alpha = 0.6f),
            style = BodyTextStyle.copy(fontSize = 14.sp)
        )

    }
}

/**
 * Draws a three-tab row and the SignInfoCard for the selected tab. It reads and writes the
 * caller's selectedIndex, so the choice lives in whatever state the caller holds.
 */
@Composable
fun ZodiacSignTabs(
    information: Information?,
    navigateTo: (String) -> Unit,
    eventHelper: EventHelper,
    selectedIndex: MutableIntState
) {

    // The tab order defines the index mapping used by the when below: 0 is moon, 1 is sun, 2 is
    // ascendant. Changing one requires changing the other.
    val tabs = listOf("Moon Sign", "Sun Sign", "Ascendant Sign")

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            text = "Understanding your signs",
            modifier = Modifier.padding(horizontal = 20.dp),
            color = TextPrimary,
            style = HeadingTextStyle
        )

        VerticalSpacer()

        // The indicator and divider are custom: the indicator moves to the selected tab's
        // position, and the default divider is removed in favour of the line drawn below the row.
        TabRow(
            selectedTabIndex = selectedIndex.intValue,
            modifier = Modifier.fillMaxWidth(),
            containerColor = Color.Transparent,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    modifier = with(TabRowDefaults) {
                        // tabPositions has one entry per tab, in the same order as tabs, so the
                        // selected index picks the matching position.
                        Modifier.tabIndicatorOffset(tabPositions[selectedIndex.intValue])
                    }
                )
            },
            divider = {},
            tabs = {
                tabs.forEachIndexed { index, name ->
                    Tab(
                        selected = selectedIndex.intValue == index,
                        onClick = { selectedIndex.intValue = index },
                        text = { Text(name) },
                    )
                }
            }
        )

        // thin line drawn just under the tab row
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .offset(y = (-1.5).dp)
                .background(TextPrimary.copy(alpha = 0.4f), RectangleShape)
        )

        // The negative offset on the line above lifts it 1.5 dp to overlap the tab row's bottom
        // edge, which this spacer then follows.
        VerticalSpacer()

        // Only the selected sign's card is composed; switching tabs replaces it. Each card's icon
        // forwards to navigateTo.
        when (selectedIndex.intValue) {
            0 -> {
                SignInfoCard(
                    information = information?.moonSign
                ) {
                    navigateTo("")
                }
            }

            1 -> {
                SignInfoCard(
                    information = information?.sunSign
                ) {
                    navigateTo("")
                }
            }

            2 -> {
                SignInfoCard(
                    information = information?.ascendantSign
                ) {
                    navigateTo("")
                }
            }

            else -> {}
        }
    }
}
