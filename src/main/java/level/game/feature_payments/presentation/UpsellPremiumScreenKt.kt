/*
 * Renders a premium upsell page in Jetpack Compose. It shows a header with a countdown, a featured
 * product card, an expandable list of all plans, a benefits list, terms links, an urgency banner,
 * FAQs and a fixed upgrade button, but only once the offered product has nonzero prices; until
 * then it shows a loader. UpsellPremiumScreen builds the page, draws each countdown field with
 * DetailLabel, and hands the FAQ data to FaqSection, which makes one collapsible FaqItem per
 * entry. The countdown text comes from levelContext.upsellCountdownText after startUpsellTimer is
 * launched, while the all-plans toggle and each FAQ's expansion are local remembered state. User
 * actions leave through onBack, onEvent and a view intent for the legal links.
 */
package level.game.feature_payments.presentation

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import level.game.R
import level.game.feature_payments.data.PaymentFAQsListItem
import level.game.feature_payments.data.PaymentFAQsResponse
import level.game.feature_payments.domain.ProductCardDetails
import level.game.level_core.components.GradientEdge
import level.game.level_core.components.HeaderImage
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelCard
import level.game.level_core.components.LevelFooter
import level.game.level_core.components.LoaderAnimation
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.MediumSpacer2
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.SmallSpacer3
import level.game.level_core.components.SmallSpacer4
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.extensions.getHeaderHeight
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.ui.accentColor
import level.game.level_core.ui.backgroundColor
import level.game.level_core.ui.cardBackground
import level.game.level_core.ui.highlightColor
import level.game.level_core.ui.subTextColor
import level.game.level_core.ui.surfaceColor
import level.game.level_resources.theme.bodyStyle
import level.game.level_resources.theme.displayLarge
import level.game.level_resources.theme.italic
import level.game.level_resources.theme.labelStyle
import level.game.level_resources.theme.smallStyle
import level.game.level_resources.theme.titleStyle
import unnamed.currentLevelContext

/**
 * Builds the whole upsell page from the offered product, the FAQ response, the full product list
 * and the two state objects. externalSource is compared with the product id to decide the featured
 * card's border, and it is also handed to the all-plans list. The card height computed below is
 * shared by the featured card and the plans list.
 */
