/*
 * Runs one of seven click actions from a single function object: the constructor's _arity picks
 * the branch in invoke, and first, second and third are cast to the types that branch expects.
 * Each call site must therefore pass its values in exactly that order and with those types, or the
 * cast fails when the click fires. Some branches only forward to callbacks or EventHelper. Branch
 * 0 steps a bead counter, branch 1 toggles the example audio, and branch 4 wraps a selection in
 * MantraResponseLambda before handing it to LevelContext.performAction.
 */
package level.game.feature_mantra_meditation.presentation

import android.content.Context
import android.graphics.Picture
import android.widget.Toast

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import level.game.feature_astro.presentation.LevelContextAction
import level.game.feature_mantra_meditation.domain.MantraData
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.BackgroundAudioPlayer

// Click handlers of the mantra screens; _arity selects the handler and how the captured values are read.
class MantraActionLambda(val first: Any?, val _arity: Int, val second: Any?, val third: Any?) : () -> Unit {
    override fun invoke() {
        when (_arity) {
            0 -> {
                val scope = first as CoroutineScope
                val beadState = second as MutableIntState
                val listState = third as LazyListState
                // Starting from 0, clicks count 1, 2 and 3. The click made at 3 scrolls the list
                // back to item 0, and the count is reset inside the coroutine, so the reset waits
                // until the scroll animation has finished.
                if (beadState.intValue == 3) {
                    scope.launch {
                        listState.animateScrollToItem(0)
                        beadState.intValue = 0
                    }
                } else {
                    beadState.intValue = beadState.intValue + 1
                }
            }
            1 -> {
                val player = first as BackgroundAudioPlayer
                val state = second as MantraScreenState
                val context = third as Context
                player.isPlaying()
                // Acts as a play/pause toggle: a playing player is paused, and otherwise the
                // recitation URL is looked up in the loaded mantra list.
                if (player.isPlaying()) {
                    player.pauseAudio()
                } else {
                    // The example recitation is the activity with id 1724
                    val url = state.mantraData
                        ?.firstOrNull { it.data?.id == 1724 }
                        ?.data
                        ?.activityUrl
                    // The URL is null when mantraData is null, when no entry has that id, or when
                    // the match lacks data or an activityUrl; every one of these cases shows the
                    // toast instead of playing.
                    if (url != null) {
                        player.playAudio(url)
                    } else {
                        Toast.makeText(context, "Example audio not available", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            2 -> {
                val eventHelper = first as EventHelper
                val state = second as MantraScreenState
                val onEvent = third as (MantraEvents) -> Unit
                // The analytics label depends only on whether mantraEditId is above 0. The click
                // is logged before DeleteRecording is dispatched.
                eventHelper.buttonClickedEvent("Delete", if (state.mantraEditId > 0) "Edit Digi Mala" else "Add Digi Mala")
                onEvent(MantraEvents.DeleteRecording)
            }
            3 -> {
                val response = first as ActivityResponse?
                val onShare = second as (Picture, ActivityResponse) -> Unit
                val picture = third as Picture
                // A null response skips the share callback with no feedback; the picture, by
                // contrast, must be non-null to pass its cast.
                if (response != null) {
                    onShare(picture, response)
                }
            }
            4 -> {
                val levelContext = first as LevelContext
                val onSelect = second as (ActivityResponse) -> Unit
                val response = third as ActivityResponse
                // onSelect is not called here. It is wrapped with the response in
                // MantraResponseLambda and passed to performAction, together with a
                // LevelContextAction built on the same LevelContext.
                levelContext.performAction(MantraResponseLambda(onSelect, response, 1), true, LevelContextAction(levelContext, 14))
            }
            5 -> {
                val eventHelper = first as EventHelper
                val category = second as String
                val onCategory = third as (String) -> Unit
                // The category is logged first and only then handed to the callback.
                eventHelper.buttonClickedEvent("Digi Mala Category", "Digi Mala List", category)
                onCategory(category)
            }
            else -> {
                val mantra = first as MantraData?
                val onEdit = second as (Int) -> Unit
                val onOpen = third as (ActivityResponse?, String) -> Unit
                // Entries in the My Mantras category go to onEdit with their id. Every other case,
                // including a null mantra or one without data, goes to onOpen with the data and
                // the Hindi script, or with an empty string when there is no script. The !! below
                // cannot fail, because the equality check has already proved that mantra and data
                // are non-null.
                if (mantra?.data?.category == "My Mantras") {
                    onEdit(mantra!!.data!!.id)
                } else {
                    onOpen(mantra?.data, mantra?.script?.hindi ?: "")
                }
            }
        }
    }
}
