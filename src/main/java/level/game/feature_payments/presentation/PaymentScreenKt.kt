/*
 * Builds the Compose payment page. PaymentsScreen reads a PaymentPageState and surrounds the
 * content with toasts, a dialog, loaders and bottom sheets. It hands the scrolling body to
 * PaymentPageUI, which stacks a header, benefit rows, an experts line, a testimonial carousel and
 * a banner pager in one LazyColumn. Every purchase path ends in onProductClicked(null); a card
 * argument only reports a plan choice. The contact sheet is opened first when the needed contact
 * value is missing. PaymentsScreen owns the selected-testimonial index and the overlay flag, and
 * reaches the carousel through a callback and that index passed back down.
 */
@file:JvmName("PaymentScreenKt")

package level.game.feature_payments.presentation

import android.app.Activity
import android.widget.Toast

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import level.game.feature_payments.data.PaymentFAQsListItem
import level.game.feature_payments.data.PaymentFAQsResponse
import level.game.feature_payments.domain.ProductCardDetails
import level.game.level_core.components.ContactDetailsBottomSheet
import level.game.level_core.components.ContactFieldType
import level.game.level_core.components.FullScreenLoader
import level.game.level_core.components.HeaderImage
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.HorizontalSpacerSmall
import level.game.level_core.components.LevelButton
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.components.VerticalSpacerExtraLarge
import level.game.level_core.components.VerticalSpacerLarge
import level.game.level_core.components.VerticalSpacerMedium
import level.game.level_core.components.VerticalSpacerSmall
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.EventHelper
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.data.PaymentVoiceOfLevelItems
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.payments.AlternateBillingSheet
import level.game.level_core.payments.CheckoutBottomSheet
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.accentColor
import level.game.level_core.ui.accentContainerColor
import level.game.level_core.ui.bottomGradientColor
import level.game.level_core.ui.faqCardColor
import level.game.level_core.ui.headerBackgroundColor
import level.game.level_core.ui.indicatorColor
import level.game.level_core.ui.mutedLineColor
import level.game.level_core.ui.paymentSurfaceColor
import level.game.level_core.ui.primaryButtonColor
import level.game.level_core.ui.scrimColor
import level.game.level_core.ui.secondaryTextColor
import level.game.level_core.ui.testimonialCardColor
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.boldTextStyle
import level.game.level_resources.theme.captionTextStyle
import level.game.level_resources.theme.headlineTextStyle
import level.game.level_resources.theme.labelTextStyle
import level.game.level_resources.theme.smallTextStyle
import level.game.level_resources.theme.titleTextStyle

import unnamed.LocalLevelContext
import unnamed.TrialBenefit
import unnamed.TrialInfoItem
import unnamed.currentLevelContext

/**
 * Four benefit rows, drawn in this order by PaymentPageUI. Each pair is read back as titleID (a
 * string resource id) and imageId (a drawable resource id). Both numbers must resolve in the app's
 * generated resources, or the resource lookup throws when the row is drawn.
 */
val premiumBenefits = listOf(
    PremiumBenefits(2132018470, 2131231978),
    PremiumBenefits(2132018471, 2131231977),
    PremiumBenefits(2132018472, 2131231976),
    PremiumBenefits(2132018474, 2131231979)
)

/**
 * Draws one benefit row: a circular surface-colored badge holding the icon, then the localized
 * title in body style.
 */
@Composable
fun PremiumBenefitItem(title: Int, icon: Int, typography: Typography) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clip comes before the background, so the surface fill takes the circle shape instead
        // of a square.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(paymentSurfaceColor)
        ) {
            // The 70dp size includes 14dp of padding on every side, so the drawable itself fills a
            // 42dp square centered in the circle.
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier
                    .size(70.dp)
                    .padding(14.dp)
            )
        }
        HorizontalSpacer()
        Text(
            text = stringResource(title),
            color = LevelTheme.colors.primaryText,
            lineHeight = 19.sp,
            style = bodyTextStyle
        )
    }
}

/**
 * Lays out the FAQ block over a vertical gradient from the FAQ card color to the page surface
 * color. It shows a fixed "FAQs" title and one FaqItem per entry, in list order.
 */
@Composable
fun FaqSection(fAQState: PaymentFAQsResponse?, type: Typography) {
    val backGround = Brush.verticalGradient(colors = listOf(faqCardColor, paymentSurfaceColor))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(brush = backGround)
            .padding(bottom = 20.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VerticalSpacer()
            VerticalSpacer()
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.padding(top = 20.dp),
                    text = "FAQs",
                    color = Color.White,
                    style = titleTextStyle.copy(fontSize = 18.sp),
                )
            }

            VerticalSpacerMedium()
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // When the response or its data list is null, only the title and spacing are
                // drawn.
                val data = fAQState?.data
                if (data != null) {
                    for (item in data) {
                        // selected is true for the first entry, and also for any later entry equal
                        // to it under equals.
                        FaqItem(item = item, type = type, selected = item == data.first())
                    }
                }
            }
        }
    }
}

/**
 * Each item keeps its own expanded flag in remember, so items open and close independently and all
 * start collapsed. The flag belongs to the item's position in composition.
 */
