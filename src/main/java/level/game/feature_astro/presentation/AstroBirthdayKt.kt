/*
 * Drives a four-step birth-details flow over a night-sky backdrop: date of birth, time of birth,
 * birth place, then a loading screen that cycles moon facts. AstroBirthdayScreen reads
 * state.customiseScreenNum to place and scale the moon and to route back presses, and
 * AstroStepContent picks the composable for that number. Each picker keeps its selection locally
 * and reports it upward only when Next is pressed, as AstroFilledIn events keyed birthday,
 * birthTime, location, latitude and longitude. Nothing here changes customiseScreenNum itself;
 * advancing and going back happen through the events sent to onEvent.
 */
@file:JvmName("AstroBirthdayKt")

package level.game.feature_astro.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import java.time.LocalDate
import kotlinx.coroutines.delay
import level.game.feature_astro.events.AstroEvent
import level.game.feature_astro.events.AstroFilledIn
import level.game.feature_astro.events.AstroLoading
import level.game.feature_astro.events.AstroPreviousStep
import level.game.feature_astro.events.AstroState
import level.game.level_core.components.CustomLinearProgressIndicator
import level.game.level_core.components.FooterSpacer
import level.game.level_core.components.HeaderSpacer
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.ItemSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelDatePicker
import level.game.level_core.components.DrawLinearProgress
import level.game.level_core.components.LevelTimePicker
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.AccentColor
import level.game.level_core.ui.BackgroundColor
import level.game.level_core.ui.ButtonColor
import level.game.level_core.ui.PickerColor
import level.game.level_core.ui.ProgressColor
import level.game.level_resources.R
import level.game.level_resources.theme.BodyStyle
import level.game.level_resources.theme.CaptionStyle
import level.game.level_resources.theme.HeadingStyle
import level.game.level_resources.theme.TitleStyle
import unnamed.LocalLevelContext

/**
 * This draws the background and an animated moon whose position and scale follow
 * state.customiseScreenNum, with the step content layered on top.
 */
