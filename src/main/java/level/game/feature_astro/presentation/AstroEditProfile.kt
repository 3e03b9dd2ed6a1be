/*
 * Edits the birth date, time and place used for an astro reading, then reloads the reading and
 * moves on to the profile screen. AstroEditProfile keeps unsaved edits in local state that
 * override the values in AstroState. It shows them through ProfileContent and opens
 * AstroEditDialog as a bottom sheet over a tap-to-dismiss scrim, for one EditType at a time. The
 * sheet gets a value from BirthDatePicker, BirthTimePicker or AstroEditLocationPicker; the last
 * one queries Places autocomplete and then fetches the chosen place's coordinates. Nothing reaches
 * onEvent until Update is pressed. Then the edits and a save are sent, and the screen swaps to a
 * loader that requests fresh data and navigates once both report and profile data are present.
 */
package level.game.feature_astro.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Icon
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.activity.compose.BackHandler

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest

import java.time.LocalDate

import level.game.feature_astro.R
import level.game.feature_astro.events.AstroEvents
import level.game.feature_astro.events.AstroState
import level.game.level_core.components.LevelDatePicker
import level.game.level_core.components.DialogBottomSpacer
import level.game.level_core.components.ItemSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.NameSpacer
import level.game.level_core.components.SectionSpacer
import level.game.level_core.components.LevelTimePicker
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.extensions.parseAndFormatDate
import level.game.level_core.ui.avatarBackground
import level.game.level_core.ui.buttonBackground
import level.game.level_core.ui.iconTint
import level.game.level_core.ui.pickerHighlight
import level.game.level_core.ui.primaryText
import level.game.level_core.ui.screenBackground
import level.game.level_core.ui.sheetBackground
import level.game.level_resources.theme.bodyStyle
import level.game.level_resources.theme.captionStyle
import level.game.level_resources.theme.labelStyle
import level.game.level_resources.theme.titleStyle

import unnamed.LocalLevelContext

// ─────────────────────────────────────────────
// Edit Type
// ─────────────────────────────────────────────
enum class EditType { BIRTH_DATE, BIRTH_TIME, BIRTH_PLACE }

