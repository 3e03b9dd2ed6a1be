/*
 * Lays out the profile editor as one lazy list item: picture section, detail fields, a spacer and
 * the gender selector in a top-start column on the screen background. analytics only decides
 * whether anything is drawn. All shown content comes from state.userDetails and the validity flags
 * in state. onSelect is shared by the picture, details and gender sections, while onEvent goes
 * only to the details and onClose only to the picture section.
 */
package level.game.feature_profile.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import level.game.feature_profile.events.ProfileEvents
import level.game.feature_profile.events.ProfileState
import level.game.level_core.components.loadVSpace
import level.game.level_core.domain.ProfileAnalyticsResponse
import level.game.level_core.ui.LevelColors

@Composable
fun LazyItemScope.ProfileStatsItem(
    analytics: ProfileAnalyticsResponse,
    colors: LevelColors,
    widthDp: Float,
    heightDp: Float,
    state: ProfileState,
    typography: Typography,
    onSelect: (AppTheme) -> Unit,
    onClose: () -> Unit,
    onEvent: (ProfileEvents) -> Unit
){
    // A null userData emits nothing, so the item takes no space in the list.
    if (analytics.userData!=null){
        Box(modifier = WindowInsetsPadding_androidKt.a(
                WindowInsetsPadding_androidKt.b(
                    Modifier
                        .fillMaxWidth()
                        .background(colors.screenBackground, RectangleShape)
                )
            ),
            contentAlignment = Alignment.TopStart) {
            // The picture area is 45% of the given width and 30% of the given height. For example,
            // 400 by 800 gives 180 by 240.
            val pfWidth = widthDp * 0.45f
            val pfHeight = heightDp*0.30f
            Column(modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                ProfilePictureSection(
                    pfHeight = pfHeight,
                    pfWidth = pfWidth,
                    userProfile = state.userDetails,
                    typography = typography,
                    onSelect = onSelect,
                    onClose = onClose,
                    state=state
                )
                // The name, phone and email validity flags are passed through from state
                // unchanged; this item does no validation itself.
                ProfileDetailsContent(
                    userDetails = state.userDetails,
                    typography = typography,
                    onSelect = onSelect,
                    onEvent = onEvent,
                    isNameValid = state.isNameValid,
                    isPhoneValid = state.isPhoneValid,
                    isEmailValid = state.isEmailValid
                )
                loadVSpace()
                // The gender selector takes its arguments by position: typography, onSelect, then
                // userDetails.
                GenderSelector(typography, onSelect, state.userDetails)
            }

        }
    }

}