@Composable
fun AstroBirthdayScreen(
    eventHelper: EventHelper,
    onEvent: (AstroEvent) -> Unit,
    state: AstroState,
    onClose: () -> Unit = {},
    onBack: () -> Unit,
    imFrom: String,
    onSave: () -> Unit
) {
    val position = remember {
        mutableIntStateOf(0)
    }
    val step = state.customiseScreenNum
    LaunchedEffect(key1 = step) {
        position.intValue = step
    }
    // A var because the fallback branch below halves it in place. It is read fresh from
    // LocalLevelContext on every recomposition, so the halving never builds up across frames.
    var screenWidth = LocalLevelContext.current.screenWidth
    // Only the location step enlarges the moon. The 300 ms tween runs whenever the step crosses
    // into or out of 3.
    val scale = if (step == 3) 1.2f else 1f
    val moonScale by animateFloatAsState(
        targetValue = scale,
        animationSpec = tween(300, easing = LinearEasing),
        label = "animate the alpha"
    )
    // The moon moves to the right edge on the input steps and sits centred otherwise
    val moonX by animateDpAsState(
        targetValue = when (step) {
            // With a 360 dp wide screen, steps 1 and 2 put the moon's left edge at 260 dp and step
            // 3 at 252 dp, measured from the left of the parent Box.
            1, 2 -> screenWidth - 100.dp
            3 -> screenWidth - 108.dp
            else -> {
                // With 360 dp, the width becomes 180 dp and the target is 90 dp. The moon box is
                // 150 dp of image plus 20 dp padding on each side, so this lands it close to the
                // middle.
                screenWidth /= 2
                screenWidth - 90.dp
            }
        },
        animationSpec = tween(500, easing = LinearEasing),
        label = "animate the moon"
    )
    // Vertical targets are 90 dp for the date step, 130 dp for time and place, and 110 dp for any
    // other step. Both axes use the same 500 ms linear tween, so they arrive together.
    val moonY by animateDpAsState(
        targetValue = when (step) {
            1 -> 90.dp
            2, 3 -> 130.dp
            else -> 110.dp
        },
        animationSpec = tween(500, easing = LinearEasing),
        label = "animate the moon"
    )

    // At most one of these two handlers is enabled for a given step. Above 1, back goes to the
    // previous step. At step 1 it leaves through onBack. At step 0 or below neither is enabled, so
    // the system handles back.
    BackHandler(step > 1) {
        onEvent(AstroPreviousStep)
    }

    BackHandler(step == 1) {
        onBack()
    }
    Box(
        Modifier
            .fillMaxSize()
            .background(BackgroundColor)
    ) {
        Image(
            painter = painterResource(id = R.drawable.astro_bg1),
            contentDescription = "Background for astro",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The offset is applied before the scale. Scaling is drawn about the box's own centre and
        // does not move its layout, so the 1.2x growth on step 3 spreads out from where the offset
        // put it. The radial gradient fades from AccentColor to transparent inside the circle.
        Box(
            modifier = Modifier
                .offset(moonX, moonY)
                .scale(moonScale)
                .background(
                    Brush.radialGradient(listOf(AccentColor, Color.Transparent)),
                    CircleShape
                )
                .padding(20.dp), content = {
                Image(
                    painter = painterResource(id = R.drawable.moon),
                    contentDescription = "Moon of astro",
                    modifier = Modifier.size(150.dp)
                )
            }
        )
        // Drawn after the background and moon, so the step UI sits on top of both.
        AstroStepContent(eventHelper, state, onEvent, onBack, onSave)
    }
}

/**
 * Renders the header and the body for the current step. It makes the same back decision as the
 * screen's BackHandlers, so the on-screen arrow and the system back button behave alike. The
 * pickers receive an empty saveDetails lambda, so Next only sends the AstroFilledIn events.
 */
@Composable
fun AstroStepContent(
    eventHelper: EventHelper,
    state: AstroState,
    onEvent: (AstroEvent) -> Unit,
    onBack: () -> Unit,
    onSave: () -> Unit
) {
    val context = LocalContext.current
    Column {
        // Steps 0 to 3 get the status-bar spacer, back arrow and progress bar. Step 4, the loading
        // screen, has no header.
        if (state.customiseScreenNum in 0..3) {
            Spacer(
                Modifier.statusBarsPadding().height(20.dp)
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.round_arrow_back_24),
                    contentDescription = "Back button",
                    modifier = Modifier
                        .size(18.dp)
                        .bounceClick {
                            // Matches the BackHandlers, except that step 0 also calls onBack here,
                            // while the system back button does nothing extra at step 0.
                            if (state.customiseScreenNum > 1) onEvent(AstroPreviousStep) else onBack()
                        }, tint = Color.White
                )
                // Progress is passed as a lambda, so the current value is read when the bar draws
                // rather than fixed at this composition.
                DrawLinearProgress({ state.currProgress }, Modifier.weight(1f).height(10.dp), progressColor = ProgressColor, trackColor = Color.White)
            }
        }
        // Only 1 to 4 render a body. Any other value shows just the header, or nothing at all when
        // it is above 3.
        when (state.customiseScreenNum) {
            1 -> AstroDatePicker(state.birthday, onEvent, {}, eventHelper)
            2 -> AstroTimePicker(onEvent, {}, eventHelper, state.birthTime)
            3 -> AstroLocationPicker(state.birthPlace, onEvent, {}, eventHelper)
            4 -> {
                // The built-in facts are used when astroFacts is null or an empty list, so the
                // loading screen always has four messages to rotate through.
                AstroPersonaliseScreen(
                    onEvent,
                    { onSave() },
                    state.astroFacts?.takeIf { it.isNotEmpty() } ?: listOf(
                        "Your Moon sign is the second most important sign in your birth chart, after your Sun sign.",
                        "The Moon sign represents your emotional self, instincts, and subconscious mind.",
                        "Your Moon sign can influence your moods, reactions, and how you relate to others.",
                        "Understanding your Moon sign can help you gain insight into your emotional needs and how to nurture yourself."
                    )
                )
            }
        }
    }
}

