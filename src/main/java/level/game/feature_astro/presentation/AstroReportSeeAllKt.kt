/*
 * Draws a full-screen, scrollable list of reports with a back header at the top.
 * AstroReportSeeAllScreen reads the reports from state and lays them out lazily below
 * ReportsHeader. It hands each report to AnimatedReportCard along with its list position, the
 * event helper, the state and the event callback. onBack goes only to the header's back button.
 * Nothing is stored here, so the list is rebuilt from whatever state is passed in on each
 * recomposition.
 */
@file:JvmName("AstroReportSeeAllKt")

package level.game.feature_astro.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.feature_astro.R
import level.game.feature_astro.events.AstroState
import level.game.level_core.components.Spacer20
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.ScreenBackground
import level.game.level_resources.theme.titleLarge

/**
 * If reportList or its data is null, the list is empty and only the header and the 16dp gap are
 * shown.
 */
@Composable
fun AstroReportSeeAllScreen(eventHelper: EventHelper, state: AstroState, onEvent: ((Any) -> Unit)?, onBack: () -> Unit, featureType: String = "locked") {
    Box(
        modifier = Modifier.fillMaxSize()
            .navigationBarsPadding()
            .background(ScreenBackground, RectangleShape)
    ) {

        // Report ids are used as item keys, so they must be unique within the list, because
        // LazyColumn throws on a repeated key. The 40dp bottom content padding lets the last card
        // scroll clear of the edge, in addition to the navigation bar inset on the Box.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 40.dp)
        ) {
            item {
                ReportsHeader(onBack = onBack)

            }
            item { Spacer(modifier = Modifier.height( 16.dp)) }

            // Rows are the reports of the cached report list; state and onEvent are passed through
            // to each card.
            itemsIndexed(
                items = state.reportList?.data.orEmpty(),
                key = { _, report -> report.reportId }
            ) { i, report ->
                AnimatedReportCard(
                    report = report,
                    delayIndex = i,
                    eventHelper,
                    state,
                    onEvent
                )
            }
        }
    }
}

@Composable
fun ReportsHeader(onBack: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The circle is 36dp across: the 20dp icon plus 8dp of padding on each side. Because
        // bounceClick comes after padding in the chain, it is applied to the inner 20dp area.
        Box(
            modifier = Modifier
                .background(ScreenBackground, CircleShape)
                .padding(8.dp)
                .bounceClick { onBack() }
        ) {
            Icon(
                painter = painterResource(R.drawable.baseline_arrow_back_ios_new_24),
                contentDescription = "Back",
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
        }
        Spacer20()
        Text(
            text = "Reports",
            color = Color.White,
            style = titleLarge.copy(fontSize = 20.sp)
        )
        // Balances the back button so the title stays centred
        Spacer(modifier = Modifier.size(36.dp))
    }
}