@Composable
fun FaqItem(item: PaymentFAQsListItem, type: Typography, selected: Boolean) {

    var showAnswer by remember { mutableStateOf(false) }

    // Modifier order matters here. Clip and clickable come before the horizontal padding, so the
    // tap area spans the full width, including the 30dp side margins. The rounded card background
    // is drawn only inside those margins.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(15.dp))
            .fillMaxWidth()
            .clickable { showAnswer = !showAnswer }
            .padding(horizontal = 30.dp)
            .background(color = faqCardColor, shape = RoundedCornerShape(15.dp))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {

            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The question takes 75% of the row width. The following Box fills the remaining
                // 25% and pins the arrow to its end.
                Text(
                    modifier = Modifier.fillMaxWidth(0.75f),
                    text = item.question,
                    color = Color.White,
                    lineHeight = 18.sp,
                    style = boldTextStyle,
                )
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The arrow points down while the answer is hidden and up while it is shown,
                    // following the same flag the click toggles.
                    Icon(
                        imageVector = if (!showAnswer) {
                            Icons.Filled.KeyboardArrowDown
                        } else {
                            Icons.Filled.KeyboardArrowUp
                        },
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .size(30.dp),
                        tint = Color.White
                    )
                }
            }
            // Uses AnimatedVisibility's default enter and exit transitions to reveal the answer,
            // with a medium spacer above it.
            AnimatedVisibility(visible = showAnswer) {
                Column {
                    VerticalSpacerMedium()
                    Text(
                        text = item.answer,
                        color = Color.White,
                        style = bodyTextStyle,
                    )
                }
            }
        }
    }
}

/**
 * Shows a "PREMIUM EXCLUSIVE" label flanked by the same small icon on both sides. Below it is a
 * horizontal pager over three fixed banner drawables, each page exactly one screen width wide.
 * Page dots follow when there is more than one page.
 */
@Composable
fun PaymentBannerImages() {
    val levelContext = LocalLevelContext.current
    levelContext.getScreenHeight()

    val banner = listOf(
        2131231929,
        2131231930,
        2131231931
    )
    // pageCount is fixed at 3 by the list above; the pager reads it through the lambda passed
    // next.
    val pageCount = banner.size

    val pagerState = rememberPagerState(pageCount = { pageCount })

    // Keyed on the page count, so this runs once on entry and again only if the count changes,
    // each time snapping back to the first page.
    LaunchedEffect(pagerState.pageCount) {
        pagerState.scrollToPage(0)
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The same drawable is used on both sides of the label at 14dp, with a standard
            // horizontal spacer between each element.
            Image(
                painter = painterResource(id = 2131231196),
                contentDescription = "",
                modifier = Modifier.size(14.dp)
            )
            HorizontalSpacer()
            Text(
                text = "PREMIUM EXCLUSIVE",
                color = Color.White,
                style = labelTextStyle.copy(fontSize = 14.sp, textAlign = TextAlign.Center)
            )
            HorizontalSpacer()
            Image(
                painter = painterResource(id = 2131231196),
                contentDescription = "",
                modifier = Modifier.size(14.dp)
            )
        }
        VerticalSpacer()
        // PageSize.Fixed with the screen width, plus an image of the same width, makes each swipe
        // move by exactly one banner.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            pageSize = PageSize.Fixed(levelContext.getScreenWidth()),
            verticalAlignment = Alignment.CenterVertically
        ) { page ->
            Image(
                painter = painterResource(id = banner[page]),
                contentDescription = "",
                modifier = Modifier.width(levelContext.getScreenWidth())
            )
        }
    }

    // With a single page no indicator row is drawn.
    if (pagerState.pageCount > 1) {
        VerticalSpacerExtraLarge()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = 0.dp)
        ) {
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(15.dp)
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                // The current page's dot is 8dp at 80% alpha; the others are 6dp at 40% alpha.
                // Color and size both animate when currentPage changes. For example, on page 1 of
                // 3 the dots read 6dp, 8dp, 6dp. The 2dp padding comes before the clip, so it
                // stays as transparent spacing outside each circle.
                repeat(pagerState.pageCount) { iteration ->
                    val animatedColor by animateColorAsState(
                        targetValue = if (pagerState.currentPage == iteration) {
                            indicatorColor.copy(alpha = 0.8f)
                        } else {
                            indicatorColor.copy(alpha = 0.4f)
                        },
                        label = ""
                    )
                    val animatedSize by animateDpAsState(
                        targetValue = if (pagerState.currentPage == iteration) 8.dp else 6.dp,
                        label = ""
                    )

                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .clip(CircleShape)
                            .background(animatedColor)
                            .size(animatedSize)
                    )
                }
            }
        }
    }
    VerticalSpacer()
}

/**
 * Builds a row with an optional 40dp circular image loaded from imageUrl, followed by a title.
 * When imageUrl is null, both the image and its 12dp gap are skipped, so the title starts at the
 * row padding. A non-null URL always takes the image path, whatever its content.
 */
@Composable
fun HeaderWithImage(imageUrl: String?, title: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (imageUrl != null) {
            Box(
                modifier = Modifier.clip(CircleShape)
            ) {
                loadImageForThisUrl(
                    imageUrl,
                    width = 40.dp,
                    height = 40.dp
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
        }
        Text(
            text = title,
            color = Color.White,
            style = bodyTextStyle.copy(fontSize = 15.sp, lineHeight = 20.sp),
        )
    }
}

/**
 * Emits one HeaderWithImage per benefit, in list order. A null list leaves an empty column that
 * still carries its 16dp padding.
 */
@Composable
fun TrialBenefitsList(trialBenefit: List<TrialBenefit>?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        trialBenefit?.forEach { item ->
            HeaderWithImage(
                item.image,
                item.text
            )
        }
    }
}

/**
 * Draws trial steps inside a bordered box, with a vertical timeline next to them and a two-part
 * pill across the bottom edge. The timeline length is not fixed. It follows the measured height of
 * the steps column, which is written into boxHeight and read back on the next composition.
 */
