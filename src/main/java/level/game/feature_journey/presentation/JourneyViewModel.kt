/*
 * Keeps the journey screen's UI state in one StateFlow and changes it in response to JourneyEvent
 * values, loading journeys, ratings and stats through JWT-wrapped requests to JourneyRepository or
 * CommonOfflineRepo. A network path sets isLoading (or isLoadingStats) before launching a
 * coroutine on viewModelScope, and clears it when the result arrives, whether or not the call
 * succeeded. The Rating and RatingText events store the user's input in state, and RatingSubmit
 * reads it back from there, so those events must come before submission. shareJourneyAchievement
 * draws a 1080×1920 image off the main thread and hands it, with a referral message, to
 * UrlShareHelper.
 */
package level.game.feature_journey.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import level.game.feature_journey.R
import level.game.feature_journey.domain.JourneyRepository
import level.game.feature_journey.events.JourneyEvent
import level.game.level_core.components.LevelContext
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.networking.Status
import level.game.level_core.room.domain.CommonOfflineRepo
import level.game.level_core.use_cases.ActivityFavoriteUseCase

/**
 * activityFavoriteUseCase is a plain constructor parameter, not a property, so methods cannot
 * reach it. The held Context supplies drawables and the share call.
 */
class JourneyViewModel(
    activityFavoriteUseCase: ActivityFavoriteUseCase,
    private val jwtBuilder: JwtBuilder,
    private val journeyRepository: JourneyRepository,
    private val eventHelper: EventHelper,
    private val commonOfflineRepo: CommonOfflineRepo,
    private val dataPreferencesManager: DataPreferencesManager,
    private val levelContext: LevelContext,
    private val urlShareHelper: UrlShareHelper,
    private val userDataRepository: UserDataRepository,
    private val context: Context
) : ViewModel() {

    /**
     * Fields other than journeyAudio take their defaults from JourneyState.
     */
    private val _state = MutableStateFlow(
        JourneyState(
            journeyAudio = ""
        )
    )
    val state = _state.asStateFlow()
    // The same flow under the name the journey route content reads.
    val stateFlow get() = state

    init {
        // Copies the saved audio preference into state at creation, so the toggle shows the stored
        // value before any event arrives.
        _state.update { it.copy(isJourneyAudioEnabled = dataPreferencesManager.isJourneyAudioEnabled) }
    }

    /**
     * Plain field edits update state at once. Requests run in coroutines and report back through
     * later state updates.
     */
    fun onEvent(event: JourneyEvent) {
        when (event) {
            is JourneyEvent.DescriptionCard -> {
                if (event.isVisible) {
                    // The analytics click event is sent only when the card becomes visible without
                    // showCard set. It names the day's first activity, or an empty string when the
                    // day or its activities are missing.
                    if (!event.showCard) {
                        eventHelper.buttonClickedEvent("Journey Item", "Journey", event.day?.activities?.firstOrNull()?.name ?: "")
                    }
                    viewModelScope.launch {
                        launch { _state.update { it.copy(descVis = true, descDay = event.day,) } }
                    }
                } else {
                    // Hiding the description also collapses the card, so the next open starts
                    // unexpanded.
                    _state.update { it.copy(isCardExpanded = false, descVis = false,) }
                }
            }

            is JourneyEvent.RatingSubmit -> {
                // When all three ids are 0, nothing is sent and isLoading is left untouched.
                if (event.seriesId != 0 || event.activityId != 0 || event.journeyId != 0) {
                    _state.update { it.copy(isLoading = true) }
                    viewModelScope.launch {
                        // Chooses the request by journeyId. A positive id sends journey_id along
                        // with the rest. Zero sends only the series and activity fields. A
                        // negative id gives null, which only clears loading; for example,
                        // journeyId -1 sends nothing.
                        val jwtMap = if (event.journeyId != 0) {
                            if (event.journeyId > 0) {
                                // Rating and feedback come from state, not from the event, so they
                                // hold whatever the Rating and RatingText events last stored.
                                mapOf("series_id" to event.seriesId, "journey_id" to event.journeyId, "rating" to _state.value.rating, "feedback" to _state.value.ratingText, "activity_id" to event.activityId)
                            } else {
                                null
                            }
                        } else {
                            mapOf("series_id" to event.seriesId, "rating" to _state.value.rating, "feedback" to _state.value.ratingText, "activity_id" to event.activityId)
                        }
                        if (jwtMap != null) {
                            val jwt = jwtBuilder.createJwt(jwtMap)
                            // A positive journeyId saves through journeyRepository, while zero
                            // saves through commonOfflineRepo.
                            if (event.journeyId != 0) {
                                val response = journeyRepository.saveJourneyRating(jwt)
                                when (response.status) {
                                    Status.SUCCESS -> {
                                        _state.update { state ->
                                            if (response.data?.id == "0") {
                                                state.copy(isLoading = false)
                                            } else {
                                                state.copy(isLoading = false, showRating = true)
                                            }
                                        }
                                    }

                                    else -> {
                                        _state.update { it.copy(isLoading = false) }
                                    }
                                }
                            } else {
                                // addActivityRating may return null. In that case the Elvis branch
                                // only clears loading.
                                val commonResponse = commonOfflineRepo.addActivityRating(jwt)
                                commonResponse?.let {
                                    if (commonResponse.id == "0") {
                                        _state.update { it.copy(isLoading = false) }
                                    } else {
                                        _state.update { it.copy(isLoading = false, showRating = true) }
                                    }
                                } ?: _state.update { it.copy(isLoading = false) }
                            }
                        } else {
                            _state.update { it.copy(isLoading = false) }
                        }
                    }
                }
            }

            is JourneyEvent.Rating -> {
                // Kept in state until RatingSubmit reads it.
                _state.update { it.copy(rating = event.rating) }
            }

            is JourneyEvent.RatingText -> {
                _state.update { it.copy(ratingText = event.text) }
            }

            is JourneyEvent.GetRating -> {
                // Fetches the saved rating so the rating inputs can be pre-filled.
                _state.update { it.copy(isLoading = true) }
                viewModelScope.launch {
                    // Any non-zero journeyId, including a negative one, reads from
                    // journeyRepository. Only zero uses the offline store.
                    if (event.journeyId != 0) {
                        val map = mapOf("series_id" to event.seriesId, "journey_id" to event.journeyId, "activity_id" to event.activityId)
                        val jwt = jwtBuilder.createJwt(map)
                        val response = journeyRepository.getJourneyRating(jwt)
                        when (response.status) {
                            Status.SUCCESS -> {
                                _state.update {
                                    // Missing fields reset the inputs to 0 and an empty string
                                    // instead of keeping the old values.
                                    it.copy(
                                        isLoading = false,
                                        rating = response.data?.rating ?: 0,
                                        ratingText = response.data?.feedback ?: ""
                                    )
                                }
                            }

                            else -> {
                                _state.update { it.copy(isLoading = false) }
                            }
                        }
                    } else {
                        val map = mapOf("series_id" to event.seriesId, "activity_id" to event.activityId)
                        val jwt = jwtBuilder.createJwt(map)
                        // A null result from the offline store only clears loading and keeps the
                        // current inputs.
                        val ratingResponse = commonOfflineRepo.getActivityRating(jwt)
                        ratingResponse?.let {
                            _state.update { state ->
                                state.copy(
                                    isLoading = false,
                                    rating = it.rating,
                                    ratingText = it.feedback
                                )
                            }
                        } ?: _state.update { state -> state.copy(isLoading = false) }
                    }
                }
            }

            is JourneyEvent.FetchJourney -> {
                _state.update { it.copy(isLoading = true) }
                val userGoal = event.subGoal
                val journeyId = event.journeyId
                // Both preference values are read synchronously, before any coroutine starts.
                val userSubGoals = dataPreferencesManager.userGoals
                val subGoal = dataPreferencesManager.userSubGoal
                // Falls back to the first numeric goal stored in preferences, or 0 when none parses
                val userFirstGoal = if (journeyId.isNotEmpty() && journeyId.isNotBlank()) {
                    // For example, journeyId "abc" with userGoals "x,7,9" gives 7, because "x" is
                    // dropped by mapNotNull and 7 is the first number left.
                    journeyId.toIntOrNull() ?: userSubGoals.split(",").mapNotNull { it.toIntOrNull() }.firstOrNull() ?: 0
                } else {
                    userSubGoals.split(",").mapNotNull { it.toIntOrNull() }.firstOrNull() ?: 0
                }
                // For a non-numeric sub-goal such as "2a", toInt throws. The catch then falls back
                // to the stored userSubGoal, as it does for a blank value.
                val userSubGoal = try {
                    if (userGoal.isNotEmpty() && userGoal.isNotBlank()) {
                        userGoal.toInt()
                    } else {
                        subGoal
                    }
                } catch (e: Exception) {
                    subGoal
                }
                // Only a positive journey id is requested. A value of 0 or less ends loading
                // without a network call.
                if (userFirstGoal > 0) {
                    viewModelScope.launch {
                        val map = mapOf("journey_id" to userFirstGoal, "sub_goal" to userSubGoal)
                        val jwt = jwtBuilder.createJwt(map)
                        val response = journeyRepository.getJourney(jwt)
                        when (response.status) {
                            Status.SUCCESS -> {
                                response.data?.let {
                                    // Hides the shared rate dialog flag on LevelContext once a
                                    // journey arrives.
                                    levelContext.rateDialogVisible.value = false
                                    // Two separate updates mean a collector can briefly see the
                                    // new journeyItem while isLoading is still true.
                                    _state.update { state ->
                                        state.copy(isCardExpanded = false, journeyItem = it)
                                    }
                                    _state.update { state -> state.copy(isLoading = false) }
                                } ?: _state.update { state -> state.copy(isLoading = false) }
                            }

                            else -> {
                                _state.update { state -> state.copy(isLoading = false) }
                            }
                        }
                    }
                } else {
                    _state.update { it.copy(isLoading = false) }
                }
            }



            is JourneyEvent.FeedbackOptionSelected -> {
                // Toggles each option in the event: options already selected are removed and new
                // ones are added. With [A] selected and options [A, B], the result is [B]. A
                // repeated option toggles twice and ends unchanged.
                val currentOptions = _state.value.selectedOptions.toMutableList()
                event.options.forEach { option ->
                    if (currentOptions.contains(option)) {
                        currentOptions.remove(option)
                    } else {
                        currentOptions.add(option)
                    }
                }
                // The list is built from a snapshot of _state.value taken before update, not
                // inside the update lambda.
                _state.update { it.copy(selectedOptions = currentOptions) }
            }

            is JourneyEvent.FeedbackTextChanged -> {
                _state.update { it.copy(feedbackText = event.text) }
            }

            is JourneyEvent.EmojiSelected -> {
                _state.update { it.copy(selectedEmoji = event.emojiIndex) }
            }
            is JourneyEvent.SetAudioPreference -> {
                // Persists the choice first, so the next ViewModel's init picks it up, then
                // mirrors it into state.
                dataPreferencesManager.isJourneyAudioEnabled = event.isEnabled
                _state.update { it.copy(isJourneyAudioEnabled = event.isEnabled) }
            }
        }
    }

    private companion object {
        /**
         * Draws the app icon into the same square the downloaded icon uses, from (140,400) to
         * (940,1200). On failure it prints the stack trace and leaves the canvas as it was.
         */
        private fun drawFallbackIcon(viewModel: JourneyViewModel, canvas: android.graphics.Canvas) {
            try {
                val drawable = viewModel.context.getDrawable(R.drawable.ic_app_icon)
                drawable?.let {
                    it.setBounds(140, 400, 940, 1200)
                    it.draw(canvas)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads its ids from preferences rather than from event data, and reports progress through
     * isLoadingStats instead of isLoading.
     */
    fun getJourneyStats() {
        _state.update { it.copy(isLoadingStats = true) }
        viewModelScope.launch {
            // Takes the first non-blank entry of userGoals as an untrimmed string, or "1" when
            // there is none. For example, " ,3" gives "3". The id goes into the map as a string,
            // unlike FetchJourney, which sends an Int.
            val journeyId = dataPreferencesManager.userGoals.split(",").firstOrNull { it.isNotBlank() } ?: "1"
            val subGoalId = dataPreferencesManager.userSubGoal
            val map = mapOf("journey_id" to journeyId, "sub_goal" to subGoalId)
            val jwt = jwtBuilder.createJwt(map)

            val response = journeyRepository.getJourneyStats(jwt)
            when (response.status) {
                Status.SUCCESS -> {
                    val data = response.data
                    // Any missing data field becomes an empty string.
                    _state.update { it.copy(
                        isLoadingStats = false,
                        statsIntroHeading = data?.subTitle ?: "",
                        statsTitle = data?.iconUrl ?: "",
                        statsSubtitle = data?.title ?: "",
                        statsFooter = data?.subtitle ?: ""
                    ) }
                }
                else -> {
                    _state.update { it.copy(isLoadingStats = false) }
                }
            }
        }
    }

    fun shareJourneyAchievement(journeyTitle: String, subtitle: String, iconUrl: String) {
        viewModelScope.launch {
            try {
                // Drawing and the blocking HTTP icon download run on the IO dispatcher, and the
                // finished bitmap is returned to the launched coroutine.
                val bitmap = withContext(Dispatchers.IO) {
                    // All coordinates below are pixels on this 1080×1920 canvas, and each layer is
                    // drawn over the ones before it.
                    val bitmap = android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)
                    val canvas = android.graphics.Canvas(bitmap)
                    
                    // Solid background color
                    val paint = android.graphics.Paint().apply {
                        color = android.graphics.Color.parseColor("#0F0622")
                        style = android.graphics.Paint.Style.FILL
                    }
                    canvas.drawRect(0f, 0f, 1080f, 1920f, paint)
                    
                    // 1. Full-canvas background artwork
                    try {
                        // The artwork fills the whole canvas, so wherever it draws opaque pixels
                        // it covers the solid fill beneath.
                        val drawable = context.getDrawable(R.drawable.ic_app_icon_google_play)
                        drawable?.let {
                            it.setBounds(0, 0, 1080, 1920)
                            it.draw(canvas)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    
                    // 2. Journey icon from its URL, or the app icon when it can't be loaded
                    try {
                        // An empty URL skips the download and draws the fallback icon.
                        if (iconUrl.isNotEmpty()) {
                            val url = java.net.URL(iconUrl)
                            val connection = url.openConnection() as java.net.HttpURLConnection
                            connection.doInput = true
                            connection.connect()
                            val input = connection.inputStream
                            // decodeStream returns null for data it cannot decode, which leads to
                            // the fallback branch below.
                            val loadedBitmap = android.graphics.BitmapFactory.decodeStream(input)
                            input.close()
                            
                            if (loadedBitmap != null) {
                                // Scaled to 800×800 and placed at x 140, so it is centred
                                // horizontally (140 + 800 + 140 = 1080) and ends at y 1200, above
                                // the title.
                                val scaled = android.graphics.Bitmap.createScaledBitmap(loadedBitmap, 800, 800, true)
                                canvas.drawBitmap(scaled, 140f, 400f, null)
                                // Recycling frees both pixel buffers once they have been drawn
                                // onto the canvas.
                                scaled.recycle()
                                loadedBitmap.recycle()
                            } else {
                                drawFallbackIcon(this@JourneyViewModel, canvas)
                            }
                        } else {
                            drawFallbackIcon(this@JourneyViewModel, canvas)
                        }
                    } catch (e: Exception) {
                        // Network, URL and decoding exceptions all end here and draw the app icon
                        // in place of the journey icon.
                        e.printStackTrace()
                        drawFallbackIcon(this@JourneyViewModel, canvas)
                    }
                    
                    // 3. Draw Title
                    val titlePaint = android.graphics.Paint().apply {
                        color = android.graphics.Color.WHITE
                        textSize = 80f
                        typeface = android.graphics.Typeface.DEFAULT_BOLD
                        textAlign = android.graphics.Paint.Align.CENTER
                        isAntiAlias = true
                    }
                    // With Align.CENTER, x 540 is the centre of the text. The title is a single
                    // line at baseline 1400 and is never wrapped.
                    canvas.drawText(journeyTitle, 1080f / 2f, 1400f, titlePaint)
                    
                    // 4. Draw Subtitle, word-wrapped
                    val subTitlePaint = android.graphics.Paint().apply {
                        // An alpha of 153 out of 255 draws the subtitle as partly transparent
                        // white.
                        color = android.graphics.Color.argb(153, 255, 255, 255)
                        textSize = 50f
                        typeface = android.graphics.Typeface.DEFAULT
                        textAlign = android.graphics.Paint.Align.CENTER
                        isAntiAlias = true
                    }
                    
                    // 880 px leaves a 100 px margin on each side of the 1080 px canvas.
                    val maxWidth = 1080 - 200
                    var currentY = 1500f
                    val words = subtitle.split(" ")
                    var currentLine = ""
                    
                    for (word in words) {
                        val testLine = if (currentLine.isEmpty()) word else "$currentLine $word"
                        // Greedy wrap: words are added until the line would be wider than 880 px,
                        // then the previous line is drawn and a new line starts 60 px lower. The
                        // currentLine check means a single word wider than 880 px is still placed
                        // on a line of its own.
                        if (subTitlePaint.measureText(testLine) > maxWidth && currentLine.isNotEmpty()) {
                            canvas.drawText(currentLine, 1080f / 2f, currentY, subTitlePaint)
                            currentLine = word
                            currentY += 60f
                        } else {
                            currentLine = testLine
                        }
                    }
                    // Draws the last, unfinished line, which the loop never drew.
                    if (currentLine.isNotEmpty()) {
                        canvas.drawText(currentLine, 1080f / 2f, currentY, subTitlePaint)
                    }
                    
                    // 5. Draw badge near the bottom
                    try {
                        val badgeDrawable = context.getDrawable(R.drawable.ic_30dins)
                        badgeDrawable?.let {
                            val width = 300
                            // Keeps the badge's aspect ratio at a width of 300. For example, an
                            // intrinsic size of 200×100 gives a height of 150, so top is 1680 and
                            // the bottom sits at 1830.
                            val height = width * it.intrinsicHeight / it.intrinsicWidth
                            // 390 + 300 + 390 = 1080, so the badge is centred horizontally.
                            val left = 390
                            val top = 1830 - height
                            it.setBounds(left, top, left + width, top + height)
                            it.draw(canvas)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    
                    bitmap
                }

                // Referral message
                val currentUser = userDataRepository.data.first()
                // A null referral code leaves an empty code inside the message text.
                val referalId = currentUser.referal_code ?: ""
                val referalMsg = "Hey! I've been using this app for memory, focus, and sleep, and it's actually made a difference for me. Wouldn't share it if it wasn't worth it \uD83D\uDE0A Use my code $referalId when you sign up."
                
                // The literal text "{shareLink}" stays in the message handed to
                // shareTextWithBitmap, two lines after the referral text.
                var finalMsg = "$referalMsg\n\n{shareLink}"
                urlShareHelper.shareTextWithBitmap(finalMsg, context, bitmap, "25", referalId, true)
                
            } catch (e: Exception) {
                // Sharing failures are ignored
            }
        }
    }

}
