/*
 * Lays out the statistics part of the profile screen as one vertical column. A single integer step
 * drives an onboarding tour: tooltips at steps 3, 4 and 5 each wrap a section, and dismissing any
 * of them calls nextToolTip so the caller can advance the step. When the share tooltip cannot be
 * shown, step 4 is skipped automatically. The product card appears only at step 0 and opens its
 * URL in an external app, while the weekly progress, heading and activity history always render.
 */
package level.game.feature_profile.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import level.game.level_core.components.CustomTooltip
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SuperSoulProductCard
import level.game.level_core.data.EventHelper
import level.game.level_core.data.SuperSoulProduct
import level.game.level_core.domain.ActivityHistory
import level.game.level_core.domain.InsightData
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.titleLarge
import unnamed.LocalLevelContext

/**
 * Statistics section of the profile screen. Shows the onboarding tooltips for the given [step],
 * the weekly progress, the optional product card and the activity history.
 */
@Composable
fun statsScreen(
    step: Int,
    nextToolTip: () -> Unit,
    insightsData: InsightData,
    history: ActivityHistory?,
    chartWidth: Float,
    chartHeight: Float,
    shareSheet: () -> Unit,
    navigateTo: (String) -> Unit,
    eventHelper: EventHelper,
    product: SuperSoulProduct?,
    navigateToLSM: (String) -> Unit
) {

    Column {
        // The context is read once here so that the product card's click handler can start an
        // activity with it.
        val context = LocalContext.current
        SmallSpacer()
        // The weekly comparison chart always renders; only the tooltip's visibility depends on
        // step being 3.
        CustomTooltip(
            visible = step == 3,
            text = "Get stats on your weekly progress here",
            content = {
                weeklyComparisonChart(insightsData.xpThisWeek, insightsData.xpLastWeek, insightsData.percentChange)
            },
            onDismiss = {
                nextToolTip()
            },
            contentAlignment = Alignment.Center as BiasAlignment
        )
        SmallSpacer()

        // The share button appears only for positive growth, so a percentChange of 0 or -12 hides
        // it along with its tooltip.
        if (insightsData.percentChange > 0) {
            CustomTooltip(
                visible = step == 4,
                text = "And share your progress with your friends!",
                content = {
                    ShareProgressButton(
                        shareProgress = {
                            shareSheet()
                        })
                },
                onDismiss = {
                    nextToolTip()
                },
                contentAlignment = Alignment.TopStart as BiasAlignment
            )
            SmallSpacer()
        } else {
            if (step == 4) {
                // Without the share button, step 4 would have no visible tooltip to dismiss, so
                // this effect advances the tour at once. Keying it on step means it runs once each
                // time step becomes 4.
                LaunchedEffect(step) {
                    nextToolTip.invoke()
                }
            }
        }

        if (product != null) {
            // The card is hidden at every step other than 0, including the tooltip steps 3 to 5.
            if (step == 0) {
                SuperSoulProductCard(
                    prod = product,
                    onClick = {
                        product.productUrl.takeIf { it.isNotEmpty() }?.let {
                            // An empty product URL makes the click do nothing.
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(it)
                            }

                            // Only ActivityNotFoundException is caught, so a device with no app
                            // for the link does not crash; any other exception from startActivity
                            // still propagates.
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // No app can open the link
                            }
                        }
                    }
                )
                SmallSpacer()
            }
        }

        // The insight summary always renders; its tooltip is shown only at step 5.
        CustomTooltip(
            visible = step == 5,
            text = "Get your weekly analysis here.",
            content = {
                insightSummary(insightsData)
            },
            onDismiss = {
                nextToolTip()
            },
            contentAlignment = Alignment.Center as BiasAlignment
        )

        SmallSpacer()

        // The sections from here down have no tooltip and render at every step.
        WeeklyProgressSection(insightsData)

        SmallSpacer()

        Text(
            "My statistics",
            color = LevelTheme.colors.secondary,
            style = titleLarge,
            modifier = Modifier.padding(horizontal = 20.dp)
        )

        SmallSpacer()

        // history may be null and is passed on unchanged, together with the chart size and the
        // navigation callback.
        ActivityHistoryFlow(history, chartWidth, chartHeight, navigateTo)
    }
}
