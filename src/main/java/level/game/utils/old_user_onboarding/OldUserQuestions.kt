/*
 * Drives a three-stage journey-selection flow: stage 1 lists goals, stage 2 lists the chosen
 * goal's sub-goals under a header, and stage 3 shows a personalising screen with a spinner.
 * JourneyChangeQuestions picks what to draw from its stage argument and reads all selections from
 * HomeScreenState (journeyGoals, selectedGoal, selectedSubGoal). Every pick goes out through one
 * String callback, so the caller owns the selected ids and decides when the stage changes. Goals
 * and sub-goals are matched by id against those state fields, and every lookup falls back to empty
 * text or null when nothing matches.
 */
package level.game.utils.old_user_onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.R
import level.game.event.HomeScreenState
import level.game.level_core.components.ActivityCard
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.QuoteSpacer
import level.game.level_core.components.SectionSpacer
import level.game.level_core.components.TitleDescriptionSpacer
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.Goal
import level.game.level_core.domain.GoalResponse
import level.game.level_core.domain.SubGoal
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.coloredShadow
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.AccentColor
import level.game.level_core.ui.BackgroundColor
import level.game.level_core.ui.CardBackgroundColor
import level.game.level_core.ui.CardBorderColor
import level.game.level_core.ui.GradientEndColor
import level.game.level_core.ui.GradientStartColor
import level.game.level_core.ui.InProgressTagColor
import level.game.level_core.ui.ProgressTrackColor
import level.game.level_core.ui.SecondaryTextColor
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.HeadingTextStyle
import level.game.level_resources.theme.LabelTextStyle
import level.game.level_resources.theme.QuoteTextStyle
import level.game.level_resources.theme.TitleTextStyle
import unnamed.LocalLevelContext

/**
 * Draws one sub-goal row in either of two layouts. Both layouts use the same badge rule on the
 * right of the title. The selected layout has an accent border and glow and shows the description.
 * The unselected layout is a compact bordered card showing only the title and badge, and tapping
 * it reports the sub-goal's id through onSelect.
 */
