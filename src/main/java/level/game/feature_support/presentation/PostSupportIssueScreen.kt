/*
 * Builds a support-issue form in Compose: a scaffolded screen with a title bar, intro text, a
 * multi-line description field, an attachment picker, removable image thumbnails and a submit
 * button. Neither composable keeps form data of its own; everything shown comes from SupportState,
 * and every change leaves as a callback or a SupportEvents value. A picked image travels from the
 * attachment row to the launcher, then to an UploadImage event, and back as an entry in
 * state.imagesWithUrl, whose ids become the thumbnails. Typed text and submission go out through
 * onDescriptionChange and onSubmitClicked.
 */
package level.game.feature_support.presentation

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import level.game.feature_support.events.SupportEvents
import level.game.feature_support.events.SupportState
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.LevelTextField
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.clearFocusOnKeyboardDismiss
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.bodyMedium

/**
 * Outer screen that wires state and callbacks into ReportBugScreen. The description parameter is
 * the intro text shown above the field, while the typed report lives in
 * state.currentReportDescription.
 */
@Composable
fun PostSupportIssueScreen(
    eventHelper: EventHelper,
    navHostController: NavHostController,
    title: String,
    description: String,
    textFieldHint: String,
    textFieldTitle: String,
    onSubmitClicked: () -> Unit,
    onDescriptionChange: (String) -> Unit,
    state: SupportState,
    onEvent: (SupportEvents) -> Unit,
    onBack: () -> Unit
) {
    // The system back gesture is routed to the same onBack that the scaffold's back action calls,
    // so both exits behave the same way.
    BackHandler {
        onBack()
    }
    val typography = MaterialTheme.typography
    val context = LocalContext.current
    val colorEntry = LevelTheme.colors

    // The photo picker returns null when the user cancels, so only a real selection is sent on as
    // UploadImage. The current context goes with it for the handler to use.
    val imagePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()) { uri ->
           uri?.let { onEvent(SupportEvents.UploadImage(it, context)) }
    }

    // The horizontal padding is set to zero here because ReportBugScreen applies its own 16 dp
    // padding on every side.
    LevelScaffold(
        backgroundColor = colorEntry.background,
        topBar = {
            Text(text = title, color = colorEntry.primaryText)
        },
        contentColor = colorEntry.primaryText,
        topBarColor = colorEntry.background,
        onBack = { onBack() },
        content = {
            ReportBugScreen(
                description = description,
                onSubmitClicked = onSubmitClicked,
                onDescriptionChange = onDescriptionChange,
                state = state,
                textFieldTitle = textFieldTitle,
                textFieldHint = textFieldHint,
                imagePickerLauncher = imagePickerLauncher,
                imageList = state.imagesWithUrl.map { it.id },
                onEvent = onEvent,
                typography = typography
            )
        },
        horizontalPadding = 0.dp
    )
}

/**
 * Stateless body of the form. imageList is passed in separately, although the caller takes it from
 * state.imagesWithUrl (the picked images' uris).
 */
