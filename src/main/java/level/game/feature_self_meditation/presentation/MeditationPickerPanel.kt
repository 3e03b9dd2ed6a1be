package level.game.feature_self_meditation.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelOverlay
import level.game.level_core.components.SectionSpacer
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelColors
import level.game.level_resources.theme.titleMedium

/**
 * A lambda function that is used to render the main content of the meditation picker.
 *
 * This class implements `Function3` and is used to display the picker sections and the "Start" button.
 *
 * @param initialIndex The initially selected index passed to the music section.
 * @param durations The list of entries shown by the music section and read when starting.
 * @param typography The typography for the text.
 * @param onMinutesChange A lambda to be invoked when the meditation duration changes.
 * @param onStartClick A lambda to be invoked when the "Start" button is clicked.
 * @param colors The color scheme of the application.
 * @param panelHeight The height passed to the overlay.
 * @param selectedIndex The state of the currently selected index.
 */
internal class MeditationPickerPanel(
    private val initialIndex: Int,
    private val durations: List<String>,
    private val typography: Typography,
    private val onMinutesChange: (Int) -> Unit,
    private val onStartClick: (Int) -> Unit,
    private val colors: LevelColors,
    private val panelHeight: Float,
    private val selectedIndex: MutableIntState
) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Bottom arrangement packs the children against the bottom edge in declaration order. The
     * 150dp top padding keeps them below that band.
     */
    private val content: @Composable LazyItemScope.() -> Unit = {
        Column(
            Modifier
                .fillMaxSize()
                .padding(top = 150.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The callback only writes the shared selectedIndex. The Start button reads it when
            // clicked, not when composed, so it always sees the latest choice.
            ChooseMusicSection(
                initialIndex = initialIndex,
                musics = durations,
                typography = typography,
                onMinutesChange = {
                    selectedIndex.intValue = it
                }
            )
            SectionSpacer()
            // The index argument is dropped and only the minutes reach onMinutesChange.
            TimerSection(
                onMinutesChange = { _, minutes -> onMinutesChange(minutes) },
            )
            SectionSpacer()
            // Start sends the entry at selectedIndex parsed as Int, and an empty entry sends 1.
            // selectedIndex must lie within durations, because no modulo is applied here. Entries
            // must be numeric or empty, since toInt throws NumberFormatException otherwise.
            LevelButton(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 20.dp),
                onClicked = {
                    onStartClick(durations[selectedIndex.intValue].takeIf { value ->
                        value.isNotEmpty() }?.toInt() ?: 1
                    )
                },
                brand = LevelBrand.Primary,
                elevation = 0.dp,
                textStyle = titleMedium,
                border = BorderStroke(0.dp, Color.Transparent),
                text = "Start",
            )
            // offset moves only the drawing, so siblings keep their layout positions. zIndex 10
            // draws the overlay above the other children of this Column.
            LevelOverlay(
                height = panelHeight,
                color = colors.overlay,
                modifier = Modifier
                    .offset(y = 20.dp)
                    .zIndex(10f),
            )
            SelfMeditationHeader()
        }
    }

    // The composable lambda compiles to (scope, composer, changed), which this forwards to. It is
    // invoked through ComposableLambda: a cast to a function type of arity 3 fails its arity check
    // on ComposableLambdaImpl at run time.
    override fun invoke(
        p1: LazyItemScope,
        composer: Composer,
        p3: Int
    ) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(p1, composer, p3)
    }
}
