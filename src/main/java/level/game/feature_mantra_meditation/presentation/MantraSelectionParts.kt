package level.game.feature_mantra_meditation.presentation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_mantra_meditation.domain.MantraData
import level.game.feature_mantra_meditation.domain.MantraStats
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.CustomTooltip
import level.game.level_core.components.LevelContext
import level.game.level_core.components.SmallSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.toMinsOrHours
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.BodyStyle
import level.game.level_resources.theme.LabelStyle
import level.game.level_resources.theme.TitleStyle
import kotlin.math.absoluteValue

/** The fallback image of a mantra without its own inside image. */
private const val DEFAULT_MANTRA_IMAGE = "https://cdn.example/content/1745923732336_Mantra Default.png"

/**
 * One page of the endless mantra pager: a 120dp slot scaled up (0.8 to 2) and lifted (30dp to 0)
 * as it nears the current page. The "add" entry is a "+" circle with the add-mantra tooltip (step
 * 2); a mantra is its round image, ringed when current, and a tap scrolls the pager to it.
 */
@Composable
fun MantraPagerContent(
    pagerState: PagerState,
    mantras: List<MantraData>,
    toolTipIndex: Int,
    nextToolTip: () -> Unit,
    coroutineScope: CoroutineScope,
    navigateToAddMantra: (Int) -> Unit,
    page: Int,
) {
    val pageOffset = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue
    val fraction = (1f - pageOffset).coerceIn(0f, 1f)
    val scale = lerp(0.8f, 2.0f, fraction)
    Box(
        modifier = Modifier
            .size(120.dp)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            },
        contentAlignment = Alignment.Center
    ) {
        val mantra = mantras.getOrNull(page % mantras.size)
        Box(modifier = Modifier.offset(y = lerp(30.dp, 0.dp, fraction))) {
            if (mantra?.isAdd == true) {
                CustomTooltip(
                    visible = toolTipIndex == 2,
                    text = "Or add a personal mantra by tapping the '+' icon",
                    content = {
                        Box(
                            modifier = Modifier
                                .size(65.dp)
                                .background(LevelTheme.colors.surface, CircleShape)
                                .border(1.dp, LevelTheme.colors.border, CircleShape)
                                .clickable { navigateToAddMantra(0) },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(Icons.Default.Add, contentDescription = "Add Mantra", tint = LevelTheme.colors.textPrimary)
                        }
                    },
                    onDismiss = nextToolTip,
                    tooltipAlignment = Alignment.TopEnd
                )
            } else {
                val image = mantra?.data?.insideImage
                MantraImage(
                    selected = pagerState.currentPage == page,
                    imageUrl = if (!image.isNullOrEmpty()) image else DEFAULT_MANTRA_IMAGE,
                    onClick = { coroutineScope.launch { pagerState.animateScrollToPage(page) } }
                )
            }
        }
    }
}

/**
 * The action under the current mantra: the user's own mantras ("My Mantras") open the editor by
 * id, any other mantra opens its detail page.
 */
@Composable
fun MantraActions(
    mantras: List<MantraData>,
    pagerState: PagerState,
    navigateToAddMantra: (Int) -> Unit,
    navigateToMantraDetail: (MantraData, Int) -> Unit,
) {
    val index = pagerState.currentPage % mantras.size
    val mantra = mantras.getOrNull(index) ?: return
    val isOwn = mantra.data?.category == "My Mantras"
    Text(
        text = if (isOwn) "Edit Mantra" else "Know More",
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                if (isOwn) navigateToAddMantra(mantra.data?.id ?: 0) else navigateToMantraDetail(mantra, index)
            },
        color = LevelBrand.primary,
        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        style = LabelStyle
    )
}