// ─────────────────────────────────────────────
// Main composable
// ─────────────────────────────────────────────
@Composable
fun AstroEditProfile(
    eventHelper: EventHelper,
    state: AstroState,
    onEvent: (AstroEvents) -> Unit,
    onBack: () -> Unit,
    navigateToProfile: () -> Unit
) {
    // Held with remember, not rememberSaveable, so the open sheet, the pending edits and the
    // chosen coordinates are lost if the activity is recreated.
    var showEditDialog by remember { mutableStateOf(false) }
    // Which field the sheet edits; the sheet draws nothing while this is null.
    var editType by remember { mutableStateOf<EditType?>(null) }
    var showLoader by remember { mutableStateOf(false) }
    // A null edit means the field is untouched: the stored value from state is shown, and nothing
    // is sent for that field on Update.
    var editBirthDate by remember { mutableStateOf<String?>(null) }
    var editBirthTime by remember { mutableStateOf<String?>(null) }
    var editPlaceOfBirth by remember { mutableStateOf<String?>(null) }
    // Coordinates of the last saved place edit. They are sent only together with a place edit, so
    // these 0f defaults never go out on their own.
    var latitude by remember { mutableFloatStateOf(0f) }
    var longitude by remember { mutableFloatStateOf(0f) }

    // Edited values take precedence over the stored profile
    val currentBirthDate = editBirthDate ?: state.birthday
    val currentBirthTime = editBirthTime ?: state.birthTime
    val currentPlaceOfBirth = editPlaceOfBirth ?: state.birthPlace
    // Passed to both the profile rows and the sheet, so an edit shows at once, before anything is
    // saved. Example: editBirthTime "9:05 PM" over a stored "7:30 AM" shows "9:05 PM" in the row
    // and starts the time picker from it.
    val updatedState = state.copy(
        birthday = currentBirthDate,
        birthTime = currentBirthTime,
        birthPlace = currentPlaceOfBirth
    )

    // Registered for the whole screen, so system back calls onBack both in the edit view and in
    // the loader.
    BackHandler { onBack() }

    // Loader while the profile is refreshed, otherwise the editable profile
    Box(modifier = Modifier.fillMaxSize()) {
        // Nothing here sets showLoader back to false, so once Update is pressed the edit UI does
        // not come back. The loader's retry leaves through onBack instead.
        if (showLoader) {
            // Load the data needed for astro reading before navigating
            LaunchedEffect(Unit) {
                // Keyed on Unit, so the three loads are sent once, when the loader enters
                // composition, and not on every recomposition.
                onEvent(AstroEvents.LoadData)
                onEvent(AstroEvents.LoadUserData)
                onEvent(AstroEvents.LoadReportList)
            }

            // Navigate to profile once the astro data is available
            LaunchedEffect(state.astroReportData, state.astroProfileData) {
                // Runs on entry and whenever either value changes. If both are already non-null
                // when the loader appears, it navigates on its first run without waiting for the
                // reload.
                if (state.astroReportData != null && state.astroProfileData != null) {
                    navigateToProfile()
                }
            }

            // Retry leaves the screen instead of repeating the loads.
            AstroBackgroundLoader(state = state, onRetryClick = onBack)
        } else {
            // Normal edit profile content
            LevelScaffold(
                backgroundColor = screenBackground,
                title = { Text(text = "Edit Profile", color = Color.White, style = titleStyle) },
                titleColor = Color.White,
                topBarColor = screenBackground,
                onBackClick = onBack,
                content = {
                    ProfileContent(
                        eventHelper = eventHelper,
                        state = updatedState,
                        onEvent = onEvent,
                        onEditClick = { type ->
                            editType = type
                            showEditDialog = true
                        },
                        onContinue = {
                            // Edited values go to state and are saved on the user before the
                            // loader reloads the profile.
                            editBirthDate?.let { onEvent(AstroEvents.OnBirthdayChange(it)) }
                            editBirthTime?.let { onEvent(AstroEvents.OnBirthTimeChange(it)) }
                            editPlaceOfBirth?.let { onEvent(AstroEvents.OnBirthPlaceChange(it, latitude, longitude)) }
                            onEvent(AstroEvents.SaveUserData)
                            showLoader = true
                        }
                    )
                },
                contentPadding = 0.dp
            )

            // Drawn after the scaffold in the same Box, so the dimmed scrim and the sheet sit on
            // top of the profile.
            if (showEditDialog) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(screenBackground.copy(alpha = 0.6f))
                        .clickable(interactionSource = null, indication = null) {
                            // Tapping the scrim also clears editType. onClose from the sheet only
                            // hides it and leaves editType for the next onEditClick to overwrite.
                            showEditDialog = false
                            editType = null
                        },
                    contentAlignment = Alignment.BottomCenter
                ) {
                    AnimatedVisibility(
                        visible = true,
                        enter = slideInVertically(initialOffsetY = { it }),
                        exit = slideOutVertically(targetOffsetY = { it })
                    ) {
                        // onEditClick sets editType before showEditDialog, so a type is normally
                        // present. While it is null, only the scrim shows.
                        editType?.let { type ->
                            AstroEditDialog(
                                editType = type,
                                state = updatedState,
                                eventHelper = eventHelper,
                                currentValue = when (type) {
                                    // The sheet always gets a string: an unset value becomes
                                    // empty, and each picker then falls back to its own defaults.
                                    EditType.BIRTH_DATE -> currentBirthDate ?: ""
                                    EditType.BIRTH_TIME -> currentBirthTime ?: ""
                                    EditType.BIRTH_PLACE -> currentPlaceOfBirth ?: ""
                                },
                                onSave = { value, lat, lng ->
                                    when (type) {
                                        EditType.BIRTH_DATE -> editBirthDate = value
                                        EditType.BIRTH_TIME -> editBirthTime = value
                                        // Only a place edit updates the coordinates, so a place
                                        // picked earlier keeps its latitude and longitude when
                                        // date or time is edited later.
                                        EditType.BIRTH_PLACE -> {
                                            editPlaceOfBirth = value
                                            latitude = lat
                                            longitude = lng
                                        }
                                    }
                                    showEditDialog = false
                                },
                                onClose = { showEditDialog = false }
                            )
                        }
                    }
                }
            }
        }
    }
}