@Composable
fun UpsellPremiumScreen(
    upsellProductDetails: ProductCardDetails?,
    responseFaq : PaymentFAQsResponse?,
    onEvent: (Any) -> Unit,
    productData: List<ProductCardDetails?>?,
    externalSource: String?,
    onBack: () -> Unit,
    state: PaymentPageState,
    upsellPageState: UpsellPageState
) {

    // Controls the all-plans section. While false, the "Show all plans" link is shown and
    // AllPlansList is hidden; true reverses both. Nothing here sets it back to false, so once
    // opened the list stays open for as long as this composition keeps the remembered value.
    var purchaseButtonEnabled =  remember {
        mutableStateOf(false)
    }
    val levelContext = currentLevelContext()
    // One eighth of the minimum banner height, taken as dp: a minimum banner height of 160 gives
    // 20.dp. It is used only as the first argument of GradientEdge.
    val horizontalPadding = (levelContext.getMinBannerHeight() / 8).dp


    // Builds a legal notice with two annotated ranges, tagged "terms" and "policy", each carrying
    // a link string. The ClickableText near the end of the page looks up the annotation at the
    // tapped offset and opens it.
    val termsAndConditionsPrivacyPolicyText =
        buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = Color.White
                )
            ) {
                append("By proceeding to purchase our plan, you agree to our\n")
            }

            pushStringAnnotation(
                tag = "terms",
                annotation = "https://publisher.example/terms-and-conditions?source=levelapp"
            )
            withStyle(
                style = SpanStyle(
                    color = accentColor
                )
            ) {
                append("Terms and conditions")
            }
            // Ends the "terms" annotation here. Without this pop, " and " and the policy text
            // would also carry the terms annotation, and firstOrNull in the click handler would
            // return the terms link for those taps.
            pop()
            withStyle(
                style = SpanStyle(
                    color = Color.White
                )
            ) {
                append(" and ")
            }
            pushStringAnnotation(
                tag = "policy",
                annotation = "https://publisher.example/privacy-policy?source=levelapp"
            )
            withStyle(
                style = SpanStyle(
                    color = accentColor
                )
            ) {
                append("privacy policy")
            }
            // Closes the "policy" range so that its annotation covers only the words "privacy
            // policy".
            pop()

        }

    // Derives one card height from the screen width for the payment product card type. The same
    // value is passed to UpsellProductCard and AllPlansList so both lay out their cards at this
    // height.
    val height = getHeightFor(levelContext.getScreenWidth(), ActivityCardType.PAYMENT_PRODUCT_CARD)
    // Captured during composition because the click lambdas below run outside composition but
    // still need a Context, both to start activities and to pass to onEvent.
    val context = LocalContext.current

    val HEADER_SIZE_SHRINK_DP = 70f
    // The header is 70.dp taller than getHeaderHeight returns for this screen width. The
    // streak-freeze image is aligned to the bottom of the same Box as the header, so it sits over
    // this extended area.
    val headerHeight = getHeaderHeight(levelContext.getScreenWidth()) + HEADER_SIZE_SHRINK_DP.dp

    val typography = MaterialTheme.typography

    // Products without a usable price are not offered
    val product by remember(upsellProductDetails) {
        // Keyed on upsellProductDetails, so a new product reruns the check. A null input stays
        // null, and a zero discountPrice or realPrice also yields null, which sends the screen to
        // the loader branch. For example, discountPrice 0 with realPrice 499 is rejected, while 99
        // and 199 are kept.
        mutableStateOf(
            if (upsellProductDetails?.discountPrice == 0 || upsellProductDetails?.realPrice == 0) null else upsellProductDetails
        )
    }


    // Everything between here and the else branch is composed only for a product that passed the
    // price check.
    if (product != null ) {
        val discountPriceText = buildAnnotatedString {
            withStyle(
                smallStyle.toSpanStyle().copy(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(2131296257))
                )
            ) {
                append("at ")
            }

            withStyle(
                smallStyle.toSpanStyle().copy(
                    color = Color.White,
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(2131296257))
                )
            ) {
                append(upsellProductDetails?.priceSymbol + upsellProductDetails?.discountPrice.toString() + "  ")
            }
            withStyle(
                smallStyle.toSpanStyle().copy(
                    color = subTextColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(2131296273)),
                    textDecoration = TextDecoration.LineThrough
                )
            ) {
                append(upsellProductDetails?.priceSymbol + upsellProductDetails?.realPrice.toString())
            }
        }

        // Keyed on Unit, so startUpsellTimer runs once when this branch enters composition, not on
        // every recomposition. If product becomes null and later non-null again, the effect leaves
        // and re-enters composition and the timer is started again.
        LaunchedEffect(Unit) {
            levelContext.startUpsellTimer()
        }
        // Each new string emitted by the countdown flow recomposes the header row and re-splits
        // the fields below.
        val countDownText by levelContext.upsellCountdownText.collectAsState()

        // The countdown text has the form hours:minutes:seconds
        val parts by remember(countDownText) { mutableStateOf(if (countDownText.isNotEmpty()) countDownText.split(":")[0] else "") }
        // Each field is recomputed whenever countDownText changes, and an empty text gives empty
        // fields. A non-empty text must contain at least two colons, because indices 1 and 2 are
        // read. For example, "01:23:45" yields "01", "23" and "45" for the three DetailLabel
        // boxes.
        val secondPart by remember(countDownText) { mutableStateOf(if (countDownText.isNotEmpty()) countDownText.split(":")[1] else "") }
        val thirdPart by remember(countDownText) { mutableStateOf(if (countDownText.isNotEmpty()) countDownText.split(":")[2] else "") }


        // Builds three styled runs from string resources, joined with spaces, and hands them to
        // HurryBanner near the end of the page. stringResource can be called inside the builder
        // because buildAnnotatedString is inline and runs within this composable.
        val hurryText = buildAnnotatedString {

            withStyle(
                style = SpanStyle(
                    color = subTextColor,
                    fontFamily = FontFamily(Font(2131296272)),
                    fontSize = 17.sp
                )

            ) {
                append(stringResource(R.string.hurry_text) + " ")
            }

            withStyle(
                style = SpanStyle(
                    color = Color(0xFFF5BC2B),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold
                )

            ) {
                append(stringResource(R.string.upto_text) + " ")
            }
            withStyle(
                style = SpanStyle(
                    color = subTextColor,
                    fontFamily = FontFamily(Font(2131296272)),
                    fontSize = 17.sp,
                )

            ) {
                append(stringResource(R.string.offer_text))
            }

        }

        // Stacks the scrolling Column and the upgrade-button Column in one Box. The button Column
        // is aligned to the bottom, so it stays in view while the content scrolls beneath it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),

            ) {

            // The 40.dp bottom padding comes after navigationBarsPadding, extending the scroll
            // content past the system bar inset. The bottom-aligned button Column is drawn over
            // the lower part of this area.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .navigationBarsPadding()
                    .padding(bottom = 40.dp)
            ) {
                // Header image, streak-freeze image and back arrow share one Box. The image is
                // centred on the header's bottom edge and raised 20.dp, while the arrow sits at
                // the top start.
                Box {
                    HeaderImage(2131231935, backgroundColor, headerHeight)
                    Image(
                        painter = painterResource(id = R.drawable.upsell_streak_freeze),
                        contentDescription = "Streak Freeze Icon",
                        modifier = Modifier
                            .offset(y = (-20).dp)
                            .align(Alignment.BottomCenter)
                            .height(105.dp)
                            .width(210.dp),
                        contentScale = ContentScale.Fit

                    )

                    // statusBarsPadding is applied first, which keeps the arrow below the status
                    // bar. The 20.dp padding comes before size and clickable, so the tappable area
                    // is only the 28.dp icon.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        modifier = Modifier.statusBarsPadding()
                            .padding(top = 20.dp, start = 20.dp)
                            .size(28.dp)
                            .clickable {
                                onBack()
                            },
                        tint = Color.White
                    )
                }



                SmallSpacer()


                // Places the title and the countdown on one centred row. The countdown is three
                // DetailLabel boxes separated by colon Texts, each with 5.dp spacers on both
                // sides.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.upsell_header),
                        modifier = Modifier,
                        color = Color.White,
                        textAlign = TextAlign.Center,

                        style = titleStyle,
                    )

                    SmallSpacer4()
                    DetailLabel(typography, parts)
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(text = ":", modifier = Modifier, color = Color.White, style = bodyStyle.copy(fontSize = 16.sp))
                    Spacer(modifier = Modifier.width(5.dp))
                    DetailLabel(typography, secondPart)
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(text = ":", modifier = Modifier, color = Color.White, style = bodyStyle.copy(fontSize = 16.sp))
                    Spacer(modifier = Modifier.width(5.dp))
                    DetailLabel(typography, thirdPart)
                }


                MediumSpacer2()


                Box {
                    // The card is framed when the offered product is the one the user came from
                    val borderWidth = if (externalSource == product?.productId) 13.dp else 0.dp
                    // The featured card wraps UpsellProductCard for upsellProductDetails, using
                    // the shared height and payment state, and passes onEvent through unchanged.
                    // Its border is either 13.dp or absent, as computed above.
                    LevelCard(
                        backgroundColor = highlightColor,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        cornerRadius = 21.dp,
                        borderWidth = borderWidth,
                        content = {
                            UpsellProductCard(upsellProductDetails, state, typography, height, onEvent)
                        }
                    )
                }

                MediumSpacer()

                Box {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 30.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The link is composed only while the list is hidden. Tapping it sets the
                        // flag, which removes the link and animates AllPlansList into view on the
                        // same recomposition.
                        if (!purchaseButtonEnabled.value) {
                            Text(
                                text = "Show all plans",
                                modifier = Modifier
                                    .offset(y = 5.dp)
                                    .clickable {
                                        purchaseButtonEnabled.value = true
                                    },
                                color = highlightColor,
                                style = titleStyle
                            )
                        }
                    }
                }

                AnimatedVisibility(
                    visible = purchaseButtonEnabled.value
                ) {
                    // Receives both the raw upsellProductDetails and the price-checked product,
                    // along with externalSource, the payment state and the shared card height.
                    AllPlansList(
                        productData,
                        externalSource,
                        state,
                        upsellProductDetails,
                        typography,
                        height,
                        product,
                        onEvent
                    )
                }

                // zIndex(10f) draws the gradient above the later children of this Column. The
                // 10.dp offset moves it down over the top edge of the benefits Box that follows.
                GradientEdge(
                    horizontalPadding,
                    backgroundColor,
                    Modifier
                        .fillMaxWidth()
                        .offset(y = 10.dp)
                        .zIndex(10f)
                )

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(backgroundColor)
                ) {
                    Column(
                        modifier = Modifier.padding(bottom = 20.dp)
                    ) {
                        SmallSpacer3()

                        Text(
                            text = "Get access to",
                            color = Color.White,
                            style = bodyStyle.copy(fontSize = 18.sp),
                            modifier = Modifier.padding(start = 20.dp)
                        )

                        SmallSpacer2()

                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(20.dp)
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 20.dp),
                                verticalArrangement = Arrangement.spacedBy(10.dp)
                            ) {
                                val headerText = upsellPageState.upsellPageUiData
                                val paymentPageResponse = upsellPageState.upsellPageUiData

                                // This section is composed only after upsell page data has loaded.
                                // While upsellPageUiData is null, nothing appears between the
                                // gradient and the legal text.
                                headerText?.let { pageResponse ->
                                    val startText = pageResponse.data.headerTitle.fullText
                                        .substringBefore(pageResponse.data.headerTitle.boldText)
                                    // The header title is split around the first occurrence of
                                    // boldText so that part can use a different font. For fullText
                                    // "Unlock all premium tools" with boldText "premium",
                                    // startText is "Unlock all " and endText is " tools". If
                                    // boldText does not occur, both substringBefore and
                                    // substringAfter return the whole fullText.
                                    val endText = pageResponse.data.headerTitle.fullText
                                        .substringAfter(pageResponse.data.headerTitle.boldText)
                                    val headerTitleText = buildAnnotatedString {
                                        withStyle(
                                            style = SpanStyle(
                                                color = Color.White,
                                                fontSize = 20.sp,
                                                fontFamily = FontFamily(Font(2131296272))
                                            )
                                        ) {
                                            append(startText)
                                        }
                                        withStyle(
                                            style = SpanStyle(
                                                color = Color.White,
                                                fontSize = 20.sp,
                                                fontFamily = FontFamily(Font(2131296257))
                                            )
                                        ) {
                                            append(pageResponse.data.headerTitle.boldText)
                                        }
                                        withStyle(
                                            style = SpanStyle(
                                                color = Color.White,
                                                fontSize = 20.sp,
                                                fontFamily = FontFamily(Font(2131296272))
                                            )
                                        ) {
                                            append(endText)
                                        }
                                    }

                                    Column(
                                        modifier = Modifier.padding(bottom = 20.dp)
                                    ) {
                                        // When benefits is null, only this padded Column is
                                        // composed, with nothing inside it.
                                        paymentPageResponse?.let { uiData ->
                                            uiData.data.benefits?.let {
                                                // Long benefit lists are split around the header title
                                                if ((paymentPageResponse?.data?.benefits?.size ?: 0) > 4) {
                                                    // With more than four benefits, the first two are
                                                    // listed, then the header title, then the rest. With
                                                    // four or fewer, all benefits are listed and the
                                                    // header title is not shown. For example, six
                                                    // benefits give two, the title, then four.
                                                    SmallSpacer2()
                                                    Column(
                                                        modifier = Modifier.fillMaxWidth(),
                                                        verticalArrangement = Arrangement.spacedBy(20.dp)
                                                    ) {
                                                        // take(2) here and drop(2) below split the same list
                                                        // with no overlap, and the size check above
                                                        // guarantees at least three items remain after the
                                                        // first two.
                                                        val benefitsData =
                                                            paymentPageResponse?.data?.benefits?.take(2) ?: emptyList()
                                                        BenefitsSection(benefitsData, typography)
                                                    }
                                                    SmallSpacer2()
                                                    Text(
                                                        text = headerTitleText,
                                                        modifier = Modifier.padding(start = 30.dp),
                                                        style = titleStyle
                                                    )
                                                    SmallSpacer2()
                                                    SmallSpacer2()
                                                    Column(
                                                        modifier = Modifier.fillMaxWidth(),
                                                        verticalArrangement = Arrangement.spacedBy(20.dp)
                                                    ) {
                                                        val remainingBenefits =
                                                            paymentPageResponse?.data?.benefits?.drop(2) ?: emptyList()
                                                        // The items listed after the title and the
                                                        // short-list case pass true as the third
                                                        // BenefitsSection argument, while the first two
                                                        // items use its default.
                                                        BenefitsSection(remainingBenefits, typography, true)
                                                        LargeSpacer()
                                                    }
                                                } else {
                                                    SmallSpacer2()
                                                    Column(
                                                        modifier = Modifier.fillMaxWidth(),
                                                        verticalArrangement = Arrangement.spacedBy(20.dp)
                                                    ) {
                                                        val benefitsData =
                                                            paymentPageResponse?.data?.benefits ?: emptyList()
                                                        BenefitsSection(benefitsData, typography, true)
                                                        LargeSpacer()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            LargeSpacer()
                        }
                    }
                }

                Box(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth()
                ) {
                    // The tapped character offset is matched against the string annotations. Taps
                    // on plain text find none and do nothing, while taps inside a link range parse
                    // its stored string as a Uri and start an ACTION_VIEW intent from the captured
                    // context.
                    ClickableText(
                        text = termsAndConditionsPrivacyPolicyText,
                        modifier = Modifier.padding(start = 20.dp),
                        style = italic,
                        onClick = { offset ->
                            termsAndConditionsPrivacyPolicyText
                                .getStringAnnotations(start = offset, end = offset)
                                .firstOrNull()
                                ?.let { annotation ->
                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(annotation.item)))
                                }
                        }
                    )
                }

                MediumSpacer2()
                // Shows the hurry text built earlier, between two medium spacers.
                HurryBanner(hurryText, typography)
                MediumSpacer2()

                // The FAQ block is left out entirely while responseFaq is null.
                responseFaq?.let {
                    FaqSection(it, typography)
                }

                SmallSpacer()
                LevelFooter(Modifier.fillMaxWidth(), typography)
            }

            // Aligned to the bottom of the outer Box, this Column overlays the scrolling content.
            // Its background colour hides whatever scrolls beneath the button.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(backgroundColor),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // On tap, the event passed to onEvent is the captured Context itself, not a
                // separate event object. isLoading is fixed at false, so the button never shows a
                // loading state here.
                LevelButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 10.dp, end = 20.dp),
                    shape = RoundedCornerShape(20.dp),
                    onClick = { onEvent(context) },
                    containerColor = accentColor,
                    text = "Upgrade to Premium",
                    textColor = Color.White,
                    isLoading = false,
                    textStyle = italic,
                    border = BorderStroke(20.dp, Color.Black)
                )
                SmallSpacer()
                Text(
                    text = "No risk, cancel anytime.",
                    modifier = Modifier.navigationBarsPadding(),
                    color = Color.White,
                    style = smallStyle,
                )
                SmallSpacer2()
            }
        }
    }



    else{
        // Shown both while upsellProductDetails is null and when either of its prices is zero,
        // since product is null in both cases.
        LoaderAnimation()
    }
}