@Composable
fun TrialInfoSection(
    bottomText1: String,
    bottomText2: String,
    title: String,
    trialInfoList: List<TrialInfoItem>?
) {
    // Holds the steps column's height in pixels, written by onGloballyPositioned. It is 0 until
    // the first layout, so on the first frame the track is only its extra 20dp and the highlight
    // has zero height.
    var boxHeight by remember { mutableIntStateOf(0) }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .padding(start = 20.dp, top = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is centered across the full width, with 20dp below it before the bordered
            // box.
            Text(
                title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                color = accentColor,
                style = headlineTextStyle.copy(fontSize = 24.sp, textAlign = TextAlign.Center)
            )

            // The box has no start padding, so the timeline bars and the steps column inside
            // position themselves through their own start padding (34dp and 20dp).
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(2.dp, accentColor, RoundedCornerShape(20.dp))
                    .background(Color.Transparent, RoundedCornerShape(20.dp))
                    .padding(start = 0.dp, top = 20.dp, end = 20.dp, bottom = 20.dp)
            ) {
                // Full-length track of the timeline next to the trial steps
                Box(
                    modifier = Modifier
                        .padding(start = 34.dp, top = 10.dp)
                        .height(with(LocalDensity.current) { boxHeight.toDp() } + 20.dp)
                        .width(5.dp)
                        .background(mutedLineColor, RoundedCornerShape(20.dp))
                )
                // Highlighted first half of the timeline
                Box(
                    modifier = Modifier
                        .padding(start = 34.dp, top = 10.dp)
                        .height(with(LocalDensity.current) { boxHeight.toDp() } / 2f)
                        .width(5.dp)
                        .background(accentColor, RoundedCornerShape(20.dp))
                )
                // Measuring this column closes the loop with the two bars above. For example, a
                // 600px column at density 3 measures 200dp, giving a 220dp track and a 100dp
                // highlight. Any later size change writes boxHeight again and recomposes the bars.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, bottom = 20.dp)
                        .onGloballyPositioned { coordinates ->
                            boxHeight = coordinates.size.height
                        },
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The last argument is true for indices 0 and 1. TrialInfoRow uses it to make
                    // the icon border transparent; from index 2 on, the border uses the muted line
                    // color.
                    trialInfoList?.forEachIndexed { index, item ->
                        TrialInfoRow(
                            item.iconUrl,
                            item.title,
                            item.desc,
                            item.lineColorHex,
                            index < 2
                        )
                    }
                }
            }
        }

        // Aligned to the bottom of the outer Box and pushed 16dp further down, so the pill sits
        // across the lower edge of the section.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = 16.dp)
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.Center
        ) {
            // The pill's border and fill share the same 20dp corner shape as the box above.
            Row(
                modifier = Modifier
                    .border(2.dp, accentColor, RoundedCornerShape(20.dp))
                    .background(accentContainerColor, RoundedCornerShape(20.dp)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The two texts form one pill. The first carries the 40dp start padding and the
                // second the 40dp end padding, so no gap is added between them.
                Text(
                    text = bottomText1,
                    modifier = Modifier.padding(start = 40.dp, top = 14.dp, bottom = 14.dp),
                    color = Color.White,
                    style = smallTextStyle.copy(fontSize = 13.sp, textAlign = TextAlign.Center)
                )
                Text(
                    text = bottomText2,
                    modifier = Modifier.padding(top = 14.dp, end = 40.dp, bottom = 14.dp),
                    color = accentColor,
                    style = smallTextStyle.copy(fontSize = 13.sp, textAlign = TextAlign.Center)
                )
            }
        }
    }
}

/**
 * Plays the meditating.json Lottie asset beside the given styled text. Int.MAX_VALUE iterations
 * keep it looping for as long as the header stays composed. The composition value is null until
 * the asset has loaded.
 */
@Composable
fun MeditatingHeader(text: AnnotatedString, type: Typography) {

    val compositionSpec = LottieCompositionSpec.Asset("meditating.json")
    val composition = rememberLottieComposition(compositionSpec)
    val progress by animateLottieCompositionAsState(
        composition = composition.value,
        iterations = Int.MAX_VALUE
    )

    Row(
        modifier = Modifier
            .padding(start = 30.dp, end = 20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Progress is passed as a lambda, so each animation frame is read at draw time without
        // recomposing the row. The animation is 100dp tall and takes 23% of the row width.
        LottieAnimation(
            composition = composition.value,
            { progress },
            modifier = Modifier
                .height(100.dp)
                .fillMaxWidth(0.23f)
        )

        // The span styles inside the AnnotatedString set their own colors and sizes, which
        // override bodyTextStyle for those ranges.
        Text(
            text = text,
            lineHeight = 20.sp,
            style = bodyTextStyle
        )
    }
}

/**
 * Draws a 15dp white icon followed by the title in the accent color, indented 30dp on both sides.
 */
@Composable
fun PremiumHeader(title: String, typography: Typography, isBackgroundState: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = 2131232064),
            contentDescription = "",
            modifier = Modifier.size(15.dp),
            tint = Color.White
        )
        HorizontalSpacerSmall()
        Text(
            text = title,
            color = accentColor,
            lineHeight = 19.sp,
            style = boldTextStyle
        )
    }
}

/**
 * Draws the header image block and a floating close button. On entry, and whenever the page data
 * or product list changes, it runs the level context's data collection. It also runs page tracking
 * on every ON_RESUME of the current lifecycle owner.
 */