@Composable
fun ReportBugScreen(
    description: String,
    onSubmitClicked: () -> Unit,
    onDescriptionChange: (String) -> Unit,
    state: SupportState,
    textFieldTitle: String,
    textFieldHint: String,
    imagePickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    imageList: List<String>,
    onEvent: (SupportEvents) -> Unit,
    typography: Typography
) {
    val colorEntry = LevelTheme.colors
    // Children are centred horizontally by default, so the title text and the description text
    // each set their own start alignment to stay left-aligned.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            color = colorEntry.primaryText,
            fontSize = 16.sp,
            letterSpacing = 0.7.sp,
            textAlign = TextAlign.Start,
            lineHeight = 21.sp,
            style = bodySmall
        )

        Spacer(modifier = Modifier.height(30.dp))

        // Modifier.align(Alignment.Start) overrides the column's centring for this text alone. The
        // intro text above gets the same effect through fillMaxWidth with TextAlign.Start.
        Text(
            text = textFieldTitle,
            modifier = Modifier.align(Alignment.Start),
            color = colorEntry.primaryText,
            fontSize = 16.sp,
            letterSpacing = 0.7.sp,
            style = bodyLarge
        )

        Spacer(modifier = Modifier.height(16.dp))
        // The container uses surface in both focus states, so the field's background does not
        // change on focus. Transparent indicator colours hide the underline in both states.
        val textFieldColors = TextFieldDefaults.colors(
            focusedTextColor = colorEntry.primaryText,
            unfocusedTextColor = colorEntry.primaryText,
            focusedContainerColor = colorEntry.surface,
            unfocusedContainerColor = colorEntry.surface,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
        // The field shows state.currentReportDescription, not the description parameter, which is the
        // intro text above. Typing only appears once onDescriptionChange feeds the text back into
        // state.
        LevelTextField(
            keyboardOptions = keyboardOptions,
            modifier = Modifier
                .clearFocusOnKeyboardDismiss()
                .height(300.dp)
                .fillMaxWidth(),
            state.currentReportDescription,
            onValueChange = { updatedText -> onDescriptionChange(updatedText) },
            label = {
                Text(text = textFieldHint, color = colorEntry.primaryText)
            },
            isError = false,
            singleLine = false,
            colors = textFieldColors
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The modifier order matters here. The 17 dp clip comes first, so the rectangular
        // background and the click ripple are both cut to the rounded shape. With a 50 dp height,
        // a 17 dp radius leaves the ends rounded but not fully semicircular.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(17.dp))
                .fillMaxWidth()
                .height(50.dp)
                .background(
                    shape = RectangleShape,
                    color = colorEntry.surface
                )
                .clickable {
                    // Launch the image picker
                    imagePickerLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            // The Row fills the whole clickable box, so a tap anywhere on the 50 dp bar opens the
            // picker. Each child centres itself vertically through its own align.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 20.dp)
            ) {
                // Attachment icon
                Image(
                    painter = painterResource(2131231298),
                    contentDescription = "attachment",
                    modifier = Modifier
                        .size(25.dp)
                        .align(Alignment.CenterVertically)
                )
                Text(
                    text = "Add attachment",
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .align(Alignment.CenterVertically),
                    color = colorEntry.primaryText,
                    letterSpacing = 0.6.sp,
                    style = bodyLarge
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // An empty list skips the LazyColumn entirely, but the 12 dp spacer above is still laid
        // out.
        if (imageList.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // No key is given, so items are tracked by position. Each entry is the id string
                // mapped from state.imagesWithUrl and is drawn as a 100 dp square tile.
                items(imageList) { item ->
                    Box(
                        modifier = Modifier
                            .size(100.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(colorEntry.surface, RectangleShape)
                    ) {
                        item.loadImageForThisUrl(height = 95.dp, width = 160.dp)
                        // The close icon is pinned to the tile's top-end corner with a white tint.
                        // Tapping it sends the tile's own id string as RemoveImage, so removal
                        // matches by that id.
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = "Remove Image",
                            modifier = Modifier
                                .size(20.dp)
                                .align(Alignment.TopEnd)
                                .clickable {
                                    onEvent(SupportEvents.RemoveImage(item))
                                },
                            tint = Color.White
                        )
                    }
                }
            }
        }

        // Because the column fills the screen, this weighted spacer takes whatever height is left
        // after the other children and pushes the button to the bottom. If nothing is left, it
        // shrinks to zero.
        Spacer(modifier = Modifier.weight(1f))
        // Enablement comes entirely from state.isSubmitBtnActive. navigationBarsPadding keeps the
        // button above the system navigation bar.
        LevelButton(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .height(50.dp),
            onClick = { onSubmitClicked() },
            backgroundColor = LevelBrand.primary,
            text = "Submit",
            enabled = state.isSubmitBtnActive,
            textStyle = bodyMedium,
            border = BorderStroke(0.dp, Color.Transparent)
        )
        // This spacer adds a 10 dp gap below the button, on top of the navigation bar inset
        // already applied to the button.
        Spacer(modifier = Modifier.height(10.dp))

    }

}