// ─────────────────────────────────────────────
// Profile header + data rows
// ─────────────────────────────────────────────
@Composable
fun ProfileContent(
    eventHelper: EventHelper,
    state: AstroState,
    onEvent: (AstroEvents) -> Unit,
    onEditClick: (EditType) -> Unit,
    onContinue: () -> Unit,
) {
    // Only the avatar comes from currentUser; the name below comes from the astro profile data.
    val user = state.currentUser

    Column(modifier = Modifier.fillMaxSize()) {
        SectionSpacer()

        Column(modifier = Modifier.fillMaxWidth()) {
            val imageUrl = user.image_url
            // A null or empty URL falls back to the app logo in a tinted circle, so the header
            // shows a 60dp avatar either way.
            if (!imageUrl.isNullOrEmpty()) {
                Box(modifier = Modifier.padding(10.dp).align(Alignment.CenterHorizontally)) {
                    user.image_url?.let { url ->
                        url.loadImageForThisUrl(
                            Modifier.clip(CircleShape).size(60.dp),
                            60.dp,
                            60.dp - 1.5.dp
                        )
                    }
                }
            } else {
                Box(
                    modifier = Modifier
                        .background(avatarBackground, CircleShape)
                        .padding(10.dp)
                        .align(Alignment.CenterHorizontally)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.bg_logo),
                        contentDescription = "",
                        modifier = Modifier.size(60.dp),
                        tint = iconTint
                    )
                }
            }

            NameSpacer()
            // Empty until astroProfileData with user data has loaded.
            Text(
                text = state.astroProfileData?.userData?.name ?: "",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.White,
                style = titleStyle
            )
        }

        SectionSpacer()

        // The three rows share one layout. Label and value each take half of the free width
        // through weight, and the icon after them reports its EditType to the caller.
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(
                    text = "Birth Date",
                    modifier = Modifier.weight(1f),
                    color = primaryText.copy(alpha = 0.8f),
                    style = labelStyle
                )
                // The stored string goes through parseAndFormatDate for display. A null birthday
                // is first turned into an empty string, and a null result shows nothing.
                Text(
                    text = parseAndFormatDate((state.birthday ?: "")) ?: "",
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    color = primaryText,
                    textAlign = TextAlign.End,
                    style = bodyStyle.copy(fontSize = 14.sp)
                )
                // Only the small icon box is clickable, not the whole row.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .clickable { onEditClick(EditType.BIRTH_DATE) }
                ) {
                    Icon(
                        painter = painterResource(2131230869),
                        contentDescription = "",
                        modifier = Modifier.size(13.dp),
                        tint = iconTint
                    )
                }
            }
            HorizontalDivider(thickness = 0.7.dp, color = Color.DarkGray)
            ItemSpacer()

            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(
                    text = "Time of Birth",
                    modifier = Modifier.weight(1f),
                    color = primaryText.copy(alpha = 0.8f),
                    style = labelStyle
                )
                // Shown exactly as stored, with no formatting, unlike the birth date row.
                Text(
                    text = state.birthTime ?: "",
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    color = primaryText,
                    textAlign = TextAlign.End,
                    style = bodyStyle.copy(fontSize = 14.sp)
                )
                Box(
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .clickable { onEditClick(EditType.BIRTH_TIME) }
                ) {
                    Icon(
                        painter = painterResource(2131230869),
                        contentDescription = "",
                        modifier = Modifier.size(13.dp),
                        tint = iconTint
                    )
                }
            }
            HorizontalDivider(thickness = 0.7.dp, color = Color.DarkGray)
            ItemSpacer()

            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(
                    text = "Birth Place",
                    modifier = Modifier.weight(1f),
                    color = primaryText.copy(alpha = 0.8f),
                    style = labelStyle
                )
                // Kept to one line; basicMarquee scrolls a long place name sideways instead of
                // wrapping it.
                Text(
                    text = state.birthPlace ?: "",
                    modifier = Modifier.weight(1f).fillMaxWidth().basicMarquee(),
                    color = primaryText,
                    textAlign = TextAlign.End,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = bodyStyle.copy(fontSize = 14.sp)
                )
                Box(
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .clickable { onEditClick(EditType.BIRTH_PLACE) }
                ) {
                    Icon(
                        painter = painterResource(2131230869),
                        contentDescription = "",
                        modifier = Modifier.size(13.dp),
                        tint = iconTint
                    )
                }
            }
        }

        // The weighted spacer takes the leftover height, so the Update button sits at the bottom
        // above the navigation bar.
        Spacer(modifier = Modifier.weight(1f))
        // Sends the edits and shows the loader; the loader branch then fires the loads and navigates.
        LevelButton(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 10.dp)
                .padding(horizontal = 20.dp),
            onClick = onContinue,
            backgroundColor = buttonBackground,
            text = "Update",
            textStyle = bodyStyle.copy(fontSize = 14.sp),
            border = BorderStroke(0.dp, Color.Transparent)
        )
    }
}