@Composable
@JvmName("PaymentPageHeader")
fun PaymentPageHeader(
    scrollPercent: Dp,
    type: Typography,
    goBack: () -> Unit,
    referredName: String,
    paymentPageState: PaymentPageState,
    offerPercent: Int
) {
    val paymentPageData = paymentPageState.paymentPageData
    val levelContext = LocalLevelContext.current
    val androidContext = LocalContext.current
    val productDetailsList = paymentPageState.productCardDetails
    // Keyed on both values, so replacing either one cancels any running call and starts a new one.
    LaunchedEffect(paymentPageData, productDetailsList) {
        levelContext.collectMoEngageData(androidContext, paymentPageData, productDetailsList)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Adding an observer to a lifecycle that is already resumed replays the missed events.
    // ON_RESUME therefore fires once right away and again on each return to the foreground. Keying
    // on lifecycleOwner removes the observer from an old owner before registering with a new one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                levelContext.collectPageTrackingMoEngageData(androidContext)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = headerBackgroundColor)
    ) {
        // An empty string is passed as the URL when the page data or its header URL is null.
        HeaderImage(
            2131231875,
            paymentSurfaceColor,
            scrollPercent,
            ContentScale.Crop,
            paymentPageData?.headerImgUrl ?: ""
        )

        // Push the header content further down when any product carries an offer badge
        val contentModifier =
            if (productDetailsList.isNotEmpty() && productDetailsList.any { it.offerDiscount > 0 }) {
                // For example, discounts [0, 30] give the 25dp offset, while an empty list or all
                // zeros give 10dp.
                Modifier.offset(y = 25.dp)
            } else {
                Modifier.offset(y = 10.dp)
            }

        Column(
            modifier = contentModifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer()
        }

        // Close button
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(top = 15.dp)
        ) {
            // Only a partial offer (1 to 99) outside the trial page moves the button 90dp down. A
            // value of 0, 100 or more keeps it inside the safe drawing area instead. As
            // PaymentPageUI calls this, offerPercent is the highest product discount.
            val modifier = if (offerPercent in 1..99 && !paymentPageState.showTrialPage) {
                Modifier.offset(y = 90.dp)
            } else {
                Modifier.safeDrawingPadding()
            }
            // A tap runs goBack, which PaymentPageUI fills with its own setSelectedOptionType
            // argument.
            Box(
                modifier = modifier
                    .padding(start = 20.dp)
                    .bounceClick { goBack() }
                    .background(
                        color = scrimColor.copy(alpha = 0.6f),
                        shape = CircleShape
                    )
            ) {
                Icon(
                    painter = painterResource(id = 2131230882),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(10.dp)
                        .size(18.dp),
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * Builds the scrollable page body in a LazyColumn whose state the caller owns, so PaymentsScreen
 * can tell when the header has scrolled away. It preselects the recommended plan and builds the
 * experts sentence with its highlighted middle part. As PaymentsScreen calls it, itemHeight
 * carries the selected testimonial index and listItemHeight the highest offer discount.
 */
@Composable
@JvmName("PaymentPageUI")
fun PaymentPageUI(
    scrollPercent: Dp,
    paymentPageState: PaymentPageState,
    type: Typography,
    onProductClicked: (ProductCardDetails?) -> Unit,
    animatedHeight: Dp,
    stateHeight: Dp,
    trialAnimatedHeight: Dp,
    setSelectedOptionType: () -> Unit,
    setEnabledState: (Int) -> Unit,
    offerPercent: Dp,
    itemHeight: Int,
    listItemHeight: Int,
    rawScrollPercentage: Float,
    listState: LazyListState
) {
    val productDetailsList = paymentPageState.productCardDetails
    val shouldLaunchConfetti = remember { mutableStateOf(false) }
    val flipAngle by animateDpAsState(
        if (shouldLaunchConfetti.value) 2.3f * scrollPercent else 0.dp,
        animationSpec = tween(500)
    )
    val levelContext = LocalLevelContext.current
    val paymentPageData = paymentPageState.paymentPageData

    // Keyed on the product list, so a new list resets the selection to that list's recommended
    // plan. If no card is recommended, the selection is null and nothing is reported.
    val selectedCardItem = remember(productDetailsList) {
        mutableStateOf(productDetailsList.firstOrNull { it.isRecommendedPlan })
    }

    // Reports the preselected plan on entry and again whenever the selection changes (nothing
    // while none is selected: null is the buy action).
    LaunchedEffect(selectedCardItem.value) {
        selectedCardItem.value?.let { onProductClicked(it) }
    }

    // Splits the full text around the bold part. For example, full text "Guided by 50 experts
    // daily" with bold "50 experts" gives prefix "Guided by " and suffix " daily". With no bold
    // text the delimiter is empty, so the prefix is "" and the suffix is the whole text. If the
    // bold text does not occur, both fall back to the whole text.
    val expertsPrefix = paymentPageData?.expertsText?.fullText?.let { fullText ->
        fullText.substringBefore(paymentPageData.expertsText?.boldText ?: "", fullText)
    }
    val expertsSuffix = paymentPageData?.expertsText?.fullText?.let { fullText ->
        fullText.substringAfter(paymentPageData.expertsText?.boldText ?: "", fullText)
    }

    // Builds three spans in reading order. The prefix and suffix use the secondary text color at
    // 16sp with the bundled font; the bold part uses a fixed color at 20sp, bold.
    val expertsText = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = secondaryTextColor,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(2131296273))
            )
        ) {
            append(expertsPrefix ?: "")
        }
        withStyle(
            SpanStyle(
                color = Color(0xFFF5BC2B),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        ) {
            append(paymentPageData?.expertsText?.boldText ?: "")
        }
        withStyle(
            SpanStyle(
                color = secondaryTextColor,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(2131296273))
            )
        ) {
            append(expertsSuffix ?: "")
        }
    }

    // The bottom padding is 100dp plus rawScrollPercentage, which PaymentsScreen sets to
    // bottomInset minus 40, floored at 0. An inset of 64 gives 124dp; an inset of 20 gives 100dp.
    // Navigation bar insets are added as content padding, so the last item can scroll clear of
    // them.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .padding(bottom = (100 + rawScrollPercentage).dp),
        state = listState,
        contentPadding = WindowInsets.navigationBars.asPaddingValues()
    ) {
        // Item order fixes firstVisibleItemIndex. The header is item 0, so PaymentsScreen's
        // isScrolled turns true only once the header has scrolled completely off.
        item {
            PaymentPageHeader(
                scrollPercent = scrollPercent,
                type = type,
                goBack = setSelectedOptionType,
                referredName = "",
                paymentPageState = paymentPageState,
                offerPercent = listItemHeight
            )
        }
        // The benefit rows share one lazy item, so they are composed and scrolled as a single
        // block.
        item {
            Column {
                premiumBenefits.forEach { benefit ->
                    PremiumBenefitItem(benefit.titleID, benefit.imageId, type)
                }
            }
        }
        item {
            MeditatingHeader(text = expertsText, type = type)
        }
        // Testimonials are filtered to PaymentVoiceOfLevelItems here and again in PaymentsScreen's
        // overlay. An index reported by the carousel therefore points at the same entry in both
        // lists.
        item {
            TestimonialsCarousel(
                type,
                trialAnimatedHeight,
                stateHeight,
                paymentPageState.testimonials.filterIsInstance<PaymentVoiceOfLevelItems>(),
                setEnabledState,
                itemHeight
            )
        }
        // Banners come last; their pager is composed only when this item scrolls into view.
        item {
            PaymentBannerImages()
        }
    }
}

