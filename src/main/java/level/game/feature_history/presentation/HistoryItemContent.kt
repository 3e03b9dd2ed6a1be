/*
 * Renders one day of the history list: a header with the completion date and the XP earned, then a
 * card for each of that day's activities in the selected category. The header text, the filtered
 * list and its XP total are held with remember, keyed so they refresh when the date, the
 * activities or the category change. For each card it builds click callbacks from the
 * constructor's lambdas, binding the context or the task where the card takes fewer arguments.
 * Favourite and download state for each card come from the two maps it is given.
 */
package level.game.feature_history.presentation

import android.content.Context
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.LevelContext
import level.game.level_core.components.RectangleActivityCard
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.data.HistoryResponseItem
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getActivityNameFromType
import level.game.level_core.extensions.getDayOfMonthSuffix
import level.game.level_core.extensions.getFormattedCategoryStringForThisActivity
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.baseTextStyle
import unnamed.ActivityResponseLambda

/**
 * Holds what one history day needs; HistoryListContent builds one per history item and passes its
 * other arguments through unchanged.
 */
class HistoryItemContent(
    val item: HistoryResponseItem,
    val screenState: HistoryScreenState,
    val expandedMap: Map<Int, Boolean>,
    val progressMap: Map<Int, DownloadProgress>,
    val onItemClick: (ActivityResponse) -> Unit,
    val cardWidth: Float,
    val spacing: Float,
    val typography: Typography,
    val eventHelper: EventHelper,
    val onAction: (Any?, Any?, Any?) -> Unit,
    val context: Context,
    val levelContext: LevelContext,
    val onRetry: () -> Unit,
    val onDelete: (ActivityResponse) -> Unit,
    val onShare: (ActivityResponse) -> Unit,
    val onOpen: (Context, ActivityResponse) -> Unit,
    val onSelect: (ActivityResponse) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val item = item
        // Keyed on completedAt only; the block reads no Compose state, so the header string is
        // computed once per date and reused across recompositions.
        val monthlyPoints = remember(item.completedAt) {
            derivedStateOf {
                // completedAt must match yyyy/MM/dd or parse throws; the month name comes out in
                // the default locale's language, e.g. "5th March".
                val parsedDate = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(item.completedAt)
                // The d pattern gives the day without padding, and turning it into an Int lets the
                // suffix extension choose the ending for that number.
                val dayOfMonth = SimpleDateFormat("d", Locale.getDefault()).format(parsedDate).toInt()
                val monthName = SimpleDateFormat("MMMM", Locale.getDefault()).format(parsedDate)
                "$dayOfMonth${dayOfMonth.getDayOfMonthSuffix()} $monthName"
            }
        }
        // Selecting All keeps every activity; otherwise an activity stays only if the name for its
        // type equals the category, with a null activityType looked up as type 2.
        val filteredActivities = remember(item.activities, screenState.selectedCategory) {
            mutableStateOf(
                item.activities.filter {
                    if (screenState.selectedCategory == "All") true
                    else getActivityNameFromType(it.activityType ?: 2) == screenState.selectedCategory
                }
            )
        }
        // Null xp counts as 0, so activities with xp 10, null and 5 total 15.
        val totalXp = remember(filteredActivities.value) {
            mutableIntStateOf(
                filteredActivities.value.sumOf { it.xp ?: 0 }
            )
        }

        // If the filter leaves no activity, the day draws nothing, not even its date header.
        if (filteredActivities.value.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .padding(top = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = monthlyPoints.value as String,
                        style = baseTextStyle.copy(
                            fontSize = 17.sp,
                            fontFamily = FontFamily(Font(2131296273))
                        ),
                        color = LevelTheme.colors.textPrimary
                    )

                    // The XP text is left out when the total is 0 or less, for example when every
                    // filtered activity has null xp.
                    if (totalXp.intValue > 0)
                        // The number shown is the same sum as totalXp, computed again from the
                        // filtered list.
                        Text(
                            text = "XP gained: ${filteredActivities.value.sumOf { it.xp ?: 0 }}",
                            color = LevelTheme.colors.textPrimary,
                            style = baseTextStyle.copy(
                                fontSize = 15.sp,
                                fontFamily = FontFamily(Font(2131296273))
                            ),
                        )

                }

                // Activities with a null category get no card here, but they still count toward
                // the header XP and keep the header shown.
                filteredActivities.value.forEach { task ->
                    if (task.category == null) return@forEach

                    // expandedMap is the favourite map: an activity with no entry shows as not a
                    // favourite.
                    val isExpanded = expandedMap[task.id] == true
                    // A null categoryId is passed to the card (as its index) as 0.
                    val countInt = task.categoryId ?: 0
                    // An activity with no entry in progressMap is shown as not downloaded.
                    val activityProgress =
                        progressMap[task.id] ?: DownloadProgress.NotDownloaded
                    // Not keyed on the task: one callback serves every card, and each card hands
                    // its own argument to it through onEnd.
                    val onActionClick = remember(onAction, context, levelContext, onRetry) {
                        HistoryCallback(1, onAction, context, levelContext, onRetry)
                    }
                    // Binds this task so the card's delete takes no argument; the task is a key
                    // because remember inside the loop is matched by position, and a slot now
                    // showing another task must not keep the old one.
                    val onDeleteClick = remember(levelContext, onDelete, task) {
                        { onDelete(task) }
                    }
                    // The toast reports the change about to be made: the map is read before the
                    // callback toggles it. Only "Sleep Stories" is put in its singular form.
                    val onShareClick = remember(expandedMap, context, onShare) {
                        { response: ActivityResponse ->
                            val isFavourite = expandedMap[response.id] == true
                            val formattedCategory = getFormattedCategoryStringForThisActivity(response)
                            val category = if (formattedCategory == "Sleep Stories") "Sleep Story" else formattedCategory
                            Toast.makeText(context, if (isFavourite) "$category removed from favorites" else "$category added to favorites", Toast.LENGTH_SHORT).show()
                            onShare(response)
                        }
                    }
                    // Binds the context so the card's onStart needs only the activity.
                    val onOpenClick = remember(onOpen, context) {
                        ActivityClickHandler(onOpen, context, 0)
                    }
                    // Rebuilt when onSelect or the task changes; the card's onOpen calls it with
                    // no argument.
                    val onSelectClick = remember(onSelect, task) {
                        ActivityResponseLambda(onSelect, task, 6)
                    }
                    // The kit card: the heart shows the favourite flag; its menu's download runs
                    // the history download handler, share shares, favourite toggles, and opening
                    // the menu refreshes the favourite flag first.
                    RectangleActivityCard(
                        isExpanded,
                        onActivityClicked = onItemClick,
                        height = cardWidth,
                        width = spacing,
                        activity = task,
                        typography = typography,
                        index = countInt,
                        helper = eventHelper,
                        title = "My History",
                        subtitle = "",
                        onDelete = onDeleteClick,
                        onEnd = { onActionClick(it) },
                        onStart = onOpenClick,
                        onPlay = onShareClick,
                        progress = activityProgress,
                        onOpen = { onSelectClick.invoke() }
                    )
                }
                // A gap after the day's last card, inside the spaced column.
                SmallSpacer2()
            }
        }
    }

}