// ─────────────────────────────────────────────
// Edit dialog
// ─────────────────────────────────────────────

@Composable
fun AstroEditDialog(
    editType: EditType,
    state: AstroState,
    eventHelper: EventHelper,
    currentValue: String,
    onSave: (String, Float, Float) -> Unit,
    onClose: () -> Unit
) {
    // input is the value Save reports, and rememberSaveable keeps it across recreation. It starts
    // as the value shown on the profile, so for date and time Save is offered at once when a value
    // already exists, even if the picker is not touched.
    var input by rememberSaveable { mutableStateOf(currentValue) }
    // Stay 0f until a place is picked in this sheet; they are what Save hands back with a place
    // edit.
    var latitude by rememberSaveable { mutableStateOf(0f) }
    var longitude by rememberSaveable { mutableStateOf(0f) }
    // True when a place was set before the dialog opened, or once a place is picked in it.
    var hasPlace by remember { mutableStateOf(currentValue.isNotEmpty()) }
    val context = LocalContext.current

    // Capped at 80% of the screen height with only the top corners rounded, so with the parent's
    // BottomCenter alignment it sits as a sheet on the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = LocalLevelContext.current.screenHeight * 0.8f)
            .clip(RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
            .background(sheetBackground, RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
            // Consumes clicks so they don't reach the dismissing scrim behind the sheet
            .clickable(interactionSource = null, indication = null) {}
            .padding(start = 10.dp, top = 20.dp, end = 10.dp, bottom = 20.dp)
            .imePadding()
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The title follows editType; each EditType has its own label.
            Text(
                when (editType) {
                    EditType.BIRTH_DATE -> "Date of Birth"
                    EditType.BIRTH_TIME -> "Time of Birth"
                    EditType.BIRTH_PLACE -> "Place of Birth"
                }, modifier = Modifier.padding(10.dp), color = Color.White, style = titleStyle
            )
            // Closes without saving; input and the picker selections are dropped.
            Box(modifier = Modifier.clickable { onClose() }.padding(10.dp)) {
                Icon(
                    Icons.Default.Close,
                    contentDescription = "Close",
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
            }
        }

        // Pickers get currentValue, not input, as their start value, and write their selection
        // back into input. For place, a blank field sets input through the first callback, and a
        // completed pick sets input, hasPlace and the coordinates through the second.
        when (editType) {
            EditType.BIRTH_DATE -> BirthDatePicker(currentValue) { input = it }
            EditType.BIRTH_TIME -> BirthTimePicker(currentValue) { input = it }
            EditType.BIRTH_PLACE -> AstroEditLocationPicker(
                currentValue,
                { input = it },
                { place, lat, lng ->
                    input = place
                    hasPlace = true
                    latitude = lat
                    longitude = lng
                })
        }

        // Example: a place edit on a profile with no place starts with hasPlace false and input
        // empty. Save stays hidden until a pick's fetch succeeds, and clearing the field
        // afterwards empties input and hides Save again.
        val continueEnabled = when (editType) {
            EditType.BIRTH_DATE -> input.isNotEmpty()
            EditType.BIRTH_TIME -> input.isNotEmpty()
            EditType.BIRTH_PLACE -> hasPlace && input.isNotEmpty()
        }

        AnimatedVisibility(
            visible = continueEnabled,
            enter = fadeIn() + slideInVertically(),
            exit = fadeOut() + slideOutVertically()
        ) {
            // Save reports the values and then closes. The parent's onSave already hides the
            // sheet, so onClose setting the same flag again changes nothing.
            LevelButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                onClick = {
                    onSave(input, latitude, longitude)
                    onClose()
                },
                backgroundColor = buttonBackground,
                text = "Save"
            )
        }

        DialogBottomSpacer()
    }
}