/**
 * Shows a loader until page data arrives. It then draws the background image, PaymentPageUI, the
 * offer countdown or trial confetti, the bottom buttons, and a testimonial overlay on top. State
 * messages surface as toasts. Bottom sheets for alternate billing, checkout and contact details
 * are driven by the local flags declared below. Loaders for loading and verifying are drawn last.
 */
@Composable
fun PaymentsScreen(
    isGift: Boolean,
    eventHelper: EventHelper,
    paymentPageState: PaymentPageState,
    onProductClicked: (ProductCardDetails?) -> Unit,
    onPaymentSuccess: (PaymentProcessor.ProductState) -> Unit,
    onPaymentFailed: () -> Unit,
    onPaymentCancelled: () -> Unit,
    goBack: () -> Unit,
    bottomInset: Float,
    dataPreferencesManager: DataPreferencesManager,
    email: String?,
    phoneNumber: String?,
    onPaymentDialogAction: (String) -> Unit,
    onPaymentDialogDismiss: () -> Unit
) {
    val levelContext = currentLevelContext()
    // Requires LocalContext to be an Activity itself; for any other Context, such as a
    // ContextWrapper, the cast throws ClassCastException.
    val activity = LocalContext.current as Activity

    val showAlternateBillingInfo = remember { mutableStateOf(false) }
    val showCheckoutOptions = remember { mutableStateOf(false) }
    val showContactDetails = remember { mutableStateOf(false) }
    // Decides which field the contact sheet edits and where its result is stored. Every path in
    // this file that opens the sheet sets it to EMAIL.
    val selectedContactType = remember { mutableStateOf(ContactFieldType.EMAIL) }
    val mobileNumberEntered = remember { mutableStateOf(false) }
    // Keyed on the incoming values, so a new email or phone from the caller replaces whatever the
    // contact sheet stored locally.
    val emailEntered = remember(email) { mutableStateOf(email) }
    val mobileNumber = remember(phoneNumber) { mutableStateOf(phoneNumber) }
    val countryCodeSelected = remember { mutableStateOf("") }
    dataPreferencesManager.alternateBillingInfoShown
    val showAlternateBillingBottomSheet = remember { mutableStateOf(true) }

    LaunchedEffect(Unit) {
    }

    // Always enabled, so system back never pops on its own and always goes through goBack.
    BackHandler(true) {
        goBack()
    }

    val paymentErrorMessage = paymentPageState.subscriptionError
    val paymentDialogMessage = paymentPageState.paymentDialogMessage
    val showPaymentDialog = paymentPageState.showPaymentDialog
    val showTrialPage = paymentPageState.showTrialPage

    // Each message effect reruns only when its key changes. The same text delivered twice in a row
    // shows one toast, and null shows nothing.
    LaunchedEffect(paymentErrorMessage) {
        paymentPageState.subscriptionError?.let {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        }
    }
    LaunchedEffect(paymentPageState.paymentSuccessMessage) {
        paymentPageState.paymentSuccessMessage?.let {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        }
    }
    LaunchedEffect(paymentPageState.billingErrorMessage) {
        paymentPageState.billingErrorMessage?.let {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        }
    }
    // An id with no matching card reports nothing (null is the buy action).
    LaunchedEffect(paymentPageState.selectedProductId) {
        paymentPageState.selectedProductId?.let { id ->
            paymentPageState.productCardDetails.firstOrNull { it.productId == id }?.let { onProductClicked(it) }
        }
    }
    LaunchedEffect(paymentPageState.restoreMessage) {
        paymentPageState.restoreMessage?.let {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        }
    }
    LaunchedEffect(showPaymentDialog, paymentDialogMessage) {
    }

    // The dialog needs all three values to be present. Dismissing it calls onPaymentDialogDismiss,
    // and tapping the text passes the message itself to onPaymentDialogAction.
    if (showPaymentDialog && paymentDialogMessage != null && paymentPageState.paymentDialogData != null) {
        Dialog(
            onDismissRequest = { onPaymentDialogDismiss() },
            properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
        ) {
            Text(
                text = paymentDialogMessage,
                modifier = Modifier.clickable { onPaymentDialogAction(paymentDialogMessage) },
                color = Color.White,
                style = bodyTextStyle
            )
        }
    }

    Box {
        // Until page data is non-null, only the loader in the else branch is shown.
        if (paymentPageState.paymentPageData != null) {
            // Runs each time the content branch enters composition, that is, whenever the page data
            // goes from null to non-null, and reports the preselected plan (null buys, so it is
            // not passed here).
            LaunchedEffect(Unit) {
                paymentPageState.productCardDetails.firstOrNull { it.productId == paymentPageState.selectedProductId }
                    ?.let { onProductClicked(it) }
            }
            // Reports each distinct purchase state once.
            LaunchedEffect(paymentPageState.currentPaymentState) {
                // This also fires with the initial value when the branch first composes, so
                // onPaymentSuccess receives whatever currentPaymentState holds at that moment.
                paymentPageState.currentPaymentState.let { onPaymentSuccess(it) }
            }

            val typography = MaterialTheme.typography
            // The card height is computed from the screen height for the product card type and
            // reaches PaymentPageUI as its first argument.
            val productCardHeight = getHeightFor(
                levelContext.getScreenHeight(),
                ActivityCardType.PAYMENT_PRODUCT_CARD
            )
            // Sizes derive from the screen. On an 800dp-tall, 400dp-wide screen,
            // trialAnimatedHeight is 200dp and stateHeight 332dp; these become the testimonial
            // card height and width.
            val animatedHeight = levelContext.getScreenHeight() * 0.2f
            val stateHeight = levelContext.getScreenWidth() * 0.83f
            val trialAnimatedHeight = levelContext.getScreenHeight() * 0.25f
            // -1 means no testimonial is selected. The overlay's getOrNull then returns null and
            // draws no card.
            val selectedTestimonialIndex = remember { mutableIntStateOf(-1) }
            val showTestimonial = remember { mutableStateOf(false) }

            // The blur covers only this Box. The testimonial overlay is a sibling composed after
            // it, so the opened card stays sharp on top of the blurred page.
            Box(
                modifier = if (showTestimonial.value) {
                    Modifier.fillMaxSize().then(Modifier.blur(30.dp))
                } else {
                    Modifier.fillMaxSize().then(Modifier.fillMaxSize())
                }
            ) {
                // Holds the highest discount across products, or 0 for an empty list; for example,
                // discounts [0, 40, 25] give 40. It is keyed on the list, so a new list builds a
                // new derived state.
                val offerPercent by remember(paymentPageState.productCardDetails) {
                    derivedStateOf {
                        paymentPageState.productCardDetails.maxOfOrNull { it.offerDiscount } ?: 0
                    }
                }
                // Collecting the flow recomposes this Box on every countdown tick.
                val countDown by levelContext.upsellCountdownText.collectAsState()

                val productSummary = paymentPageState.productCardDetails.map { details ->
                    "id=" + details.productId + ", discount=" + details.offerDiscount
                }
                ("\n      Timer Debug:/**/\n      - showTrialPage: " + showTrialPage +
                    "\n      - offerPercent: " + offerPercent +
                    "\n      - countDownTimer: " + paymentPageState.countDownTimer +
                    "\n      - levelContext.upsellCountdownText: " + countDown +
                    "\n      - productCardDetails: " + productSummary + "\n  ").trimIndent()

                // Splits the countdown on colons. "02:15:09" gives 02, 15 and 09. "15:09" gives
                // hours 15, minutes 09 and empty seconds. An empty string yields three empty
                // parts, and the banner reads "::".
                val timerParts by remember(countDown) { derivedStateOf { countDown.split(":") } }
                val hours by remember(timerParts) { derivedStateOf { timerParts.getOrElse(0) { "" } } }
                val minutes by remember(timerParts) { derivedStateOf { timerParts.getOrElse(1) { "" } } }
                val seconds by remember(timerParts) { derivedStateOf { timerParts.getOrElse(2) { "" } } }

                val listState = rememberLazyListState()
                // derivedStateOf recomposes readers only when the boolean flips, not on every
                // scroll offset change.
                val isScrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

                // Drawn first, so it sits behind the list and the bottom buttons.
                Image(
                    painter = painterResource(id = 2131231932),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

                // Arguments map by position. productCardHeight becomes scrollPercent, goBack
                // becomes setSelectedOptionType, and the lambda becomes setEnabledState. The
                // screen height becomes offerPercent, the selected index becomes itemHeight, the
                // highest discount becomes listItemHeight, and the clamped inset becomes
                // rawScrollPercentage.
                PaymentPageUI(
                    productCardHeight,
                    paymentPageState,
                    typography,
                    onProductClicked,
                    animatedHeight,
                    stateHeight,
                    trialAnimatedHeight,
                    goBack,
                    { index ->
                        selectedTestimonialIndex.intValue = index
                        // The carousel tap stores the index and opens the overlay. The same index
                        // flows back down as the carousel's selectedIndex, highlighting that
                        // card's summary.
                        showTestimonial.value = true
                    },
                    levelContext.getScreenHeight(),
                    selectedTestimonialIndex.intValue,
                    offerPercent,
                    (bottomInset - 40).coerceAtLeast(0f),
                    listState
                )

                // On the trial page the confetti replaces the countdown. Otherwise the countdown
                // slides in from above its own top edge and fades in over 300ms. It is visible
                // while the offer is positive and not exactly 100 and the header is still on
                // screen, and it leaves the same way.
                if (showTrialPage) {
                    TrailAnim()
                } else {
                    AnimatedVisibility(
                        visible = offerPercent > 0 && offerPercent != 100 && !isScrolled,
                        modifier = Modifier.align(Alignment.TopStart),
                        enter = slideInVertically(
                            tween(300, easing = FastOutSlowInEasing)
                        ) { -it } + fadeIn(tween(300)),
                        exit = slideOutVertically(
                            tween(300, easing = FastOutSlowInEasing)
                        ) { -it } + fadeOut(tween(300))
                    ) {
                        Text(
                            text = "$hours:$minutes:$seconds",
                            color = Color.White,
                            style = bodyTextStyle
                        )
                    }
                }

                // Pinned to the bottom over the list. The gradient runs from transparent into the
                // bottom color, so list content fades out under the buttons. The bottom padding is
                // bottomInset floored at 0.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    bottomGradientColor,
                                    bottomGradientColor,
                                    bottomGradientColor,
                                    bottomGradientColor
                                )
                            )
                        )
                        .padding(top = 40.dp, bottom = bottomInset.coerceAtLeast(0f).dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Continue opens the contact sheet in email mode only when both email and
                    // phone are null or empty; either one being set goes straight to
                    // onProductClicked(null). The label switches to the trial wording on the trial
                    // page.
                    LevelButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 30.dp, top = 10.dp, end = 30.dp),
                        shape = RoundedCornerShape(20.dp),
                        onClick = {
                            if (emailEntered.value.isNullOrEmpty() && mobileNumber.value.isNullOrEmpty()) {
                                selectedContactType.value = ContactFieldType.EMAIL
                                mobileNumberEntered.value = false
                                showContactDetails.value = true
                            } else {
                                onProductClicked(null)
                            }
                        },
                        backgroundColor = primaryButtonColor,
                        text = if (showTrialPage) "Start my 3 day trial" else "Continue",
                        textColor = Color.White,
                        textStyle = bodyTextStyle,
                        border = BorderStroke(20.dp, Color.Transparent)
                    )
                    VerticalSpacerSmall()
                    // Disabled, with a progress label, while student plan linking is running;
                    // otherwise it makes the same onProductClicked(null) call.
                    LevelButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 30.dp),
                        shape = RoundedCornerShape(20.dp),
                        onClick = { onProductClicked(null) },
                        backgroundColor = Color.Transparent,
                        text = if (paymentPageState.isStudentPlanLinking) "Applying Offer..." else "Get student plan",
                        textColor = Color.White,
                        enabled = !paymentPageState.isStudentPlanLinking,
                        textStyle = bodyTextStyle,
                        border = BorderStroke(1.dp, primaryButtonColor)
                    )
                    VerticalSpacerSmall()
                    // The caption follows showTrialPage, like the Continue label above.
                    Text(
                        text = if (showTrialPage) "No risk, cancel anytime" else "Pay now. Cancel anytime.",
                        color = Color.White,
                        style = captionTextStyle
                    )
                    VerticalSpacerMedium()
                }
            }

            // The overlay fades in and out with the default fade transitions and covers the whole
            // screen while visible.
            AnimatedVisibility(
                visible = showTestimonial.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Tapping anywhere on the overlay closes it and clears the selection. Tapping the
                // card itself only hides the overlay and leaves the index set until the next
                // selection.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            showTestimonial.value = false
                            selectedTestimonialIndex.intValue = -1
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Uses the same filter as PaymentPageUI, so the stored index picks the card
                    // that was tapped. The overlay copy is always drawn with the accent summary.
                    paymentPageState.testimonials.filterIsInstance<PaymentVoiceOfLevelItems>().getOrNull(selectedTestimonialIndex.intValue)?.let { item ->
                        VoiceOfLevelCard(
                            items = item,
                            type = typography,
                            height = trialAnimatedHeight,
                            width = stateHeight,
                            function = { showTestimonial.value = false },
                            isAnimationRunning = true
                        )
                    }
                }
            }
        } else {
            // Shown alone until page data is non-null; the sheets and loaders below are still
            // composed on top of it when their flags are set.
            FullScreenLoader()
        }

        // Both closing callbacks store alternateBillingInfoShown in preferences before hiding the
        // sheet; the last one also opens the checkout options. The middle callback does nothing.
        if (showAlternateBillingInfo.value) {
            AlternateBillingSheet(
                showAlternateBillingInfo.value,
                {
                    dataPreferencesManager.alternateBillingInfoShown = true
                    showAlternateBillingInfo.value = false
                },
                {},
                {
                    dataPreferencesManager.alternateBillingInfoShown = true
                    showAlternateBillingInfo.value = false
                    showCheckoutOptions.value = true
                },
                showAlternateBillingBottomSheet.value
            )
        }

        if (showCheckoutOptions.value) {
            // The first and third choices close the sheet and buy at once. The second and fourth
            // need an email, and a phone number alone does not satisfy them, unlike Continue.
            // Without an email they open the contact sheet in email mode instead.
            CheckoutBottomSheet(
                {
                    showCheckoutOptions.value = false
                    onProductClicked(null)
                },
                {
                    showCheckoutOptions.value = false
                    if (emailEntered.value.isNullOrEmpty()) {
                        selectedContactType.value = ContactFieldType.EMAIL
                        mobileNumberEntered.value = false
                        showContactDetails.value = true
                    } else {
                        onProductClicked(null)
                    }
                },
                {
                    showCheckoutOptions.value = false
                    onProductClicked(null)
                },
                {
                    showCheckoutOptions.value = false
                    if (emailEntered.value.isNullOrEmpty()) {
                        selectedContactType.value = ContactFieldType.EMAIL
                        mobileNumberEntered.value = false
                        showContactDetails.value = true
                    } else {
                        onProductClicked(null)
                    }
                },
                showAlternateBillingBottomSheet.value
            )
        }

        // Loading and verifying are independent flags. Both loaders can show at once, each stacked
        // over everything composed earlier in this Box.
        if (paymentPageState.isLoadingUiData) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                FullScreenLoader()
            }
        }

        if (paymentPageState.isVerifying) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                FullScreenLoader()
            }
        }

        if (showContactDetails.value) {
            // The value is stored according to the sheet's current mode. Email mode writes
            // emailEntered; any other mode writes mobileNumber and sets mobileNumberEntered. The
            // sheet then closes and buys. It opens pre-filled with the stored value for the
            // current mode, or "" when that is null.
            ContactDetailsBottomSheet(
                { showContactDetails.value = false },
                { value: String, _: ContactFieldType ->
                    when (selectedContactType.value) {
                        ContactFieldType.EMAIL -> emailEntered.value = value
                        else -> {
                            mobileNumber.value = value
                            mobileNumberEntered.value = true
                        }
                    }
                    showContactDetails.value = false
                    onProductClicked(null)
                },
                selectedContactType.value,
                (if (selectedContactType.value == ContactFieldType.EMAIL) emailEntered.value else mobileNumber.value) ?: ""
            )
        }
    }
}

