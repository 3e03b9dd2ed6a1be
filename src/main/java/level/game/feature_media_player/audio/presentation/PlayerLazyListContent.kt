/*
 * Builds the player screen's scrolling list from one large set of screen values. When invoked on a
 * LazyListScope, it wraps six item classes in ComposableLambdaImpl, each with its own fixed key,
 * and adds them one after another with the same call. A fixed singleton item comes last. Each item
 * class receives only the subset of values it draws. Some values go to several items: eventHelper,
 * artistName and extras go to the header, controls, queue, screen and content items, and
 * playerStates and onAction also reach more than one. The extras map is typed as Any after
 * construction and cast back for each item that needs it. Nothing here reads the values; it only
 * forwards them.
 */
package level.game.feature_media_player.audio.presentation

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import level.game.feature_media_player.audio.data.MediaPlayerService
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.data.SuperSoulProduct
import level.game.level_core.domain.ActivityResponse

/**
 * Content of the player's LazyColumn: adds each section of the screen as its own item.
 */
class PlayerLazyListContent(
    val playerTitle: String,
    val playerSubtitle: String,
    val isLive: Boolean,
    val typography: Typography,
    val onBack: Function0<*>,
    val levelContext: LevelContext,
    val onClose: Function0<*>,
    val isMuted: Boolean,
    val viewModel: AudioViewModel,
    val onAction: Function1<*, *>,
    val isSeeking: Boolean,
    val onSeek: Function1<*, *>,
    val playerService: MediaPlayerService,
    val items: List<*>,
    val isLoading: Boolean,
    val eventHelper: EventHelper,
    val artistName: String,
    val trackName: String,
    extras: Map<*, *>,
    val sheetVisible: MutableState<*>,
    val isPremium: Boolean,
    val isReplayable: Boolean,
    val isShuffled: Boolean,
    val activityId: String,
    val progressState: MutableState<*>,
    val durationMs: Long,
    val showControls: Boolean,
    val isRepeating: Boolean,
    val isLocked: Boolean,
    val isAutoPlay: Boolean,
    val playerStates: AudioPlayerStates,
    val contentId: String,
    val selectedTab: MutableState<*>,
    val sheetState: MutableState<*>,
    val timerState: MutableState<*>,
    val menuState: MutableState<*>,
    val loadingState: MutableState<*>,
    val errorState: MutableState<*>,
    val showQueue: Boolean,
    val positionMs: Long,
    val isDownloaded: Boolean,
    val isFavorite: Boolean,
    val isConnected: Boolean,
    val onPlayStateChanged: Function1<*, *>,
    val hasDownload: Boolean,
    val onShare: Function0<*>,
    val onDownload: Function0<*>,
    val context: Context,
    val shareUrl: String,
    val showRetain: Boolean,
    val downloadId: String,
    val showPromo: Boolean,
    val onRetry: Function0<*>,
    val downloadProgress: DownloadProgress,
    val onCancel: Function0<*>,
    val onVolume: Function0<*>,
    val activityResponse: ActivityResponse,
    val relatedItems: List<*>,
    val badgeCount: Int?,
    val labels: Map<*, *>,
    val onItemClick: Function1<*, *>,
    val analyticsParams: Map<*, *>,
    val onFavoriteToggle: Function1<*, *>,
    val onRate: Function1<*, *>,
    val onPageChange: Function2<*, *, *>,
    val onSkip: Function2<*, *, *>,
    val onSelect: Function1<*, *>,
    val showLoader: Boolean,
    val onPurchase: Function1<*, *>,
    val onProductAction: Function2<*, *, *>,
    val product: SuperSoulProduct?,
    val purchaseSheetVisible: MutableState<*>,
) : (LazyListScope) -> Unit {

    // Holds the constructor's map as Any. invoke casts it back to Map<*, *> once for each item
    // that takes it.
    val extras: Any = extras

    override fun invoke(scope: LazyListScope) {
        ScreenPadding
        // The header receives the first twenty-five constructor values in their declared order.
        val headerItem = LazyItemContent(
            playerTitle, playerSubtitle, isLive, typography, onBack, levelContext, onClose, isMuted,
            viewModel, onAction, isSeeking, onSeek, playerService, items, isLoading, eventHelper,
            artistName, trackName, extras as Map<*, *>, sheetVisible, isPremium, isReplayable, isShuffled,
            activityId, progressState,
        )
        // The order of these add calls is the order in which the items appear on screen.
        LazyListScope.d(scope, null, ComposableLambdaImpl(headerItem, 1063862270, true), 3)
        // Lyrics depend only on the loading flag, the item list, the track duration and
        // levelContext.
        val lyricsItem = LyricsLazyItem(isLoading, items, durationMs, levelContext)
        LazyListScope.d(scope, null, ComposableLambdaImpl(lyricsItem, -263512281, true), 3)
        // The controls item receives the tab, sheet, timer, menu, loading and error states, so it
        // can change them while the list is showing.
        val controlsItem = PlayerControlsLazyItem(
            showControls, typography, isRepeating, isSeeking, isLocked, isAutoPlay, isLive, playerStates,
            contentId, eventHelper, artistName, trackName, extras as Map<*, *>, selectedTab, sheetState,
            timerState, menuState, loadingState, errorState,
        )
        LazyListScope.d(scope, null, ComposableLambdaImpl(controlsItem, 2141284294, true), 3)
        // The queue item shares playerStates and onAction with the screen and content items, so
        // actions from any of them reach the same handler.
        val queueItem = PlayerQueueItem(
            playerStates, onAction, showQueue, eventHelper, artistName, trackName, extras as Map<*, *>,
            positionMs,
        )
        LazyListScope.d(scope, null, ComposableLambdaImpl(queueItem, 251113573, true), 3)
        // Sharing, downloading, favorite state and connectivity are all grouped into this item.
        val screenItem = PlayerScreenItem(
            playerStates, onAction, isDownloaded, isLive, isFavorite, isConnected, onPlayStateChanged,
            hasDownload, onShare, onDownload, artistName, eventHelper, extras as Map<*, *>, context,
        )
        LazyListScope.d(scope, null, ComposableLambdaImpl(screenItem, -1639057148, true), 3)
        // The last data-driven item receives the activity response, related items, product and
        // purchase sheet state, along with most callbacks for ratings, paging, skipping and
        // purchases.
        val contentItem = PlayerItemContent(
            isPremium, shareUrl, trackName, showRetain, downloadId, isDownloaded, showPromo, isLocked,
            onRetry, downloadProgress, isShuffled, onCancel, onVolume, eventHelper, artistName,
            extras as Map<*, *>, isLive, activityResponse, typography, relatedItems, levelContext,
            badgeCount, labels, playerStates, onItemClick, analyticsParams, onAction, onFavoriteToggle,
            onRate, onPageChange, onSkip, onSelect, showLoader, onPurchase, onProductAction, product,
            context, purchaseSheetVisible,
        )
        LazyListScope.d(scope, null, ComposableLambdaImpl(contentItem, 765739427, true), 3)
        // A fixed singleton closes the list. It captures none of this instance's values, so its
        // content never depends on them.
        LazyListScope.d(scope, null, `ComposableSingletons$LevelPlayerScreenKt`.c, 3)
    }
}