/**
 * Reports to its caller on only two events: a blank field through onValueBlank, and a completed
 * pick with coordinates through onValueChange. Plain typing stays local to query.
 */
@Composable
fun AstroEditLocationPicker(
    place: String,
    onValueBlank: (String) -> Unit,
    onValueChange: (String, Float, Float) -> Unit
) {
    val context: Context = LocalContext.current
    // Places.createClient needs Places to be initialized before this composes; the client is built
    // again only when the context changes.
    val placesClient = remember(context) { Places.createClient(context) }
    // One session token for the life of this picker, attached to every prediction request it
    // sends.
    val token = remember { AutocompleteSessionToken.newInstance() }
    val keyboardController = LocalSoftwareKeyboardController.current
    var query by remember { mutableStateOf(place) }
    // Local copy of the picked coordinates. It is kept across picks, so a later pick whose place
    // comes back without a location reports these older values.
    var latitude by remember { mutableFloatStateOf(0f) }
    var longitude by remember { mutableFloatStateOf(0f) }
    var isLoading by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    var predictions by remember { mutableStateOf<List<AutocompletePrediction>>(emptyList()) }
    // Clears the list whenever the query becomes empty; this also covers a failed place fetch,
    // which resets query.
    LaunchedEffect(query) {
        if (query.isEmpty()) {
            predictions = emptyList()
        }
    }

    // Each non-blank keystroke sends its own request. A late answer for text no longer in the
    // field is dropped.
    val fetchPredictions: (String) -> Unit = remember(token, placesClient) {
        { text ->
            isLoading = true
            val request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(token)
                .setQuery(text)
                .build()
            // Listeners added without an executor run on the main thread, so they can write
            // Compose state directly.
            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    if (text == query) {
                        // query is read when the answer arrives, not when the request was sent.
                        // Typing "Par" and then "Pari" drops the answer for "Par" if it comes back
                        // after the second keystroke.
                        predictions = response.autocompletePredictions
                        isLoading = false
                    }
                }
                .addOnFailureListener {
                    // A failure clears the list without checking which text it was for, even if a
                    // newer request is still pending.
                    predictions = emptyList()
                    isLoading = false
                }
        }
    }

    val onPlaceSelected: (AutocompletePrediction) -> Unit = remember(placesClient, focusManager, onValueChange) {
        { prediction ->
            val placeName = prediction.getFullText(null).toString()
            // The full prediction text becomes both the field content and the name that is
            // reported; getFullText(null) returns it without style spans.
            query = placeName
            predictions = emptyList()
            // Clearing focus ends editing while the coordinates are being fetched.
            focusManager.clearFocus()
            // Only the location field is requested, since that is all this picker reads from the
            // Place.
            val request = FetchPlaceRequest.newInstance(prediction.placeId, listOf(Place.Field.LOCATION))
            // Reports the pick only when the fetch succeeds. On failure the field and the
            // coordinates are cleared, so a place must be picked again.
            placesClient.fetchPlace(request).addOnSuccessListener { response ->
                response.place.location?.let { latLng ->
                    latitude = latLng.latitude.toFloat()
                    // Doubles from the place are narrowed to Float. A null location skips this
                    // block and keeps the previous coordinates, which are 0f on the first pick.
                    longitude = latLng.longitude.toFloat()
                }
                // Called even when the place had no location, so the pick still counts in the
                // sheet.
                onValueChange(placeName, latitude, longitude)
            }.addOnFailureListener {
                query = ""
                latitude = 0f
                longitude = 0f
                // An empty value empties the sheet's input, which hides its Save button.
                onValueBlank("")
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The field shows the local query, not the caller's value, so typed text reaches the sheet
        // only through a pick or a blank field.
        OutlinedTextField(
            value = query,
            onValueChange = { text ->
                query = text
                if (text.isBlank()) {
                    // A blank field drops the coordinates and the list. onValueBlank receives the
                    // blank text itself, which may be spaces rather than empty.
                    latitude = 0f
                    longitude = 0f
                    predictions = emptyList()
                    onValueBlank(text)
                } else {
                    // Every non-blank edit sends a request; there is no debounce.
                    fetchPredictions(text)
                }
            },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 3.dp),
            readOnly = false,
            textStyle = TextStyle(
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(2131296276)),
                textAlign = TextAlign.Center
            ),
            label = { Text("Place of Birth") },
            leadingIcon = {
                Icon(Icons.Default.LocationOn, contentDescription = null, tint = primaryText)
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { keyboardController?.hide() }),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = primaryText,
                unfocusedTextColor = primaryText,
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent
            )
        )
        // The field's borders are transparent, so this divider serves as its underline.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .background(primaryText.copy(alpha = 0.2f)),
            thickness = 1.dp
        )

        // Shown only while there are predictions and text. A pick empties predictions, so the list
        // hides right after a tap.
        AnimatedVisibility(
            visible = predictions.isNotEmpty() && query.isNotEmpty(),
            enter = fadeIn(), exit = fadeOut()
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                predictions.forEach { prediction ->
                    Text(
                        text = prediction.getFullText(null).toString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The keyboard is hidden before the pick starts its fetch.
                                keyboardController?.hide()
                                onPlaceSelected(prediction)
                            }
                            .padding(vertical = 8.dp),
                        color = primaryText,
                        style = bodyStyle
                    )
                }
            }
        }

        ItemSpacer()
        // Static caption shown under the search field and suggestions.
        Text(
            text = "We use this data for generating your birth chart",
            modifier = Modifier.fillMaxWidth(),
            color = primaryText.copy(alpha = 0.6f),
            textAlign = TextAlign.Center,
            style = captionStyle
        )
    }
}