/**
 * Seeds its wheels from the stored birthday string, keeps the wheel's latest output in selected,
 * and sends that string as the birthday on Next. For "1995-07-14" the seeds are day 14, month 7
 * and year 1995. An empty birthday gives day 1, month 1 and year 2000, because every part then
 * fails to parse.
 */
@Composable
fun AstroDatePicker(
    birthday: String,
    onEvent: (AstroEvent) -> Unit,
    saveDetails: () -> Unit,
    eventHelper: EventHelper
) {
    val levelContext = LocalLevelContext.current
    val context = LocalContext.current
    // Picker height scales with screen width, so a 360 dp screen gives 72 dp.
    val pickerHeight = levelContext.screenWidth * 0.2f
    // Only selected is saveable, so it alone survives configuration changes. The day, month and
    // year seeds use plain remember and are parsed again from the strings after a recreation.
    val selected = rememberSaveable { mutableStateOf(birthday) }
    // The date is stored as year-month-day
    val day = remember { mutableIntStateOf(birthday.split("-").getOrNull(2)?.toIntOrNull() ?: 1) }
    val month = remember { mutableIntStateOf(selected.value.split("-").getOrNull(1)?.toIntOrNull() ?: 1) }
    val year = remember { mutableIntStateOf(selected.value.split("-").getOrNull(0)?.toIntOrNull() ?: 2000) }
    // Fourteen entries with blanks at index 0 and 13, so month n sits at index n. For example, 7
    // is "Jul".
    val months = listOf("", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec", "")
    // Empty entries pad both ends of the wheel
    val days = listOf("") + (1..31).map { it.toString() } + listOf("")
    // For a current year Y, the wheel offers Y-100 through Y-3, which is 98 years plus the two
    // blank ends. The bounds move with the device clock.
    val years = listOf("") + (LocalDate.now().year - 100..LocalDate.now().year - 3).map { it.toString() } + listOf("")
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = "What’s your date of birth?",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
                style = TitleStyle
            )
            HeaderSpacer()
            // The picker gets the seeded wheel values. Whatever string it reports through the
            // callback replaces selected unchanged, and that exact string is sent on Next.
            LevelDatePicker(
                pickerHeight,
                50.dp,
                months.getOrNull(month.intValue - 1) ?: "",
                (day.intValue - 1).toString(),
                (year.intValue - 1).toString(),
                months, days, years, MaterialTheme.typography, {
                    selected.value = it
                },
                PickerColor,
                false,
                Color.Gray,
                Color.White
            )
            FooterSpacer()
        }
        // The footer overlays the bottom of the picker. Its gradient starts transparent and turns
        // solid BackgroundColor, so content scrolling under it fades out instead of being cut off.
        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, BackgroundColor, BackgroundColor, BackgroundColor, BackgroundColor)
                    )
                )
                .align(Alignment.BottomCenter)
                .padding(20.dp)
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "We use this data for generating your birth chart",
                modifier = Modifier.fillMaxWidth(),
                color = AccentColor.copy(alpha = 0.6f),
                textAlign = TextAlign.Center,
                style = CaptionStyle
            )
            ItemSpacer()
            // An empty selection only dims the button to half alpha. The click handler below
            // checks the same condition, so a tap with nothing selected sends nothing.
            LevelButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(if (selected.value.isNotEmpty()) 1f else 0.5f)
                    .padding(bottom = 10.dp),
                onClick = {
                    if (selected.value.isNotEmpty()) {
                        // The event key names the field for the event handler. The time and place
                        // pickers use birthTime, location, latitude and longitude in the same way.
                        onEvent(AstroFilledIn("birthday", selected.value))
                        saveDetails()
                    }
                },
                color = ButtonColor,
                text = "Next",
                textStyle = TitleStyle.copy(fontSize = 14.sp),
                border = BorderStroke(0.dp, Color.Transparent)
            )
        }
    }
}