/**
 * Draws a fixed-size testimonial card with the summary above the review. isAnimationRunning only
 * switches the summary to the accent color. In the carousel it marks the selected card, and the
 * overlay always passes true.
 */
@Composable
@JvmName("VoiceOfLevelCard")
fun VoiceOfLevelCard(
    items: PaymentVoiceOfLevelItems,
    type: Typography,
    height: Dp,
    width: Dp,
    function: () -> Unit,
    isAnimationRunning: Boolean,
) {
    // The clip, background and border share the same 30dp corners, so the tap area and outline
    // follow the rounded shape.
    Card(
        modifier = Modifier
            .clip(RoundedCornerShape(30.dp))
            .width(width)
            .height(height)
            .background(color = testimonialCardColor, shape = RoundedCornerShape(30.dp))
            .border(1.dp, indicatorColor.copy(alpha = 0.2f), RoundedCornerShape(30.dp))
            .bounceClick { function() }
            .shadow(elevation = 25.dp, shape = RoundedCornerShape(25.dp)),
        colors = CardDefaults.cardColors(
            containerColor = testimonialCardColor
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // The summary is 17sp over a 12sp review, with 15dp between them inside 10dp of
            // padding.
            Text(
                text = items.summary,
                color = if (isAnimationRunning) accentColor else Color.White,
                style = bodyTextStyle.copy(fontSize = 17.sp, lineHeight = 20.sp)
            )
            Text(
                text = items.review,
                color = Color.White,
                style = bodyTextStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)
            )
        }
    }
}