/**
 * Reads the stored date split on "-" in year, month, day order: index 0 is the year, 1 the month,
 * 2 the day. An empty string splits to [""], which gives year 2000, and the missing indices give
 * month 1 and day 5.
 */
@Composable
fun BirthDatePicker(birthday: String, onValueChange: (String) -> Unit) {
    val pickerWidth = LocalLevelContext.current.screenWidth * 0.2f
    val initialDate = birthday
    var birthdayState by remember { mutableStateOf(initialDate) }

    // remember has no key, so day, month and year are read once from the first value. Later picks
    // update birthdayState but not these.
    val day = remember {
        mutableIntStateOf(
            birthdayState.split("-").getOrNull(2)?.toIntOrNull() ?: 5
        )
    }
    val month = remember {
        mutableIntStateOf(birthdayState.split("-").getOrNull(1)?.toIntOrNull() ?: 1)
    }
    val year = remember {
        mutableIntStateOf(
            birthdayState.split("-").getOrNull(0)?.toIntOrNull() ?: 2000
        )
    }

    // Each list has an empty entry at both ends, so real options start at index 1; in monthList,
    // index 1 is "Jan" and index 12 is "Dec".
    val monthList = listOf("", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec", "")
    val dayList = listOf("") + (1..31).map { it.toString() } + listOf("")
    // Years run from 100 years before the current year up to 3 years before it, which is 98 values
    // plus the two empty ends. The range is computed from the clock on each composition.
    val yearList =
        listOf("") + (LocalDate.now().year - 100..LocalDate.now().year - 3).map { it.toString() } + listOf("")

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Gets a width of 20% of the screen and a 50dp height, the current month name looked up in
        // monthList, day and year as text, and the three padded lists.
        LevelDatePicker(
            pickerWidth,
            50.dp,
            monthList.getOrNull(month.intValue - 1) ?: "",
            (day.intValue - 1).toString(),
            (year.intValue - 1).toString(),
            monthList,
            dayList,
            yearList,
            MaterialTheme.typography,
            { date ->
                birthdayState = date
                // Whatever string LevelDatePicker produces is stored and forwarded unchanged; the
                // sheet saves it as the birthday.
                onValueChange(date)
            },
            pickerHighlight,
            false,
            Color.Gray,
            Color.White
        )
    }
}