/**
 * Searches the Places SDK as the user types, shows the predictions, and on a tap fetches that
 * place's coordinates. The query text, latitude and longitude live only in this composable until
 * Next sends them upward. Coordinates come from a separate asynchronous fetch, so they hold
 * whatever the latest completed fetch wrote.
 */
@Composable
fun AstroLocationPicker(
    place: String,
    onEvent: (AstroEvent) -> Unit,
    saveDetails: () -> Unit,
    eventHelper: EventHelper
) {
    val context = LocalContext.current
    // Keyed on the context, so a new client is built only when the Android context changes, not on
    // every recomposition.
    val placesClient: PlacesClient = remember(context) { Places.createClient(context) }
    // One token is created when the picker enters composition and reused for every autocomplete
    // request while it stays shown.
    val sessionToken = remember { AutocompleteSessionToken.newInstance() }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val query = remember {
        mutableStateOf(
            place
        )
    }
    val latitude = remember { mutableFloatStateOf(0f) }
    val longitude = remember { mutableFloatStateOf(0f) }
    val suggestions = remember {
        mutableStateOf<List<AutocompletePrediction>>(emptyList())
    }
    val isLoading = remember { mutableStateOf(false) }
    val showSuggestions = remember { mutableStateOf(false) }
    // Runs once on entry and focuses the search field, which raises the keyboard without a tap.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // Mirrors whether any suggestions exist. Because it is set from an effect, it trails the
    // suggestions list by one frame and only picks the spacer height further down.
    LaunchedEffect(suggestions.value) {
        showSuggestions.value = suggestions.value.isNotEmpty()
    }
    // Called on every edit of the field with the new text. Each call marks loading and fires a
    // request. A reply that arrives after the text has changed is ignored, and loading then stays
    // on until the reply for the current text lands.
    val searchPlaces: (String) -> Unit = remember(sessionToken, placesClient) {
        { text: String ->
            isLoading.value = true
            val request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(sessionToken)
                .setQuery(text)
                .build()
            // The request returns a task, and the success and failure listeners run when it
            // completes, not in this call.
            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    // A late answer for text no longer in the field is dropped.
                    if (text == query.value) {
                        suggestions.value = response.autocompletePredictions
                        isLoading.value = false
                    }
                }
                .addOnFailureListener {
                    // A failed request only clears loading. The previous suggestion list is kept
                    // and becomes visible again if it is not empty.
                    isLoading.value = false
                }
        }
    }
    // Setting query.value directly does not go through onValueChange, so choosing a prediction
    // does not start another search for its full text.
    val onPlaceSelected: (AutocompletePrediction) -> Unit = remember(placesClient, focusManager) {
        { prediction: AutocompletePrediction ->
            query.value = prediction.getFullText(null).toString()
            // Empties the list at once so the dropdown hides before the coordinate fetch returns.
            suggestions.value = emptyList()
            // Dropping focus closes the keyboard context, so the Next footer is no longer pushed
            // up by imePadding.
            focusManager.clearFocus()
            // Only LOCATION is requested, so nothing else on the returned place is filled in.
            val request = FetchPlaceRequest.newInstance(prediction.placeId, listOf(Place.Field.LOCATION))
            placesClient.fetchPlace(request).addOnSuccessListener { response ->
                response.place.location?.let {
                    // Coordinates are narrowed from Double to Float. If the place has no location or
                    // the fetch fails, the previous values remain, which start at 0.
                    latitude.floatValue = it.latitude.toFloat()
                    longitude.floatValue = it.longitude.toFloat()
                }
            }
        }
    }
    val screenHeight = LocalLevelContext.current.screenHeight

    Box {
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp)
                .fillMaxSize()
                .imePadding()
        ) {
            // Pushes the title and field to a third of the screen height. With an 800 dp screen,
            // that is 266.67 dp.
            Spacer(Modifier.height(screenHeight / 3))
            Column(Modifier.fillMaxSize()) {
                Text(
                    text = "Where were you born?",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                    style = TitleStyle
                )
                ItemSpacer()
                // Each keystroke updates the query and starts a search. The clear icon appears
                // only while the field has text.
                OutlinedTextField(
                    value = query.value,
                    onValueChange = {
                        query.value = it
                        searchPlaces(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .padding(top = 8.dp, bottom = 3.dp),
                    textStyle = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(2131296276)),
                        textAlign = TextAlign.Center
                    ),
                    placeholder = {
                        Text("Search Place")
                    },
                    trailingIcon = {
                        if (query.value.isNotEmpty()) {
                            Icon(
                                Icons.Default.Close,
                                contentDescription = "Clear",
                                modifier = Modifier.bounceClick {
                                    // Clears the text and suggestions only. The latitude and
                                    // longitude from an earlier pick stay as they were.
                                    query.value = ""
                                    suggestions.value = emptyList()
                                },
                                tint = Color.White
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        keyboardController?.hide()
                    }),
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = AccentColor,
                        unfocusedTextColor = AccentColor,
                        focusedBorderColor = Color.Transparent,
                        unfocusedBorderColor = Color.Transparent
                    )
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .background(AccentColor.copy(alpha = 0.2f)),
                    thickness = 1.dp
                )
                // The list shows only when the query has visible characters, there are results,
                // and no request is in flight. Typing therefore hides the old list until the reply
                // for the new text arrives.
                AnimatedVisibility(
                    visible = query.value.isNotBlank() && suggestions.value.isNotEmpty() && !isLoading.value,
                    enter = fadeIn(tween(300)),
                    exit = fadeOut(tween(200))
                ) {
                    Column {
                        suggestions.value.forEach { prediction ->
                            Text(
                                prediction.getFullText(null).toString(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 10.dp)
                                    .bounceClick {
                                        keyboardController?.hide()
                                        onPlaceSelected(prediction)
                                    },
                                color = Color.White
                            )
                        }
                    }
                }

                // Leaves extra room below an open suggestion list so the bottom footer does not
                // cover its last rows.
                if (showSuggestions.value) {
                    Spacer(modifier = Modifier.height(100.dp))
                } else {
                    Spacer(modifier = Modifier.height(60.dp))
                }
            }
        }
        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, BackgroundColor, BackgroundColor, BackgroundColor, BackgroundColor)
                    )
                )
                .align(Alignment.BottomCenter)
                .padding(20.dp)
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "We use this data for generating your birth chart",
                modifier = Modifier.fillMaxWidth(),
                color = AccentColor.copy(alpha = 0.6f),
                textAlign = TextAlign.Center,
                style = CaptionStyle
            )
            ItemSpacer()
            LevelButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(if (query.value.isNotEmpty()) 1f else 0.5f)
                    .padding(bottom = 10.dp),
                onClick = {
                    if (query.value.isNotEmpty()) {
                        // The three events go out in a fixed order: the place name, then the
                        // coordinates as Float strings. If no fetch has completed, the coordinates
                        // are sent as "0.0".
                        onEvent(AstroFilledIn("location", query.value))
                        onEvent(AstroFilledIn("latitude", latitude.floatValue.toString()))
                        onEvent(AstroFilledIn("longitude", longitude.floatValue.toString()))
                    }
                },
                color = ButtonColor,
                text = "Next",
                textStyle = TitleStyle.copy(fontSize = 14.sp),
                border = BorderStroke(0.dp, Color.Transparent)
            )
        }
    }
}

