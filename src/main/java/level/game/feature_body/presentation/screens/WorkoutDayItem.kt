/*
 * Draws one workout-plan day in a lazy list through WorkoutDayCard, passing isSelected as the
 * card's missed flag.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.WorkoutDayItem(
    dayData: WorkoutDayData,
    onClick: () -> Unit ,
    isClickable: Boolean,
    isSelected: Boolean,
    typography: Typography
) {
    // A day with zero refresh tokens, or one that is not today, disables refresh.
    val canGenerateOrReplace = dayData.isToday &&
            dayData.canRefresh &&
            dayData.remainingRefreshTokens > 0 && isClickable

    WorkoutDayCard(dayData = dayData, onRefreshClick = onClick, canRefresh = canGenerateOrReplace, missed = isSelected, typography = typography)
}