/**
 * Reads times shaped like "9:05 PM": the hour is before ":", the minute digits come after it, and
 * AM or PM follows the space.
 */
@Composable
fun BirthTimePicker(birthTime: String, onValueChange: (String) -> Unit) {
    val pickerWidth = LocalLevelContext.current.screenWidth * 0.2f
    var birthTimeState by remember { mutableStateOf(birthTime) }
    // An empty or unparsable time falls back to hour 0. Example: "9:05 PM" splits on ":" into "9"
    // and "05 PM", so the hour is 9.
    val hour = remember {
        mutableIntStateOf(
            if (birthTimeState.isNotEmpty() )
                birthTimeState.split(":").firstOrNull()?.toIntOrNull() ?: 0 else 0
            )
    }
    // Non-digits are filtered out so the trailing " PM" is dropped: "05 PM" becomes "05", which
    // parses to 5. Empty input gives 0.
    val minute = remember {
        mutableIntStateOf(
            if (birthTimeState.isNotEmpty() )
                birthTimeState.split(":").getOrNull(1)?.filter { it.isDigit() }?.toIntOrNull() ?: 0 else 0
        )
    }

    // Stored as 1 for AM and 2 for PM, the same indices they have in amPmList. A time with no
    // space-separated second part counts as AM.
    val am = remember {
        mutableIntStateOf(
            if (birthTimeState.isNotEmpty() )
                if ((birthTimeState.split(" ").getOrNull(1)?.lowercase() ?: "am") == "pm") 2 else 1 else 1
        )
    }

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Hours run 1 to 12 and minutes 0 to 59, each padded with empty entries at both ends like
        // the date lists.
        val hourList = listOf("") + (1..12).map { it.toString() } + listOf("")
        val minuteList = listOf("") + (0..59).map { it.toString() } + listOf("")
        val amPmList = listOf("", "AM", "PM", "")

        // Hour 0 is passed as "12", where midnight and noon sit on a 12-hour dial. Minute 0 is
        // passed as "0", the same text toString would give, and the AM/PM index is passed as text.
        LevelTimePicker(
            pickerWidth,
            50.dp,
            if (hour.intValue == 0) "12" else hour.intValue.toString(),
            if (minute.intValue == 0) "0" else minute.intValue.toString(),
            am.intValue.toString(),
            hourList,
            minuteList,
            amPmList,
            MaterialTheme.typography,
            { time ->
                birthTimeState = time
                // The picker's time string is stored and forwarded unchanged, and the sheet saves
                // it as the birth time.
                onValueChange(time)
            },
            pickerHighlight,
            false
        )
    }
}