@Composable
fun SubGoalCard(isSelected: Boolean, goal: SubGoal, onSelect: (String) -> Unit, typography: Typography) {
    // The selected card has no click modifier, so tapping an already selected sub-goal sends no
    // event; a new selection can only come from an unselected card.
    if (isSelected) {
        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .coloredShadow(
                    color = AccentColor,
                    borderRadius = 15.dp,
                    spread = 2f,
                    alpha = 0.8f
                )
                .border(BorderStroke(2.dp, AccentColor), RoundedCornerShape(20.dp))
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(BackgroundColor, RoundedCornerShape(25.dp)), content = {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the text column take the width left in the row, so long
                    // titles wrap instead of pushing the badge off the card.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(5.dp),
                        content = {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = goal.subTitle,
                                    color = Color.White,
                                    style = TitleTextStyle.copy(
                                        fontSize = 16.sp
                                    )
                                )
                                // The badge is chosen in this order: a completed goal shows the
                                // tick, otherwise inProgress == 1 shows the in-progress label,
                                // otherwise a non-empty tag shows the tag. For example, completed
                                // = null, inProgress = 1 and tag = "New" shows the in-progress
                                // label and hides the tag. completed is compared with true, so
                                // null counts as not completed.
                                if(goal.completed == true) {
                                    Image(
                                        painter = painterResource(id = R.drawable.tick_for_snackbar),
                                        contentDescription = "tick for snackbar",
                                        modifier = Modifier.size(20.dp)
                                    )
                                }
                                else {
                                    // Only the exact value 1 counts as in progress; any other
                                    // number falls through to the tag check.
                                    if (goal.inProgress == 1) {
                                        Box(modifier = Modifier
                                            .clip(RoundedCornerShape(6.dp))
                                            .background(InProgressTagColor)
                                            .padding(
                                                horizontal = 10.dp,
                                                vertical = 7.dp
                                            ),
                                            contentAlignment = Alignment.Center,
                                            content = {
                                            Text(
                                                text = "In Progress",
                                                color = Color.Black,
                                                style = LabelTextStyle.copy(
                                                    fontSize = 10.sp
                                                )
                                            )
                                        })
                                    }
                                    else {
                                        // An empty tag draws no badge at all, leaving the title
                                        // alone on the row.
                                        if (goal.tag.isNotEmpty()) {
                                            Box(
                                                modifier = Modifier
                                                    .clip(RoundedCornerShape(6.dp))
                                                    .background(AccentColor)
                                                    .padding(
                                                        horizontal = 10.dp,
                                                        vertical = 7.dp
                                                    ),
                                                contentAlignment = Alignment.Center
                                            ) {
                                                Text(
                                                    text = goal.tag,
                                                    color = Color.White,
                                                    style = LabelTextStyle.copy(
                                                        fontSize = 10.sp
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            TitleDescriptionSpacer()
                            Text(
                                text = goal.subDescription,
                                color = SecondaryTextColor.copy(alpha = 0.7f),
                                lineHeight = 20.sp,
                                style = BodyTextStyle
                            )
                        }
                    )
                }
            })
    } else {
        // The outer Box only adds horizontal margin. The inner Box applies the clickable area
        // after the padding, so the bounce covers the card's inner content area.
        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(15.dp))
                        .background(BackgroundColor)
                        .border(1.5.dp, CardBorderColor, RoundedCornerShape(15.dp))
                        .padding(20.dp)
                        .bounceClick { onSelect(goal.subGoalId) },
                    content = {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = goal.subTitle,
                                color = Color.White,
                                style = TitleTextStyle.copy(
                                    fontSize = 16.sp
                                )
                            )
                            // Same badge order as the selected layout (tick, then in-progress,
                            // then tag), so a card keeps the same badge when it is selected.
                            if(goal.completed == true) {
                                Image(
                                    painter = painterResource(id = R.drawable.tick_for_snackbar),
                                    contentDescription = "tick for snackbar",
                                    modifier = Modifier.size(20.dp)
                                )
                            }
                            else {
                                if (goal.inProgress == 1) {
                                    Box(
                                        modifier = Modifier
                                            .clip(RoundedCornerShape(6.dp))
                                            .background(InProgressTagColor)
                                            .padding(horizontal = 10.dp, vertical = 7.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // The in-progress label text and colour differ from the
                                        // selected layout ("In Progress" in black there).
                                        Text(
                                            text = "IN-PROGRESS",
                                            color = BackgroundColor,
                                            style = LabelTextStyle.copy(fontSize = 10.sp)
                                        )
                                    }
                                } else {
                                    if (goal.tag.isNotEmpty()) {
                                        Box(
                                            modifier = Modifier
                                                .clip(RoundedCornerShape(6.dp))
                                                .background(AccentColor)
                                                .padding(horizontal = 10.dp, vertical = 7.dp),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            Text(
                                                text = goal.tag,
                                                color = Color.White,
                                                style = LabelTextStyle.copy(fontSize = 10.sp)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    })
            })
    }
}


/**
 * Screen host for the flow. The first when draws a stage header and the second draws the stage
 * body, both inside one Column. The back row is drawn after that Column in the same Box, so for
 * stages 1 and 2 it sits on top of the content. onChange is passed to every stage body, and the
 * caller tells events apart by stage and by the string sent.
 */
@Composable
fun JourneyChangeQuestions(eventHelper: EventHelper, stage: Int, typography: Typography, onChange: (String) -> Unit, onBack: () -> Unit, state: HomeScreenState, onNavigate: () -> Unit) {
    // System back goes to onNavigate, the same action as the on-screen back icon, rather than to
    // onBack.
    BackHandler {
        onNavigate()
    }
    // The stage-2 header takes 23% of screen height; for a screen height of 800.dp that is 184.dp,
    // and the fade overlay below covers its bottom 92.dp.
    val headerHeight = LocalLevelContext.current.screenHeight * 0.23f
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundColor),
        content = {
            Column(
                modifier = Modifier.padding(top = if (stage == 1) 80.dp else 0.dp),
                content = {
                    when (stage) {
                        // Stage 1 adds an 80.dp top padding (set on the Column above) plus
                        // status-bar space, which leaves room for the overlaid back button and
                        // title row.
                        1 -> {
                            Spacer(modifier = Modifier.statusBarsPadding())
                            Text(
                                text = "Select what matters most to you so we can personalize your experience.",
                                color = SecondaryTextColor.copy(alpha = 0.6f),
                                style = BodyTextStyle,
                                textAlign = TextAlign.Center,
                                lineHeight = 18.sp,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp)
                            )
                        }
                        // Stage 2 has no top padding, so the header image runs to the top edge
                        // under the back button. The image, title and description all come from
                        // the goal whose goalId equals selectedGoal. With no match, no image is
                        // drawn, the title falls back to "Personal Growth" and the description is
                        // empty.
                        2 -> {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(headerHeight),
                                contentAlignment = Alignment.BottomCenter,
                                content = {
                                    val goal = state.journeyGoals
                                    val selectedGoal = state.selectedGoal
                                    val imageUrl = goal?.data?.find { it.goalId == selectedGoal }?.thumbnailUrl
                                    imageUrl?.let {
                                        // The image gets the full screen width and the header
                                        // height so it fills the header box; the gradient and text
                                        // drawn after it are layered on top.
                                        it.loadImageForThisUrl(
                                            Modifier.clip(RoundedCornerShape(0.dp)),
                                            LocalLevelContext.current.screenWidth,
                                            headerHeight
                                        )
                                    }
                                    // Fades the header image into the screen background
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(headerHeight / 2)
                                            .background(brush = Brush.verticalGradient(listOf(Color.Transparent, BackgroundColor)))
                                    )
                                    Column(content = {
                                        Text(
                                            text = goal?.data?.find {
                                                // This repeats the same id lookup used for the
                                                // image, so title, description and image always
                                                // describe the same goal.
                                                it.goalId == selectedGoal
                                            }?.title ?: "Personal Growth",
                                            style = HeadingTextStyle,
                                            color = Color.White,
                                            textAlign = TextAlign.Center,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 20.dp)
                                        )
                                        SectionSpacer()
                                        Text(
                                            text = goal?.data?.find {
                                                it.goalId == selectedGoal
                                            }?.description ?: "",
                                            style = BodyTextStyle,
                                            color = SecondaryTextColor.copy(alpha = 0.6f),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 20.dp),
                                            textAlign = TextAlign.Center,
                                            lineHeight = 18.sp
                                        )
                                    })
                                })
                        }
                        else -> {}
                    }
                    when (stage) {
                        // Stage 1 draws the goal list only once journeyGoals has loaded; while it
                        // is null the screen shows just the header text and back row.
                        1 -> {
                            val journeyGoals = state.journeyGoals
                            if (journeyGoals != null) {
                                // A missing selection is passed on as an empty string.
                                GoalList(state.selectedGoal ?: "", onChange, journeyGoals)
                            }
                        }
                        2 -> {
                            LaunchedEffect(Unit) {
                            }
                            // Resolves the selected goal from state; it is null when goals have
                            // not loaded or no id matches.
                            val goal = state.journeyGoals?.data?.find { it.goalId == state.selectedGoal }
                            // GoalDetails draws nothing for a null goal, so in that case stage 2
                            // shows only the header with its fallback title.
                            GoalDetails(typography, onChange, state.selectedSubGoal ?: "", goal)
                        }
                        // Stage 3 has no back row, because the row below is drawn only for stage
                        // <= 2.
                        3 -> {
                            LaunchedEffect(Unit) {
                            }
                            // The personalise screen reads the selected goal and sub-goal from the
                            // same state, so both ids must already be set by stages 1 and 2 for it
                            // to show real text.
                            OnboardingPersonaliseScreen(onChange, state, { onBack() })
                        }
                        else -> {}
                    }
                }
            )
            if (stage <= 2) {
                // Shared top bar for stages 1 and 2. The semi-transparent circle behind the icon
                // keeps it visible over the stage-2 header image.
                Row(
                    modifier = Modifier
                        .statusBarsPadding()
                        .padding(
                            start = 20.dp,
                            top = 20.dp,
                            end = 20.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        Box(
                            modifier = Modifier
                                .background(
                                    BackgroundColor.copy(alpha = 0.6f),
                                    CircleShape
                                )
                                .padding(10.dp),
                            content = {
                                Icon(
                                    painter = painterResource(id = R.drawable.navigate_back),
                                    contentDescription = "navigate_back",
                                    modifier = Modifier
                                        .size(16.dp)
                                        .bounceClick {
                                            // The icon uses the same onNavigate action as the
                                            // system back handler.
                                            onNavigate()
                                        },
                                    tint = Color.White
                                )
                            })
                        if (stage == 1) {
                            // Only stage 1 shows the title next to the back button, because stage
                            // 2 shows the goal title in its header instead.
                            HorizontalSpacer()
                            Text(
                                text = "Pick a Focus for Your Journey",
                                color = Color.White,
                                style = HeadingTextStyle
                            )
                        }

                    })
            }
        })
}