/**
 * Shows a horizontal list with snap flinging, so a fling settles with a card aligned instead of
 * stopping between cards. A tap reports the card's index in the list it received. A selectedIndex
 * of -1 highlights no card.
 */
@Composable
fun TestimonialsCarousel(
    typography: Typography,
    height: Dp,
    width: Dp,
    testimonials: List<PaymentVoiceOfLevelItems>,
    onTestimonialClicked: (Int) -> Unit,
    selectedIndex: Int
) {
    val listState = rememberLazyListState()
    val snapBehavior = rememberSnapFlingBehavior(listState)
    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = 30.dp),
        horizontalArrangement = Arrangement.spacedBy(25.dp),
        flingBehavior = snapBehavior
    ) {
        // Each card's click captures its own index, so reordering the list changes which index is
        // reported for a given card.
        itemsIndexed(testimonials) { index, item ->
            VoiceOfLevelCard(
                items = item,
                type = typography,
                height = height,
                width = width,
                function = { onTestimonialClicked(index) },
                isAnimationRunning = index == selectedIndex
            )
        }
    }
}

/**
 * Plays side_confetti.json once, 120dp below the top, across the full width. The visibility flag
 * turns true in an effect after the first composition, so the box appears from the next frame. The
 * progress animation above is started independently of that flag.
 */
