/*
 * Renders one of six item layouts, picked by the integer branch, from two untyped payloads that
 * each branch casts to the types it needs. Because the class is a Function3 over a composer, it
 * can be handed over as item content, and invoke forwards to a composable lambda that runs
 * Content. The caller must pair each branch with matching payloads, or the casts throw
 * ClassCastException during composition. Every branch passes edgeSpacing and innerSpacing on to
 * its child cards unchanged. Click handlers are built inside remember, keyed on their inputs, so
 * new instances appear only when those inputs change.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3
import level.game.feature_hall_of_fame.data.ActivityHistory
import level.game.feature_hall_of_fame.presentation.CategoryCard
import level.game.feature_mantra_meditation.presentation.EventDispatcher
import level.game.feature_mind.presentation.screens.ActivityCategoryHandler
import level.game.feature_mind.presentation.screens.ActivitySelectHandler
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_music.presentation.MusicActivityClickHandler
import level.game.feature_music.presentation.MusicTopBarSlot
import level.game.level_core.components.ActivityListCard
import level.game.level_core.components.PlaylistVerticalActivityCard
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.TallSpacer
import level.game.level_core.data.TodaySpecialsResponse
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.titleMedium

// Content of a list or flow-row item; [branch] selects which section is rendered
class LazyItemContent(@JvmField val first: Any?, @JvmField val edgeSpacing: Float, @JvmField val innerSpacing: Float, @JvmField val second: Any?, @JvmField val branch: Int) : Function3<Any, Composer, Int, Unit> {

  /**
   * Takes the second payload before the two spacing values and hands it to the primary constructor
   * in fourth position; its Function<*> type means only function values can be passed this way.
   */
  constructor(first: Any?, second: Function<*>, edgeSpacing: Float, innerSpacing: Float, branch: Int) : this(first, edgeSpacing, innerSpacing, second, branch)

  // Runs the composable body below with the caller's composer
  private val content = @Composable { _: Any? -> Content() } as ComposableLambda

  /**
   * Passes scope, composer and changed flags through untouched, so the composable body sees the
   * caller's composition state.
   */
  override operator fun invoke(scope: Any, composer: Composer, changed: Int) {
      content.invoke(scope, composer, changed)
  }

  @Composable
  private fun Content() {
      // Branches 0 to 4 match exactly, and every other value falls to else; for example, branch 7
      // renders the music list and expects a List<ActivityResponse> plus a MusicTopBarSlot.
      when (branch) {
          0 -> {
              // An unchecked cast of a wrongly paired payload fails here, at composition time, not
              // when the item is created.
              val response = first as TodaySpecialsResponse
              val renderContent = second as (Boolean, ActivityResponse, String) -> Unit
              TallSpacer()
              // Keyed on renderContent and response, the same lambda is reused across
              // recompositions; the handler always passes false and a label such as "Campaign -
              // Spring" when campaignName is "Spring".
              val onSelect = remember(renderContent, response) {
                  { activity: ActivityResponse -> renderContent(false, activity, "Campaign - ${response.campaignName}") }
              }
              RecommendedSection(
                  header = response.title,
                  listData = response.data,
                  asset = response.asset,
                  isBanner = response.isImage,
                  campaignName = response.campaignName,
                  renderContent = onSelect,
                  edgeSpacing = edgeSpacing,
                  innerSpacing = innerSpacing
              )
          }
          1 -> {
              val state = first as ActivityHistory
              val typography = second as Typography
              // Four cards appear in a fixed order, each reading count and xp from its own
              // sub-object of the history and sharing one typography.
              CategoryCard("Meditation", state.meditation.count, edgeSpacing, innerSpacing, state.meditation.xp, typography)
              CategoryCard("Workout", state.workout.count, edgeSpacing, innerSpacing, state.workout.xp, typography)
              CategoryCard("Music", state.music.count, edgeSpacing, innerSpacing, state.music.xp, typography)
              CategoryCard("Sleep", state.sleep.count, edgeSpacing, innerSpacing, state.sleep.xp, typography)
          }
          2 -> {
              val selectHandler = second as ActivitySelectHandler
              val state = first as FilterState
              // A null filteredActivities or a null highlight leaves this item empty.
              val highlight = state.filteredActivities?.highlight
              if (highlight != null) {
                  // A null or empty data list also renders nothing, so no header appears without
                  // cards.
                  if (!highlight.data.isNullOrEmpty()) {
                      Column(
                          verticalArrangement = Arrangement.Top,
                          horizontalAlignment = Alignment.Start
                      ) {
                          // An empty title falls back to "Popular by " plus the coach name, and
                          // just "Popular by " when coachStats or its name is null.
                          Text(
                              text = highlight.title.ifEmpty { "Popular by " + state.coachStats?.name.orEmpty() },
                              modifier = Modifier.padding(horizontal = 20.dp),
                              color = LevelTheme.colors.textColor,
                              style = titleMedium
                          )
                          SmallSpacer()
                          // Padding here is a fixed 20dp and the gap a fixed 15dp; edgeSpacing and
                          // innerSpacing only reach the cards inside.
                          LazyRow(
                              contentPadding = PaddingValues(horizontal = 20.dp),
                              horizontalArrangement = Arrangement.spacedBy(15.dp),
                              content = remember(highlight, selectHandler, edgeSpacing, innerSpacing) {
                                  // The row's content builder is recreated only when the
                                  // highlight, handler or either spacing value changes.
                                  TodayMultiBlockRenderer(highlight, selectHandler, edgeSpacing, innerSpacing)
                              }
                          )
                          SmallSpacer()
                      }
                  }
              }
          }
          3 -> {
              val dispatcherFn = first as ActivitySelectHandler
              val response = second as ActivityResponse
              // Keyed only on dispatcherFn, so a new response reuses the existing handler, which
              // does not capture the response.
              val onSelect = remember(dispatcherFn) {
                  ActivityCategoryHandler(dispatcherFn, 2)
              }
              ActivityListCard(
                  onSelect = onSelect,
                  edgeSpacing = edgeSpacing,
                  innerSpacing = innerSpacing,
                  data = response,
                  topText = "Coach Details",
                  bottomText = "Popular By Coach"
              )
          }
          4 -> {
              val data = first as List<PlaylistObject>
              val renderContent = second as Function1<*, *>
              Column(
                  modifier = Modifier
                      .fillMaxWidth()
                      .background(
                          color = LevelTheme.colors.backgroundColor,
                          shape = RectangleShape
                      ),
                  verticalArrangement = Arrangement.Top,
                  horizontalAlignment = Alignment.Start
              ) {
                  Row(
                      modifier = Modifier
                          .fillMaxWidth()
                          .padding(horizontal = 20.dp),
                      horizontalArrangement = Arrangement.Start,
                      verticalAlignment = Alignment.CenterVertically
                  ) {
                      // Each loop pass calls remember at its own position, giving every card a
                      // separate handler instance built from the same renderContent.
                      data.forEach {
                          val onPlaylistClick = remember(renderContent) {
                              // The unchecked cast lets a Function1 of unknown types be passed
                              // where one taking Any? and returning Unit is expected.
                              EventDispatcher(17, renderContent as Function1<Any?, Unit>)
                          }
                          PlaylistVerticalActivityCard(3, it, edgeSpacing, innerSpacing, onPlaylistClick, 0)
                      }
                      // With zero or one playlist, a weighted spacer with fill true takes up the
                      // leftover width of the row.
                      if (data.size < 2) {
                          Spacer(modifier = Modifier.weight(1f, fill = true))
                      }
                  }
                  // A small spacer follows the row only in this branch; the else branch ends
                  // straight after its row.
                  SmallSpacer()
              }
          }
          else -> {
              val data = first as List<ActivityResponse>
              val renderContent = second as MusicTopBarSlot
              Column(
                  modifier = Modifier
                      .fillMaxWidth()
                      .background(
                          color = LevelTheme.colors.backgroundColor,
                          shape = RectangleShape
                      ),
                  verticalArrangement = Arrangement.Top,
                  horizontalAlignment = Alignment.Start
              ) {
                  Row(
                      modifier = Modifier
                          .fillMaxWidth()
                          .padding(horizontal = 20.dp),
                      horizontalArrangement = Arrangement.Start,
                      verticalAlignment = Alignment.CenterVertically
                  ) {
                      data.forEach {
                          // Keyed on renderContent and the item itself, so a card's handler is
                          // rebuilt when either its item or the slot changes.
                          val onSelect = remember(renderContent, it) {
                              MusicActivityClickHandler(renderContent, it, 0)
                          }
                          ActivityListCard(
                              onSelect = onSelect,
                              edgeSpacing = edgeSpacing,
                              innerSpacing = innerSpacing,
                              data = it,
                              topText = "Music",
                              bottomText = "Recent"
                          )
                      }
                      // As above, zero or one card leaves the rest of the row to a weighted
                      // spacer.
                      if (data.size < 2) {
                          Spacer(modifier = Modifier.weight(1f, fill = true))
                      }
                  }
              }
          }
      }
  }
}