/**
 * Lists a goal's sub-goals as SubGoalCards with a fixed "Start Journey" button over the bottom. A
 * card tap and the button both call the same onSelect, so the caller sees only a sub-goal id
 * either way.
 */
@Composable
fun GoalDetails(typography: Typography, onSelect: (String) -> Unit, selectedId: String, goal: Goal?) {
    // Returns before drawing anything when no goal is given.
    if(goal == null) return
    Box(modifier = Modifier.fillMaxSize(), content = {
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, content = {
            Box(content = {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(20.dp), content = {
                    goal.subGoals?.forEach {
                        // A card counts as selected when its id equals selectedId; with selectedId
                        // empty, no card is selected unless a sub-goal has an empty id.
                        item { SubGoalCard(isSelected = it.subGoalId == selectedId, goal = it, onSelect = {
                            onSelect(it)
                        }, typography) }
                    }
                })
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(brush = Brush.verticalGradient(listOf(BackgroundColor, BackgroundColor, Color.Transparent))))
            })
        })
        Box(
            modifier = Modifier
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            BackgroundColor,
                            BackgroundColor,
                            BackgroundColor,
                            BackgroundColor,
                            BackgroundColor,
                            BackgroundColor
                        )
                    )
                )
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(20.dp),
            content = {
                LevelButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(if (selectedId.isNotEmpty()) 1.0f else .5f),
                    onClick = {
                        onSelect(selectedId)
                    },
                    color = AccentColor,
                    text = "Start Journey",
                    textStyle = TitleTextStyle.copy(fontSize = 14.sp),
                    border = BorderStroke(0.dp, Color.Transparent)
                )
            })
    })
}


