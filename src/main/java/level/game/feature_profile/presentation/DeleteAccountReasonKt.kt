/*
 * Shows a delete-account screen with a fixed list of reasons to pick from and a button pinned to
 * the bottom. DeleteAccountReason reads ProfileState and passes its selectedReason down through
 * ReasonLazyList and ReasonPicker to each ReasonOption. A tap on an option travels back up as the
 * reason string given to onEvent. The button either calls navigateToCancelSub or hands the whole
 * state to onEvent, depending on hasRazorpaySubscription. Two effects watch the state: one
 * navigates to onboarding once loggedOut turns true, and the other shows errorMsg as a toast and
 * then blanks it.
 */
package level.game.feature_profile.presentation

import android.widget.Toast
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_profile.events.ProfileState
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelScaffold
import level.game.level_core.constants.Screens
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.BodyStyle
import level.game.level_resources.theme.ButtonStyle
import level.game.level_resources.theme.TitleStyle
import unnamed.LocalLevelContext

/**
 * The screen keeps no selection of its own, because the marked option comes only from
 * state.selectedReason. A tap therefore changes nothing on screen until the onEvent handler
 * updates the state passed back in.
 */
@Composable
fun DeleteAccountReason(onBack:() -> Unit, onEvent: (Any) -> Unit, state: ProfileState, onNavigate:(Any)->Unit, navigateToCancelSub:()->Unit) {
    val levelContext: LevelContext = LocalLevelContext.current
    val typography = MaterialTheme.typography
    var context = LocalContext.current

    // Keyed on loggedOut, this effect restarts whenever that flag changes, but it navigates only
    // when the new value is true.
    LaunchedEffect(key1 = state.loggedOut) {
        if(state.loggedOut){
            onNavigate(Screens.OnboardingParent)
        }
    }
    // Each new non-empty errorMsg shows one short toast, and the message is then blanked directly
    // on the state object. If the key later changes to the empty string, the effect runs but the
    // isNotEmpty check makes it show nothing.
    LaunchedEffect(key1 = state.errorMsg) {
        if(state.errorMsg.isNotEmpty()){
            var msg = state.errorMsg
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            state.errorMsg = ""
        }
    }
    // The Box lets LevelButton sit on top of the scaffold, anchored to the bottom centre rather
    // than inside the column. navigationBarsPadding lifts it clear of the system navigation bar.
    Box(Modifier){
        LevelScaffold(
            containerColor = LevelTheme.colors.background,
            title = {},
            contentColor = LevelTheme.colors.onBackground,
            topBarColor = LevelTheme.colors.background,
            onBack = onBack,
            content = {
                Column(modifier = Modifier.padding(20.dp)) {
                    // onSelect forwards the tapped reason string to onEvent unchanged.
                    ReasonLazyList(
                        typography = typography,
                        selectedReason = state.selectedReason,
                        title = "Delete Account",
                        onSelect = { onEvent(it) }
                    )
                }
            },
            topBarElevation = 0.dp
        )
        LevelButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .align(Alignment.BottomCenter)
                .navigationBarsPadding(),
            // A running subscription is cancelled first; else the account is deleted.
            onClick = {
                if (state.hasRazorpaySubscription) navigateToCancelSub() else onEvent(state)
            },
            containerColor = LevelBrand.primary,
            elevation = 0.dp,
            text = "Delete Account",
            textColor = Color.White,
            isLoading = false,
            textStyle = ButtonStyle,
            border = BorderStroke(0.dp, Color.Transparent)
        )
    }
}

/**
 * Wraps the picker in a LazyColumn holding a single item, so the title and all the options scroll
 * as one block.
 */
@Composable
fun ReasonLazyList(
    typography: Typography,
    selectedReason: String,
    title: String,
    onSelect: (String) -> Unit
) {
    LazyColumn {
        item {
            // The reasons offered (the list ProfileDialogContent's reason item draws).
            ReasonPicker(
                reasons = listOf(
                    "I’ve found other apps to achieve my goals.",
                    "Acme App takes a lot of space in my phone.",
                    "I have Privacy concerns.",
                    "I have a different reason."
                ),
                selectedReason = selectedReason,
                typography = typography,
                onSelect = onSelect
            )
        }
    }
}

@Composable
fun ReasonPicker(
    reasons: List<String>,
    selectedReason: String,
    typography: Typography,
    onSelect: (String) -> Unit
) {
    // The outer column adds 20dp of padding around everything, and the inner column spaces the
    // title and options 10dp apart.
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "Select a reason", color = LevelTheme.colors.onBackground, style = TitleStyle)
            // Each option is marked by plain string equality with selectedReason. If
            // selectedReason matches no entry, no option is marked, and two equal entries would
            // both be marked.
            reasons.forEach { reason ->
                ReasonOption(
                    text = reason,
                    selected = selectedReason == reason,
                    typography = typography,
                    onSelect = onSelect
                )
            }
        }
    }

}

@Composable
fun ReasonOption(
    text: String,
    selected: Boolean,
    typography: Typography,
    onSelect: (String) -> Unit
) {
    // remember keeps one interaction source across recompositions. With indication set to null,
    // taps show no ripple or other visual feedback.
    var interactionSource = remember { MutableInteractionSource() }
    // The size animates toward 13dp when selected and toward 0dp otherwise, so picking this option
    // grows the dot from 0 to 13dp.
    val size by animateDpAsState(
        targetValue = if (selected) 13.dp else 0.dp,
        label = "animate the selectors size"
    )
    // Modifier order matters here. clickable comes first, so the whole 70dp-high, full-width row
    // takes taps. The clip, background and border then share the 15dp rounded shape, and the final
    // 17dp padding insets only the content inside the border.
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onSelect(text) })
            .height(70.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.dp))
            .background(LevelTheme.colors.surface)
            .border(1.5.dp, LevelTheme.colors.outline, RoundedCornerShape(15.dp))
            .padding(17.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 20dp outlined square is the option's selection box; the animated dot is drawn
        // centred inside it.
        Box(
            modifier = Modifier
                .size(20.dp)
                .background(LevelTheme.colors.background)
                .border(1.dp, LevelTheme.colors.outline)) {
            // Selection dot grows from nothing when the option becomes selected
            Box(modifier = Modifier
                .align(Alignment.Center)
                .padding(5.dp)
                .size(size)
                .clip(CircleShape)
                .background(LevelBrand.primary, CircleShape))
        }
        HorizontalSpacer()
        // The explicit 20.sp lineHeight takes precedence over any line height set in BodyStyle.
        Text(text = text, color = LevelTheme.colors.onBackground, lineHeight = 20.sp, style = BodyStyle)
    }
}