/**
 * Lays out an "FAQs" heading on the surface colour, then one FaqItem per entry of responseFaq.data
 * in list order, spaced 10.dp apart. An empty data list draws only the heading.
 */
@Composable
fun FaqSection(responseFaq: PaymentFAQsResponse, typography: Typography) {
    Box(
        Modifier
            .fillMaxWidth()
            .background(surfaceColor, RectangleShape)
    ) {
        Column {


            SmallSpacer2()
            SmallSpacer2()

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "FAQs",
                    color = Color.White,
                    style = displayLarge.copy(fontSize = 18.sp),
                    modifier = Modifier
                        .padding(top = 20.dp),
                )
            }
            MediumSpacer()


            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // data.last() is evaluated only inside the loop body, so an empty list never
                // reaches it. For non-empty lists, each item is compared with the last entry using
                // ==.
                responseFaq.data.forEach {
                    FaqItem(item = it, typography = typography, responseFaq.data.last() == it)
                }
            }
        }
    }
}

/**
 * Draws one countdown field as its text centred in a 30.dp square with 2.dp rounded corners. An
 * empty string, which the screen passes before the first countdown value arrives, leaves the
 * square blank.
 */
@Composable
fun DetailLabel(
    typography: Typography,
    state: String
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(30.dp)
                .background(color = Color(0xFF290F5E), shape = RoundedCornerShape(2.dp)),

            ) {
            Text(
                text = state,
                style = labelStyle,
                modifier = Modifier
                    .align(Alignment.Center),
                color = Color.White
            )


        }
    }



}


