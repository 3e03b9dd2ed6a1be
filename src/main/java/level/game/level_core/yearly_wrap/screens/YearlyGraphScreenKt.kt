/*
 * Draws one full-screen page of the yearly wrap over a vertical gradient: a title, a
 * month-and-year subtitle and a bar chart. The chart height is taken once from the level context's
 * minBannerHeight. That height is passed to BarChart together with the YearlyInfo, which decides
 * every bar's height and which bar is highlighted.
 */
@file:JvmName("YearlyGraphScreenKt")

package level.game.level_core.yearly_wrap.screens

import level.game.level_core.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.SmallSpacer3
import level.game.level_core.yearly_wrap.dto.YearlyInfo
import level.game.level_resources.theme.bodySmall
import unnamed.LocalLevelContext

@Composable
public fun YearlyGraphScreen(
    month: String,
    title: String,
    year: String,
    yearlyInfo: YearlyInfo,
    typography: Typography,
) {
    val animate = remember { mutableStateOf(false) }
    val ctx = LocalLevelContext.current
    // Computed once at first composition as 0.32 of the context's minBannerHeight. remember has no
    // key here, so a later change to that height does not resize the chart.
    val chartHeight = remember {
        mutableStateOf(
            value = ctx.minBannerHeight * 0.32f,
        )
    }

    LaunchedEffect(Unit) {
        animate.value = true
    }
    // Month and year joined by a single space. It is remembered keyed on month and year, so it is
    // rebuilt when either changes.
    val subtitle by remember(month, year) {
        derivedStateOf {
            buildAnnotatedString {
                append(month)
                append(" ")
                append(year)
            }
        }
    }

    // The gradient runs from the first color at the top to the second at the bottom, behind
    // everything on the page.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFF07039B),
                        Color(0xFF111111),
                    ),
                ),
            ),
    ) {
        // The 230 dp top padding pushes the text and chart down from the top of the screen, and
        // the start padding keeps them 20 dp from the left edge.
        Column(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 230.dp,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // White is given both as the color argument and inside the style. In Compose the
            // explicit color argument takes precedence, so changing only the style color has no
            // visible effect.
            Text(
                title,
                color = Color.White,
                lineHeight = 34.sp,
                style = bodySmall.copy(
                    color = Color.White,
                    fontSize = 28.sp,
                    fontFamily = FontFamily(
                        Font(R.font.vinner),
                    ),
                ),
            )
            SmallSpacer3()
            Text(
                subtitle,
                style = bodySmall,
            )
            LargeSpacer()
            LargeSpacer()
            Box(
                modifier = Modifier,
            ) {
                // chartHeight.value.value reads the remembered state and then the plain number of
                // the scaled height. BarChart turns that number back into dp for the chart's own
                // height.
                BarChart(
                    info = yearlyInfo,
                    chartHeight = chartHeight.value.value,
                    barWidth = 5f,
                )
            }
        }
    }
}