/**
 * Shown as the last step. On entry it signals loading and calls onDone right away, then runs two
 * independent timers: one rotates the fact messages, and one fills a progress bar over about 30
 * seconds.
 */
@Composable
fun AstroPersonaliseScreen(
    onEvent: (AstroEvent) -> Unit,
    onDone: () -> Unit,
    options: List<String>
) {
    val current = remember { mutableIntStateOf(0) }
    // Each message gets an equal share of about 30 seconds, but at least 2 seconds
    val delayMillis = if (options.isNotEmpty()) (30000 / options.size).coerceAtLeast(2000) else 3000
    // Keyed on Unit, so loading is signalled and onDone runs once when the screen enters
    // composition, not when the progress reaches 100%.
    LaunchedEffect(Unit) {
        onEvent(AstroLoading(loading = true))
        onDone()
    }
    // With four messages, each shows for 30000 / 4 = 7500 ms. With 20 messages, the 1500 ms share
    // is raised to 2000 ms. After the last message the loop ends and current stays on the last
    // index, so that message remains visible. If the list size changes, the effect restarts from
    // index 0.
    LaunchedEffect(options.size) {
        for (index in options.indices) {
            current.intValue = index
            delay(delayMillis.toLong())
        }
    }

    val progress = remember {
        mutableFloatStateOf(0f)
    }
    val finished = remember { mutableStateOf(false) }
    // Adds 0.01 every 300 ms, so it takes about 100 ticks, roughly 30 seconds, to reach 1. Float
    // rounding can leave the sum just under 1 after 100 additions, which costs one more tick
    // before the clamp stops it.
    LaunchedEffect(Unit) {
        while (progress.floatValue < 1f) {
            delay(300)
            progress.floatValue = (progress.floatValue + 0.01f).coerceAtMost(1f)
        }
        finished.value = true
    }

    Box {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(Modifier.padding(horizontal = 20.dp, vertical = 20.dp)) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CustomLinearProgressIndicator(
                        progress = { progress.floatValue },
                        modifier = Modifier
                            .weight(1f)
                            .height(8.dp)
                            .clip(RoundedCornerShape(4.dp)),
                        color = AccentColor,
                        trackColor = AccentColor.copy(alpha = 0.2f),
                        strokeCap = StrokeCap.Round
                    )
                    HorizontalSpacer()
                    Box(Modifier.width(48.dp), contentAlignment = Alignment.Center) {
                        // The percentage is truncated rather than rounded, so 0.999 shows as 99%
                        // and only the clamped 1.0 shows 100%.
                        Text(
                            "${(progress.floatValue * 100).toInt()}%",
                            textAlign = TextAlign.End,
                            style = TitleStyle.copy(color = AccentColor, fontSize = 14.sp)
                        )
                    }
                }
            }
            ItemSpacer()
            Text(
                text = "Loading today's insights",
                color = AccentColor,
                textAlign = TextAlign.Center,
                style = HeadingStyle.copy(fontSize = 22.sp)
            )
            ItemSpacer()
            Text(
                "Hold on, this may take a moment.",
                color = AccentColor.copy(alpha = 0.5f),
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
                style = BodyStyle.copy(fontSize = 14.sp)
            )
            ItemSpacer()
        }
        // Every message gets its own AnimatedVisibility, with only the current index visible. The
        // new message slides up from below while the old one slides out upward, and both are
        // anchored to the bottom centre.
        options.forEachIndexed { index, message ->
            AnimatedVisibility(
                visible = index == current.intValue,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically(tween(500, easing = FastOutSlowInEasing)) { it } +
                    fadeIn(tween(500, easing = FastOutSlowInEasing)),
                exit = slideOutVertically(tween(400, easing = FastOutLinearInEasing)) { -it } +
                    fadeOut(tween(400, easing = FastOutLinearInEasing))
            ) {
                Text(
                    message
                )
            }
        }
    }
}

