/*
 * Draws the journal step shown after an activity: a full-screen background, a greeting, the
 * current prompt, a multi-line text field and bottom controls. JournalPostActivityScreen holds no
 * state of its own. It reads everything from PostActivityState and promptText and reports each tap
 * or edit through the callbacks it receives, so the caller owns every change. The bottom area
 * switches between ConfirmButton and JournalPostActivityButton on isRecordAndSaveOptionVisible,
 * and both stay hidden until canShowJournalPostActivity is true. A back press first leaves edit
 * mode when the entry is editable.
 */
package level.game.feature_post_activity.presentation

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import level.game.R
import level.game.level_core.components.AudioRecordAnimation
import level.game.level_core.components.LevelButton
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.SpacerBlock
import level.game.level_core.components.StyledValueTextField
import level.game.level_core.data.EventHelper
import level.game.level_core.data.rememberPermissionHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.lightTextColor
import level.game.level_core.ui.overlayColor
import level.game.level_resources.theme.body
import level.game.level_resources.theme.journalTextStyle
import level.game.level_resources.theme.titleSmall

import unnamed.LocalLevelContext

/**
 * Renders from state and promptText only. Edits, prompt changes, the text field's enable action,
 * the confirm tap, Done and back each go straight to their own callback instead of being handled
 * here.
 */
@Composable
fun JournalPostActivityScreen(
    state: PostActivityState,
    onEditAnswer: (String) -> Unit,
    viewModel: PostActivityViewModel,
    onDoneClicked: () -> Unit,
    eventHelper: EventHelper,
    onChangePromptClicked: () -> Unit,
    promptText: String,
    onRecordClick: () -> Unit,
    onPositiveRecordClick: () -> Unit,
    showRecordAndSave: () -> Unit,
    onSaveActivity: () -> Unit,
    editState: () -> Unit,
    onBack: () -> Unit
) {

    // System back takes two steps while editing. The first press calls editState and leaves the
    // screen open, and onBack runs only when isEditable is false. The close icon in the header
    // skips this check and always calls onBack.
    BackHandler {
        if (state.isEditable) editState() else onBack()
    }


    val context = LocalContext.current
    val levelContext = LocalLevelContext.current
    // emotionTextColor holds the whole MaterialTheme Typography object, and it is passed to the
    // text field as its textStyle.
    val emotionTextColor =   MaterialTheme.typography
    val permissions = listOf(
        Manifest.permission.RECORD_AUDIO,
    )
    // Once RECORD_AUDIO is granted, the helper calls onRecordClick. The denied and rationale cases
    // do nothing.
    val permissionHelper = rememberPermissionHelper(
        permissions = permissions,
        onPermissionGranted = { onRecordClick() },
        onPermissionDenied = {  },
        onShouldShowRationale = {  }
    )


    // Box stacks its children, so the cropped background image is drawn first and the content
    // column is laid over it.
    Box(modifier = Modifier.fillMaxSize()) {
        // Full background image
        Image(
            painter = painterResource(id = R.drawable.background_async),
            contentDescription = "Blurred Background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,

        )

        // statusBarsPadding here and navigationBarsPadding on the inner Box keep the content clear
        // of the system bars at the top and bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
            ,
            verticalArrangement = Arrangement.Top,

            ) {


            Box(
                modifier = Modifier.fillMaxSize().navigationBarsPadding()
                ) {

                Column(
                    modifier = Modifier.fillMaxSize().padding(top = 20.dp, start = 20.dp, end = 20.dp)
                        .align(Alignment.TopCenter),
                    verticalArrangement = Arrangement.Top,

                    ) {

                    Spacer(modifier = Modifier.height(70.dp))
                    // The greeting uses the first space-separated word of userName, so "Ana Lopez"
                    // gives "Hi Ana,". An empty name, or one that starts with a space, gives an
                    // empty first word and shows "Hi ,".
                    Row(modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Focus Icon
                        Image(
                            painter = painterResource(id = R.drawable.ic_focus_mode),
                            contentDescription = "",
                            modifier = Modifier.width(40.dp).align(Alignment.Top),
                            contentScale = ContentScale.FillWidth
                        )

// Greeting Text
                        Text(
                            text = "Hi ${state.userName.split(" ").first()},",
                            color =  lightTextColor.copy(alpha = 0.7f),
                            lineHeight = 22.sp,
                            modifier = Modifier.padding(horizontal = 10.dp),
                            style = body.copy(fontSize = 22.sp)
                        )

                        // The weighted Spacer takes all leftover width, which pushes the close
                        // button to the right end of the row.
                        Spacer(modifier = Modifier.weight(1f))

                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .background(overlayColor.copy(alpha = 0.5f), CircleShape)
                                .clip(CircleShape)
                                .shadow(30.dp, CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                        // padding comes before bounceClick, so only the 20dp icon responds to taps
                        // and the outer 10dp ring of the 40dp circle does not.
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = "close",
                            modifier = Modifier.padding(10.dp).bounceClick {  onBack()  }.size(20.dp),
                            tint = Color.White,
                            )
                        }


                    }
                    SmallSpacer()


                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = promptText,
                        textAlign = TextAlign.Start,
                        color = Color.White,
                        lineHeight = 30.sp,
                        style = body.copy(fontSize = 22.sp)
                    )


                    SmallSpacer()
                    // The whole row, icon and label together, is the tap target for
                    // onChangePromptClicked.
                    Row(
                        modifier = Modifier.clickable {  onChangePromptClicked()  },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                            Icon(
                                modifier = Modifier.size(24.dp).align(Alignment.Top),
                                painter = painterResource(R.drawable.ic_loop),
                                contentDescription = "",
                                tint = lightTextColor.copy(alpha = 0.7f)

                            )

                        Text(
                            modifier = Modifier.padding(horizontal = 12.dp),
                            text = "Change Prompt",
                            color = lightTextColor.copy(alpha = 0.7f),
                            style = titleSmall
                        )


                    }
                        SmallSpacer2()


                    // weight(1f) gives this box all the height the column's other children leave.
                    // The text field therefore grows or shrinks with the screen, while the header
                    // and bottom controls keep their own size.
                    Box (modifier = Modifier.padding(vertical = 10.dp).weight(1f).fillMaxSize()
                    ){


                        val data = state.diaryDetailData
                        // The shown text is the stored diary body, or empty without edit data,
                        // followed by ongoingText. For example, "Slept well." plus " Felt
                        // rested." shows "Slept well. Felt rested."
                        val text: String = (data?.diaryBody ?:  "") + state.ongoingText
                        // Each change reported by the field is passed on unchanged to
                        // onEditAnswer. state.isEditable drives the field's editing flag, and its
                        // enable action calls showRecordAndSave.
                        StyledValueTextField(
                            value =  text,
                            onValueChanged = { onEditAnswer(it) },
                            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                            placeHolderText = "Write your thoughts...",
                            onEnableClicked = { showRecordAndSave() },
                            isEditing = state.isEditable,
                            lines = 20,
                            style =  journalTextStyle.copy(
                                color = Color.White,
                                fontSize = 16.sp,
                                letterSpacing = 1.sp,
                                lineHeight = 20.sp
                            ),
                            textStyle = emotionTextColor,
                            textColor = Color.White
                            )
                    }


                    // Recording and save controls at the bottom
                    Box(
                        modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // No bottom controls are shown until canShowJournalPostActivity is set.
                        if (state.canShowJournalPostActivity) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Bottom
                            ) {

                                // The two blocks are mutually exclusive by isRecordAndSaveOptionVisible. During
                                // the fade, the exiting one stays composed until its animation
                                // ends, so both briefly take space in the column.
                                AnimatedVisibility(visible = state.isRecordAndSaveOptionVisible, enter = fadeIn(), exit = fadeOut()
                                ) {
                                    // A tap on the round confirm icon inside calls
                                    // onPositiveRecordClick.
                                    ConfirmButton(onPositiveClicked = onPositiveRecordClick)
                                }
                                AnimatedVisibility(visible = !state.isRecordAndSaveOptionVisible, enter = fadeIn(), exit = fadeOut()
                                ) {
                                    JournalPostActivityButton(onDoneClicked)
                                }
                            }
                        }
                    }
                    SmallSpacer2()
                }
            }

        }


    }

}