@Composable
fun TrailAnim() {
    val context = LocalContext.current
    val isTrailCircleAnimationRunning = remember { mutableStateOf(false) }

    val confetti1 = LottieCompositionSpec.Asset("side_confetti.json")
    val confetti1Composition = rememberLottieComposition(spec = confetti1)
    val confettiProgress by animateLottieCompositionAsState(
        composition = confetti1Composition.value,
        iterations = 1
    )

    LaunchedEffect(Unit) {
        isTrailCircleAnimationRunning.value = true
    }

    if (isTrailCircleAnimationRunning.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 120.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // Progress is read through the lambda at draw time. With a single iteration, the last
            // frame stays on screen after the run ends.
            LottieAnimation(
                composition = confetti1Composition.value,
                { confettiProgress },
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

/**
 * Builds one centered Text with two spans at 28sp: mainText in white with one bundled font, then
 * bottomText in the accent color with another. Below it sits a 510dp-wide image, raised 20dp into
 * the spacing above.
 */
@Composable
fun TwoToneHeadline(mainText: String, bottomText: String) {
    val levelContext = LocalLevelContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both parts share one Text, so they wrap together as a single paragraph with a 35sp line
        // height.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = Color.White,
                        fontSize = 28.sp,
                        fontFamily = FontFamily(Font(2131296276))
                    )
                ) {
                    append(mainText)
                }
                withStyle(
                    style = SpanStyle(
                        color = accentColor,
                        fontSize = 28.sp,
                        fontFamily = FontFamily(Font(2131296257))
                    )
                ) {
                    append(bottomText)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            textAlign = TextAlign.Center,
            lineHeight = 35.sp,
            style = bodyTextStyle
        )
        VerticalSpacerLarge()

        Box {
            Image(
                painter = painterResource(id = 2131232155),
                contentDescription = "",
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .offset(y = (-20).dp)
                    .width(510.dp)
                    .align(Alignment.Center)
            )
        }
    }
}

/**
 * Draws one step of the trial timeline: a 32dp colored circle holding a 20dp icon loaded from the
 * URL, then a title and description. The circle color comes from iconBackground, with or without a
 * leading "#".
 */
@Composable
fun TrialInfoRow(
    icon: String,
    title: String,
    description: String,
    iconBackground: String,
    isLastItem: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Falls back to a fixed color when the hex code can't be parsed
        val iconBackgroundColor = try {
            // For example, "FF8800" becomes "#FF8800", and "#80FF8800" is used as is. A value
            // parseColor rejects, such as "#12", lands in the catch.
            Color(android.graphics.Color.parseColor(if (iconBackground.startsWith("#")) iconBackground else "#$iconBackground"))
        } catch (e: Exception) {
            Color(0xFFFFC607)
        }

        // The border is drawn after the fill, so its 1dp ring sits over the circle's edge.
        Box(
            Modifier
                .size(32.dp)
                .background(color = iconBackgroundColor, shape = CircleShape)
                .border(
                    width = 1.dp,
                    color = if (isLastItem) Color.Transparent else mutedLineColor,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon is clipped to a circle and centered in the 32dp badge.
            loadImageForThisUrl(
                icon,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(Color.Transparent),
                width = 20.dp,
                height = 20.dp
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = Color.White,
                letterSpacing = 0.sp,
                style = captionTextStyle.copy(fontSize = 18.sp)
            )
            VerticalSpacerSmall()
            // The 30dp end padding keeps long descriptions off the right edge, since the column
            // otherwise takes the rest of the row.
            Text(
                text = description,
                modifier = Modifier.padding(end = 30.dp),
                color = secondaryTextColor,
                lineHeight = 20.sp,
                style = bodyTextStyle
            )
        }
    }
}