/**
 * Splits the stored birth time into hour, minute and AM/PM seeds for a 12-hour wheel, keeps the
 * wheel's latest output in selectedTime, and sends that string as birthTime on Next. All four
 * values are saveable, so they survive configuration changes.
 */
@Composable
fun AstroTimePicker(
    onEvent: (AstroEvent) -> Unit,
    saveDetails: () -> Unit,
    eventHelper: EventHelper,
    birthTime: String
) {
    val context = LocalLevelContext.current
    val selectedTime = rememberSaveable { mutableStateOf(birthTime) }
    val pickerHeight = context.screenWidth * 0.2f
    // The time is stored as hour:minute on a 24 hour clock
    val hour = rememberSaveable {
        // The hour is reduced modulo 12. "15:30" seeds 3 and "00:05" seeds 0. An empty or
        // unparsable time also gives 0.
        mutableIntStateOf(selectedTime.value.substringBefore(":").toIntOrNull()?.rem(12) ?: 0)
    }
    val minute = rememberSaveable {
        // Only the first two characters after the colon are read, so "07:45 PM" still gives 45.
        // With no colon at all, the empty default makes it 0.
        mutableIntStateOf(selectedTime.value.substringAfter(":", "").take(2).toIntOrNull() ?: 0)
    }
    val ampm = rememberSaveable {
        // Index 1 means PM for parsed hours 12 to 23, and index 0 means AM otherwise. "15:30"
        // gives 1, and an empty time gives 0, so it falls back to AM.
        mutableIntStateOf(if ((selectedTime.value.substringBefore(":").toIntOrNull() ?: 0) >= 12) 1 else 0)
    }
    // Empty entries pad both ends of the wheel
    val hours = listOf("") + (1..12).map { it.toString() } + listOf("")
    val minutes = listOf("") + (0..59).map { it.toString() } + listOf("")
    // Blanks at both ends put AM at index 1 and PM at index 2. The seed passed to the picker is
    // the 0 or 1 from ampm.
    val amPm = listOf("", "AM", "PM", "")
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = "What's your time of birth?",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
                style = TitleStyle
            )
            HeaderSpacer()
            Box(Modifier.padding(horizontal = 20.dp)) {
                // Hour 0 is shown as "12", so "00:05" starts the wheel on 12, 5, AM and "12:00"
                // starts on 12, 0, PM. Whatever string the picker reports replaces selectedTime
                // unchanged.
                LevelTimePicker(
                    pickerHeight,
                    50.dp,
                    if (hour.intValue == 0) "12" else hour.intValue.toString(),
                    if (minute.intValue == 0) "0" else minute.intValue.toString(),
                    ampm.intValue.toString(),
                    hours,
                    minutes,
                    amPm,
                    MaterialTheme.typography,
                    {
                        selectedTime.value = it
                    },
                    PickerColor,
                    false
                )
            }
            FooterSpacer()
        }
        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, BackgroundColor, BackgroundColor, BackgroundColor, BackgroundColor)
                    )
                )
                .align(Alignment.BottomCenter)
                .padding(20.dp)
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "We use this data for generating your birth chart",
                modifier = Modifier.fillMaxWidth(),
                color = AccentColor.copy(alpha = 0.6f),
                textAlign = TextAlign.Center,
                style = CaptionStyle
            )
            ItemSpacer()
            LevelButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(if (selectedTime.value.isNotEmpty()) 1f else 0.5f)
                    .padding(bottom = 10.dp),
                onClick = {
                    if (selectedTime.value.isNotEmpty()) {
                        // An empty birthTime stays empty until the picker reports a value, so Next
                        // stays dimmed and sends nothing until the wheel is used.
                        onEvent(AstroFilledIn("birthTime", selectedTime.value))
                        saveDetails()
                    }
                },
                color = ButtonColor,
                text = "Next",
                textStyle = TitleStyle.copy(fontSize = 14.sp),
                border = BorderStroke(0.dp, Color.Transparent)
            )
        }
    }
}