/**
 * Draws a 50dp dark pill with three animated recording bars between two spacer blocks and a round
 * confirm icon on the right. Only the icon reacts to taps, and it calls onPositiveClicked.
 */
@Composable
fun ConfirmButton(
    onPositiveClicked: () -> Unit
) {
    // RoundedCornerShape(30) is a percentage of the shorter side, so at the 50dp height each
    // corner has a 15dp radius and the bar reads as a pill.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clip(RoundedCornerShape(30))
            .background(Color(0xFF322A3B))
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SpacerBlock()
            Row(
                modifier = Modifier.fillMaxWidth().weight(1f),
                horizontalArrangement = Arrangement.Center
            ) {
                // Each bar takes an equal share of the middle row through weight(1f). scale then
                // stretches its drawing 1.6 times wide without changing its measured size, so
                // neighbouring bars can draw into each other's space. The three bars differ only
                // in their second argument.
                AudioRecordAnimation(
                    modifier = Modifier.weight(1f).scale(scaleX = 1.6f, scaleY = 1f), 1f
                )

                AudioRecordAnimation(
                    modifier = Modifier.weight(1f).scale(scaleX = 1.6f, scaleY = 1f),1.2f
                )


                AudioRecordAnimation(
                    modifier = Modifier.weight(1f).scale(scaleX = 1.6f, scaleY = 1f),
                    .8f
                )
            }
            SpacerBlock()
            // clip comes before clickable, so the press ripple stays inside the circle.
            // fillMaxHeight with 8dp padding on each side makes the icon 34dp high inside the 50dp
            // bar, because the outer Box pads only horizontally.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(8.dp)
                    .clip(CircleShape)
                    .clickable { onPositiveClicked() },
                contentAlignment = Alignment.Center

            ) {
                Image(
                    painter = painterResource(R.drawable.ic_posat_confirmation),
                    contentDescription = "Confirm",
                    modifier = Modifier.fillMaxHeight()
                )
            }
        }
    }
}

/**
 * The journal's Done button (shown while the record-and-save options are hidden); a tap runs onClick.
 */
@Composable
fun JournalPostActivityButton(onClick: () -> Unit) {
    // The button spans the full width, matching the ConfirmButton it swaps places with in the
    // bottom area.
    LevelButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
        text = "Done",
        textColor = Color.White
    )
}