/** The user's chanting totals (chants, sessions, time); a tap opens the insights. */
@Composable
fun SadhnaStatsCard(stats: MantraStats, navigateToInsights: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .background(LevelTheme.colors.surface, RoundedCornerShape(20.dp))
            .bounceClick(onClick = navigateToInsights)
            .padding(20.dp)
    ) {
        Text(text = "Your Sadhna", color = LevelTheme.colors.textPrimary, style = TitleStyle)
        SmallSpacer()
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            SadhnaStat("Chants", stats.userDone.toString())
            SadhnaStat("Sessions", stats.totalActivities.toString())
            SadhnaStat("Time", stats.timeInSeconds.toMinsOrHours())
        }
    }
}

@Composable
private fun SadhnaStat(label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = value, color = LevelTheme.colors.textPrimary, style = TitleStyle)
        Text(text = label, color = LevelTheme.colors.textSecondary, style = LabelStyle)
    }
}

/** The bead counts offered (11 is the stored default) and the repeat counts. */
private val BEAD_OPTIONS = listOf(11, 21, 27, 54, 108)
private val REPEAT_OPTIONS = listOf(1, 2, 3, 5)

/**
 * The open bead panel: a row of bead counts and a row of repeat counts. Picking a bead count logs
 * it, selects it and closes the panel; each refresh bump (beadSize) scrolls the screen to the panel.
 */
@Composable
fun BeadCountPicker(
    mantra: MantraData?,
    beadCount: Int,
    beadSize: Int,
    beadIndex: Int,
    onBeadsSelected: (Int) -> Unit,
    repeatCount: Int,
    onRepeatSelected: (Int) -> Unit,
    nextToolTip: () -> Unit,
    navigateToPremium: () -> Unit,
    eventHelper: EventHelper,
    scrollBy: (Int) -> Unit,
    onClose: () -> Unit,
) {
    LaunchedEffect(beadSize) {
        if (beadSize > 0) scrollBy(1)
    }
    Column(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 16.dp)) {
        OptionRow(BEAD_OPTIONS, beadIndex) { count ->
            eventHelper.buttonClickedEvent("Bead Count", "Digi Mala", count.toString())
            onBeadsSelected(count)
            if (beadCount == 2) nextToolTip()
            onClose()
        }
        SmallSpacer()
        Text(text = "Repeat", color = LevelTheme.colors.textSecondary, style = BodyStyle)
        SmallSpacer()
        OptionRow(REPEAT_OPTIONS, -1) { count ->
            eventHelper.buttonClickedEvent("Repeat Count", "Digi Mala", count.toString())
            onRepeatSelected(count)
        }
    }
}

@Composable
private fun OptionRow(options: List<Int>, selected: Int, onSelect: (Int) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        options.forEach { option ->
            val isSelected = option == selected
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(if (isSelected) LevelBrand.accent else LevelTheme.colors.surface, CircleShape)
                    .clickable { onSelect(option) },
                contentAlignment = Alignment.Center
            ) {
                Text(text = option.toString(), color = LevelTheme.colors.textPrimary, style = BodyStyle)
            }
        }
    }
}

/** The top bar's info button: opens the Digi Mala introduction. */
@Composable
fun DigiIntroButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.Outlined.Info, contentDescription = "Digi Mala Intro", tint = LevelTheme.colors.textPrimary)
    }
}

/**
 * The bottom "Start" bar: starts chanting the mantra at defaultIndex (its activity with its English
 * and Hindi script). A locked mantra sends a free user to the premium page. Nothing starts while
 * the "add" entry is current.
 */
@Composable
fun MantraStartBar(
    mantras: List<MantraData>?,
    levelContext: LevelContext,
    defaultIndex: Int,
    navigateToPremiumPage: () -> Unit,
    navigateToMantraGuide: (level.game.level_core.domain.ActivityResponse?, String, String) -> Unit,
    context: Context,
    scrollIndex: Int,
) {
    val mantra = mantras?.getOrNull(defaultIndex)
    BorderedButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
        onClick = {
            if (mantra == null || mantra.isAdd) return@BorderedButton
            if (mantra.data?.isLocked == true && !levelContext.isPremium.value) {
                navigateToPremiumPage()
            } else {
                navigateToMantraGuide(mantra.data, mantra.script.english, mantra.script.hindi)
            }
        },
        text = "Start"
    )
}
