/*
 * Emits the lazy-list items for one planner day, followed by the food-plan section and a footer.
 * The day part is added only when index falls inside days, so an out-of-range index still yields
 * the food plan and footer. Within a day the order is fixed: the day card, an optional generate
 * header, an optional rest-day header, one row per activity, then the customize header.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography

class WorkoutPlannerDaysContent(
    val index: Int,
    val days: kotlin.collections.List<WorkoutDayData>,
    val onDayAction: () -> Unit,
    val typography: Typography,
    val onGenerate: () -> Unit,
    val weight: Double?,
    val onDaySelected: (String) -> Unit,
    val showEmpty: Boolean,
    val onSave: () -> Unit,
    val onCancel: () -> Unit,
    val onReset: () -> Unit,
    val selectedIndex: Int?,
    val expanded: Boolean,
    val values: Map<String, kotlin.collections.List<FoodListData>>,
    val plan: WorkoutDayData,
    val onEdit: () -> Unit,
    val onCustomize: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(p1: androidx.compose.foundation.lazy.LazyListScope) {
        if (index < days.size) {
            val dayData = days[index]
            val todayIndex = days.indexOfFirst { it.isToday }
            // A day counts as past only when some day is marked today and this one comes before
            // it. With no today, todayIndex is -1 and no day is past.
            val preceding = todayIndex != -1 && index < todayIndex
            // An activity whose completed is false or null counts as unfinished, so a day with any
            // such activity is incomplete.
            var incomplete = dayData.activities.any { it.completed != true }
            // Example: with today at index 3, a day at index 1 with an unfinished activity shows
            // the generate header, while the same day at index 4 does not.
            val showGenerateHere = preceding && incomplete
            p1.item {
                WorkoutDayItem(
                    day = dayData,
                    onDayAction = onDayAction,
                    showGenButton = incomplete,
                    showPreviousDayButton = showGenerateHere,
                    typography = typography
                )
            }
            if (showGenerateHere) {
                p1.item {
                    WorkoutCategoryHeader(
                        showGenerateButton = 1,
                        onGenerateClick = onGenerate,
                        typography = typography
                    )
                }
            }

            // Inactive days get a rest-day header before any activity rows.
            if (!dayData.isActive) {
                p1.item {
                    PreviousDayHeader(
                        typography = typography,
                        isVisible = true,
                        showRestDay = true
                    )
                }
            }


            // An empty activity list adds no rows.
            if (dayData.activities.isNotEmpty()) {
                p1.items(
                    count = dayData.activities.size,
                    contentType = WorkoutPlannerItemKeys(dayData.activities),
                    itemContent = WorkoutPlannerItemContent(dayData.activities, dayData, weight, onDaySelected, typography)
                )
            }

            p1.item {
                CustomizeHeader(
                    plan = dayData,
                    showEmpty = showEmpty,
                    onSave = onSave,
                    onCancel = onCancel,
                    onReset = onReset,
                    typography = typography,
                    isStickyHeader = selectedIndex
                )
            }
        }
        p1.item {
            FoodPlanCategorySection(
                expanded = expanded,
                showEmpty = showEmpty,
                onEdit = onEdit,
                values = values,
                typography = typography,
                onCustomize = onCustomize,
                plan = plan
            )
        }
        p1.item {
            WorkoutPlannerFooter()
        }
    }
}