/**
 * One collapsible FAQ card: the question and an arrow are always shown, and a tap anywhere on the
 * card toggles the animated answer. The expanded flag is remembered per item, so every FAQ starts
 * collapsed and opens independently of the others.
 */
@Composable
fun FaqItem(item: PaymentFAQsListItem, typography: Typography, isItemLast: Boolean) {
    val expanded = remember {
        mutableStateOf(false)

    }


    val ShapeSmall = RoundedCornerShape(15.dp)


    // clip and clickable come before the padding, so the tap area and ripple span the full width
    // including the 30.dp side margins. The background is applied after the padding, so the
    // visible card is inset by that margin.
    Box(
        modifier = Modifier
            .clip(ShapeSmall)
            .fillMaxWidth()

            .clickable {
                expanded.value = !expanded.value
            }
            .padding(horizontal = 30.dp)
            .background(
                cardBackground,
                RoundedCornerShape(15.dp)
            )

    ) {


        Column(
            Modifier
                .fillMaxWidth()
                .padding(15.dp),
        ) {
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The question takes 75% of the row width. The Box that follows fills the rest and
                // aligns the arrow to its end.
                Text(
                    text = item.question,
                    lineHeight = 18.sp,
                    modifier = Modifier.fillMaxWidth(.75f),
                    style = italic,
                    color = Color.White
                )

                Box(Modifier.fillMaxWidth()) {
                    // The arrow points down while collapsed and up while expanded, following the
                    // same flag that shows the answer.
                    Icon(
                        imageVector = if (!expanded.value) Icons.Filled.KeyboardArrowDown
                        else Icons.Filled.KeyboardArrowUp,
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .size(30.dp),

                        tint = Color.White
                    )
                }

            }

            AnimatedVisibility(
                visible = expanded.value

            ) {
                Text(
                    text = item.answer,
                    color = Color.White
                )
            }
        }
    }
}