/**
 * Shows every goal in the response as a vertical activity card, with gradient strips at the top
 * and bottom so the list fades under the screen edges. Tapping a card reports that goal's goalId
 * through onSelect.
 */
@Composable
fun GoalList(selectedId: String, onSelect: (String) -> Unit, response: GoalResponse) {
    val context = LocalLevelContext.current
    // Every card gets the same width, derived from the screen width for the vertical card type.
    val width = context.screenWidth.getWidthFor(ActivityCardType.VERTICAL_CARD)
    Box(modifier = Modifier.fillMaxSize(), content = {
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp), content = {
            Box(content = {
                LazyColumn(horizontalAlignment = Alignment.CenterHorizontally, content =
                {
                    response.data?.forEach {
                        item {
                            // Missing thumbnail, title or description are passed as empty strings,
                            // so goals with null fields still render a card.
                            ActivityCard(0, it.thumbnailUrl ?: "", width, it.title ?: "", it.description ?: "", "", { onSelect(it.goalId) })
                        }
                    }
                })
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(brush = Brush.verticalGradient(listOf(BackgroundColor, Color.Transparent))))
            })
        })
        Box(modifier = Modifier
            .height(40.dp)
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        BackgroundColor,
                        BackgroundColor,
                        BackgroundColor,
                        BackgroundColor
                    )
                )
            )
            .align(Alignment.BottomCenter)
            .navigationBarsPadding()
            .padding(20.dp))
    })
}


/**
 * Stage-3 screen: it shows the chosen sub-goal's description as a quote and a card for it, plus a
 * spinner and message at the bottom. It only reads state. Apart from the empty event it sends on
 * entry, it sends nothing and does not navigate by itself.
 */
@Composable
fun OnboardingPersonaliseScreen(onEvent: (String) -> Unit, state: HomeScreenState, navigateToHome: () -> Unit) {
    val response = state.journeyGoals
    val selectedGoal = state.selectedGoal
    // Looks up the goal by selectedGoal, then looks for the sub-goal inside that goal only. A
    // sub-goal id that belongs to a different goal therefore yields null.
    val goal = response?.data?.find { it.goalId == selectedGoal }
    val subGoal = goal?.subGoals?.find { it.subGoalId == state.selectedSubGoal }
    // Keyed on Unit, this sends one empty-string event when the screen first enters composition
    // and does not repeat on recomposition. The caller can use it to start whatever follows this
    // screen.
    LaunchedEffect(Unit) {
        onEvent("")
    }
    // The gradient background fills the whole screen. The centred column and the bottom spinner
    // column are both placed inside this Box, so they overlap on small screens instead of
    // stacking.
    Box(modifier =
    Modifier
        .fillMaxSize()
        .background(Brush.verticalGradient(listOf(GradientStartColor, GradientEndColor)))
        .navigationBarsPadding(), content = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
            Text(text = "\u201c ${subGoal?.subDescription ?: ""} \u201d",
                textAlign = TextAlign.Center,
                fontStyle = FontStyle.Italic,
                color = Color.White,
                style = QuoteTextStyle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp))
            QuoteSpacer()
            ActivityCard(
                0,
                goal?.thumbnailUrl ?: "",
                LocalLevelContext.current.screenWidth * 0.5f,
                subGoal?.subTitle ?: "",
                "",
                "",
                {
                },
                CardBackgroundColor,
                Color.White.copy(alpha = 0.2f))
            }
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 40.dp)
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
            CircularProgressIndicator(
                modifier = Modifier.size(50.dp),
                color = Color.White.copy(alpha = 0.26f),
                strokeWidth = 7.dp,
                trackColor = ProgressTrackColor.copy(alpha = 0.26f),
                strokeCap = StrokeCap.Round
            )
            SectionSpacer()
            Text(
                text = "We are setting up your personalized journey",
                color = Color.White.copy(alpha = 0.5f),
                style = BodyTextStyle,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        })
    })
}
