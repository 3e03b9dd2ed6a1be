/*
 * Holds the recap screen's state in a MutableStateFlow, exposed read-only as uiState, and updates
 * it from the repository, the ExoPlayer and UI calls. getYearlyWrapData stores the response, and
 * prepareAudio reads its audioUrl from it, so audio starts only after a successful fetch.
 * wrapStarted stores startTime, which the completed and skipped handlers subtract from the current
 * time. currentPage is the key into EventsConstants.wrapPageTitles for share events and skips.
 * stopAudio releases the player, after which the same ExoPlayer instance cannot be prepared again.
 */
package level.game.level_core.yearly_wrap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import level.game.level_core.R
import level.game.level_core.constants.EventsConstants
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.networking.Status

class YearlyWrapViewModel(
    private val yearlyWrapRepo: YearlyWrapRepo,
    private val jwtBuilder: JwtBuilder,
    private val shareUrlShareHelper: UrlShareHelper,
    internal val eventHelper: EventHelper,
    internal val player: ExoPlayer
) : ViewModel() {

    /**
     * Initial state: no response, page 0, startTime 0, and both audio flags true.
     */
    internal val mutableState = MutableStateFlow(
        YearlyWrapState(
            yearlyWrapResponse = null,
            isAudioPlaying = true,
            currentPage = 0,
            startTime = 0L,
            isPlaying = true
        )
    )
    val uiState = mutableState.asStateFlow()

    fun clearData() {
        viewModelScope.launch {
            mutableState.update { it.copy(yearlyWrapResponse = null) }
        }
    }

    /**
     * Resets the page and both flags to their initial values, then stops and releases the shared
     * player.
     */
    fun stopAudio() {
        mutableState.update {
            it.copy(
                isAudioPlaying = true,
                currentPage = 0,
                isPlaying = true
            )
        }
        player.stop()
        player.release()
    }

    fun getYearlyWrapData() {
        viewModelScope.launch {
            // The token is built with an empty claims map.
            val jwt = jwtBuilder.createJwt(emptyMap())
            val result = yearlyWrapRepo.getYearlyWrap(jwt)
            // Any status other than SUCCESS leaves the earlier response in place.
            when (result.status) {
                Status.SUCCESS -> {
                    mutableState.update { it.copy(yearlyWrapResponse = result.data) }
                }

                else -> {}
            }
        }
    }

    fun onShare(context: Context, imageBitmap: ImageBitmap, shareWithLink: Boolean) {
        viewModelScope.launch {

            val androidBitmap = imageBitmap.asAndroidBitmap()

            // Keeps full width and drops 390 rows at the top and 110 at the bottom; a
            // 2000-pixel-high image becomes 1500 high. The source must be over 500 pixels high.
            // The copy is mutable because Canvas needs a mutable bitmap to draw on.
            val cropedBitmap = Bitmap.createBitmap(
                androidBitmap,
                0,
                390,
                androidBitmap.width,
                (androidBitmap.height - 500),
            ).copy(Bitmap.Config.ARGB_8888, true)

            val logo: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.logo_bg)
            val canvas = Canvas(cropedBitmap)

            val resizedLogoImage = Bitmap.createScaledBitmap(logo, 320, 120, false)
            // The logo is drawn at fixed pixel coordinates, so on a shorter crop it is clipped or
            // left out.
            canvas.drawBitmap(resizedLogoImage, 380F, 1650F, null)

            val pageTitle = EventsConstants.wrapPageTitles[mutableState.value.currentPage]
            // A null title is sent as an empty string.
            eventHelper.buttonClickedEvent("Share", pageTitle ?: "")

            if (shareWithLink) {
                val shareTitle = "My Swa:aha 2024 Recap is here & turns out I live in the \"moment\", To see your recap, start with my favorite activity of the year :"
                shareUrlShareHelper.shareBitmap(
                    cropedBitmap,
                    "$shareTitle ${mutableState.value.yearlyWrapResponse?.shareableLink}"
                )
            } else {
                shareUrlShareHelper.shareBitmap(
                    cropedBitmap, ""
                )
            }
        }
    }

    fun prepareAudio() {
        // A null or empty URL skips setup, so nothing plays before data arrives.
        if (!mutableState.value.yearlyWrapResponse?.audioUrl.isNullOrEmpty()) {
            val mediaItem = MediaItem.fromUri(mutableState.value.yearlyWrapResponse?.audioUrl ?: "")
            player.setMediaItem(mediaItem)
            player.prepare()
            // Loops the single track until it is paused or stopped.
            player.setRepeatMode(Player.REPEAT_MODE_ONE)
            player.play()
            mutableState.update { it.copy(isAudioPlaying = true) }
        }
    }

    fun toggleBgAudio(isBgMusicOn: Boolean) {
        viewModelScope.launch {
            if (isBgMusicOn) {
                // Acts only when the player's state differs from the request, so isAudioPlaying
                // follows real play and pause changes.
                if (!player.isPlaying) {
                    player.play()
                    mutableState.update { it.copy(isAudioPlaying = true) }
                }
            } else if (player.isPlaying) {
                player.pause()
                mutableState.update { it.copy(isAudioPlaying = false) }
            }
        }
    }

    fun toggleMute() {
        // Only flips the flag; the player itself is not touched here.
        mutableState.update { it.copy(isPlaying = !it.isPlaying) }
    }

    fun wrapCompleted() {
        viewModelScope.launch {
            // Whole seconds since wrapStarted, e.g. 95,500 ms gives 95.
            val timeSpent = (System.currentTimeMillis() - mutableState.value.startTime) / 1000
        }
    }

    fun wrapSkipped() {
        viewModelScope.launch {
            val timeSpent = (System.currentTimeMillis() - mutableState.value.startTime) / 1000
            val title = EventsConstants.wrapPageTitles[mutableState.value.currentPage]
        }
    }

    fun wrapStarted() {
        viewModelScope.launch {
            // The time is read when the coroutine runs and becomes the base for later elapsed-time
            // figures.
            val time = System.currentTimeMillis()
            mutableState.update {
                it.copy(
                    startTime = time
                )
            }
        }
    }
}
