/*
 * Adds the payment screen's rows to a lazy list when invoked with a LazyListScope, taking all
 * data, callbacks and state holders from its constructor. The rows come in a fixed order: header,
 * loading indicator, promo banner, one middle row, product list and downloads row. The middle row
 * depends on pageState.showTrialPage. It is either the subscription selection section or a
 * composite row with the benefits title and feature card, the testimonials block and the
 * meditating header. State holders such as selectedState are read inside the item lambdas, so a
 * change recomposes only the row that reads them.
 */
package level.game.feature_payments.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_downloads.presentation.DownloadsItemContent
import level.game.level_core.components.FeatureCardBottomSpacer
import level.game.level_core.components.FeatureCardTopSpacer
import level.game.level_core.components.LevelContext
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.ShapesAroundTitle
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.TallSpacer
import level.game.level_resources.theme.SectionTitleStyle

/** Builds the items of the payment screen's lazy list. */
class PaymentListContent(
    val pageState: PaymentPageState,
    val spacing: Float,
    val typography: Typography,
    val onAction: Function0<Unit>,
    val count: Int,
    val expandedState: MutableState<Boolean>,
    val selectedState: MutableState<Boolean>,
    val loadingState: State<Boolean>,
    val itemSpacing: Float,
    val onSelect: Function1<String?, Unit>,
    val topPadding: Float,
    val bottomPadding: Float,
    val onItemClick: Function1<Int, Unit>,
    val columns: Int,
    val benefitsText: AnnotatedString,
    val levelContext: LevelContext
) : Function1<LazyListScope, Unit> {
    /**
     * Each scope.item call adds one list entry, and entries show in call order, so moving a call
     * reorders the screen; either branch yields six entries in total.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { Box { PaymentPageHeader(spacing, typography, onAction, pageState.validTill, pageState, count) } }
        scope.item {
            PaymentLoadingIndicator(pageState)
        }
        scope.item { PaymentPromoBanner(pageState, expandedState, selectedState, loadingState, itemSpacing, typography, onSelect) }
        // Exactly one middle item is added in either branch, so items before and after it keep
        // their relative positions.
        val trialVisible = pageState.showTrialPage
        if (trialVisible) {
            scope.item {
                SubscriptionSelectionSection(pageState, typography, topPadding, bottomPadding, onItemClick, columns)
            }
        } else {
            scope.item {
                TallSpacer()
                // When paymentData is null the banner images, benefits title and feature card are
                // skipped, yet the testimonials block and meditating header below still render.
                val paymentData = pageState.newPaymentPageData
                Column {
                    if (paymentData != null) {
                        // The extra small spacer appears only when paymentData is present and
                        // selectedState is true; reading .value here makes this item recompose on
                        // selection changes.
                        if (selectedState.value) {
                            SmallSpacer()
                        }
                        TallSpacer()
                        PaymentBannerImages()
                    }
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1.0F)
                        .background(Color.Transparent, shape = RectangleShape)
                ) {
                    if (paymentData != null) {
                        // Splits the title at the first occurrence of boldText, e.g. fullText
                        // "Unlock all benefits" with boldText "all" gives prefix "Unlock " and
                        // suffix " benefits".
                        val prefix = paymentData.benefitsTitle.fullText.substringBefore(paymentData.benefitsTitle.boldText, paymentData.benefitsTitle.fullText)
                        // If boldText does not occur in fullText, both calls fall back to the
                        // whole fullText, so the title becomes fullText, boldText and fullText
                        // again in a row.
                        val suffix = paymentData.benefitsTitle.fullText.substringAfter(paymentData.benefitsTitle.boldText, paymentData.benefitsTitle.fullText)
                        // The bold part of the title gets its own font; the text around it keeps the regular one.
                        val titleText = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = Color.White,
                                    fontSize = 20.sp,
                                    fontFamily = FontFamily(Font(2131296272))
                                )
                            ) { append(prefix) }
                            withStyle(
                                SpanStyle(
                                    color = Color.White,
                                    fontSize = 20.sp,
                                    fontFamily = FontFamily(
                                        Font(2131296257)
                                    )
                                )
                            ) { append(paymentData.benefitsTitle.boldText) }
                            withStyle(
                                SpanStyle(
                                    color = Color.White,
                                    fontSize = 20.sp,
                                    fontFamily = FontFamily(
                                        Font(2131296272)
                                    )
                                )
                            ) { append(suffix) }
                        }
                        Column(modifier = Modifier.padding(bottom = 20.dp)) {
                            Text(
                                text = titleText,
                                modifier = Modifier.padding(start = 30.dp)
                            )
                            val benefits = paymentData.benefits
                            // With no benefits, the column adds only the title, its 20dp bottom
                            // padding and no feature card.
                            if (benefits != null) {
                                FeatureCardTopSpacer()
                                // spacedBy inserts a 20dp gap between every child emitted directly
                                // in this column, including the gap before the bottom spacer.
                                Column(
                                    modifier = Modifier.fillMaxWidth(1.0F),
                                    verticalArrangement = Arrangement.spacedBy(20.dp)
                                ) {
                                    renderFeatureList(benefits, typography, premiumBenefits = true)
                                    FeatureCardBottomSpacer()
                                }
                            }
                        }
                    }
                }
                // Children of a Box draw in order, so the shapes sit behind the testimonials
                // column; the -20dp offset pushes them left past the Box's start edge.
                Box {
                    ShapesAroundTitle(
                        Modifier
                            .align(Alignment.TopStart)
                            .height(60.dp)
                            .width(95.dp)
                            .offset(x = (-20).dp)
                            .graphicsLayer(remember { PaymentScreenLambda(2) })
                    )
                    Column {
                        Text(
                            text = paymentData?.testimonialsTitle?.fullText ?: "",
                            modifier = Modifier.padding(start = 30.dp),
                            color = Color.White,
                            style = SectionTitleStyle
                        )
                        MediumSpacer()
                        // The testimonials title above shows even when this list is empty; only
                        // the rendered testimonials are skipped.
                        if (pageState.testimonials.isNotEmpty()) {
                            renderTestimonials(typography, topPadding, bottomPadding, pageState.testimonials, onItemClick, columns)
                        }
                    }
                }
                MediumSpacer()
                // Uses the constructor's benefitsText rather than anything from paymentData, so
                // this header renders whether or not paymentData is present.
                MeditatingHeader(benefitsText, typography)
            }
        }
        // These last two items are added after either branch, so the product list and downloads
        // row always end the list.
        scope.item { PaymentProductList(levelContext, pageState, typography) }
        scope.item { DownloadsItemContent(typography) }
    }
}
