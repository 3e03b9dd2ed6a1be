/*
 * Captures the complete argument list of LevelPlayerScreenKt.LevelPlayerScreen, which is
 * sixty-five values plus ten integer flag words, so the player screen can be called again later as
 * a composable lambda that takes a Composer. The constructor copies every argument into a final
 * field of the same name and takes kind as its last parameter. invoke reads kind, converts the
 * seven changed words through RecomposeScopeImplKt.updateChangedFlags and passes everything on in
 * the callee's positional order. The three defaults words are forwarded as stored, without
 * conversion. No other state is kept, so an instance always redraws with the inputs it was built
 * with.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.constants.DownloadProgress;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.MultiLanguageResponse;
import level.game.level_core.data.SuperSoulProduct;
import level.game.level_core.domain.ActivityResponse;

public final class PlayerScreenBody implements Function2 {
    /**
     * Only 0 is told apart; any other value falls to the default branch of invoke.
     */
    public final int kind;
    public final int index;
    public final boolean isLoading;
    public final boolean isPlaying;
    /**
     * Passed on unchanged as the fourth argument of LevelPlayerScreen, right after the two loading
     * and playing booleans.
     */
    public final ActivityResponse activity;
    public final AudioPlayerStates states;
    public final boolean isDownloaded;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final Function1 onEvent;
    public final Function0 onBack;
    public final Function0 onShare;
    public final Function0 onDownload;
    public final Function0 onFavorite;
    public final Function0 onNext;
    public final boolean isFavorite;
    public final Function0 onPrevious;
    public final Function0 onReplay;
    public final Function0 onInfo;
    /**
     * Forwarded untouched between onInfo and onCancelDownload; it is not read here.
     */
    public final DownloadProgress downloadProgress;
    public final Function0 onCancelDownload;
    public final boolean showLyrics;
    public final String lyrics;
    public final MultiLanguageResponse languages;
    public final Function1 onLanguageChange;
    public final boolean isPremium;
    public final boolean isOffline;
    public final Function1 onTimerChange;
    public final List timerOptions;
    public final Function1 onSpeedChange;
    /**
     * eventParams and extraParams are adjacent raw Maps with no type difference, so keeping them
     * in this order in the constructor and in both calls is what keeps them apart.
     */
    public final Map eventParams;
    public final Map extraParams;
    public final Function1 onRatingChange;
    public final Function1 onFeedback;
    /**
     * onProductClick and onPurchase are both raw Function2, so a swap among them would compile and
     * rewire the product actions.
     */
    public final Function2 onProductClick;
    public final Function2 onPurchase;
    public final Function1 onSeek;
    public final Function1 onVolumeChange;
    public final boolean isMuted;
    public final boolean isLooping;
    public final Function1 onLoopChange;
    /**
     * A boxed Integer rather than an int, so it may hold null, and it is passed on without
     * unboxing.
     */
    public final Integer selectedTimer;
    public final String timerLabel;
    public final Function1 onMuteChange;
    public final boolean showProduct;
    public final Function2 onProductAction;
    public final SuperSoulProduct product;
    public final Function1 onProductSelected;
    public final Function2 onShareAction;
    public final boolean showPaywall;
    public final Function0 onPaywallClose;
    public final Function0 onPaywallOpen;
    /**
     * recommendations and relatedItems are both raw Lists and rely only on their position to reach
     * the right parameter.
     */
    public final List recommendations;
    public final List relatedItems;
    public final Function1 onRecommendationClick;
    public final Function0 onMinimize;
    public final Function0 onExpand;
    public final Function0 onSettings;
    public final boolean isExpanded;
    public final boolean isFullScreen;
    public final EventHelper eventHelper;
    /**
     * The view model is only carried through to LevelPlayerScreen; this class calls nothing on it.
     */
    public final AudioViewModel viewModel;
    public final Function0 onComplete;
    public final List tracks;
    public final Function0 onDismiss;
    /**
     * The seven words changed through changed6 are stored raw and converted only inside invoke,
     * each matched by position to one flag argument of LevelPlayerScreen.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    public final int changed5;
    public final int changed6;
    /**
     * The three defaults words go to LevelPlayerScreen unconverted as its final arguments, after
     * the seven converted changed words.
     */
    public final int defaults;
    public final int defaults1;
    public final int defaults2;

    /**
     * The parameter order follows LevelPlayerScreen, with kind added at the end, so a parameter
     * added to the screen must also be added here, to a field and to both invoke calls at the same
     * position.
     */
    public PlayerScreenBody(int index, boolean isLoading, boolean isPlaying, ActivityResponse activity, AudioPlayerStates states, boolean isDownloaded, String title,
            String subtitle, String imageUrl, Function1 onEvent, Function0 onBack, Function0 onShare, Function0 onDownload,
            Function0 onFavorite, Function0 onNext, boolean isFavorite, Function0 onPrevious, Function0 onReplay,
            Function0 onInfo, DownloadProgress downloadProgress, Function0 onCancelDownload, boolean showLyrics, String lyrics,
            MultiLanguageResponse languages, Function1 onLanguageChange, boolean isPremium, boolean isOffline, Function1 onTimerChange,
            List timerOptions, Function1 onSpeedChange, Map eventParams, Map extraParams, Function1 onRatingChange, Function1 onFeedback,
            Function2 onProductClick, Function2 onPurchase, Function1 onSeek, Function1 onVolumeChange, boolean isMuted,
            boolean isLooping, Function1 onLoopChange, Integer selectedTimer, String timerLabel, Function1 onMuteChange, boolean showProduct,
            Function2 onProductAction, SuperSoulProduct product, Function1 onProductSelected, Function2 onShareAction, boolean showPaywall,
            Function0 onPaywallClose, Function0 onPaywallOpen, List recommendations, List relatedItems, Function1 onRecommendationClick,
            Function0 onMinimize, Function0 onExpand, Function0 onSettings, boolean isExpanded, boolean isFullScreen,
            EventHelper eventHelper, AudioViewModel viewModel, Function0 onComplete, List tracks, Function0 onDismiss, int changed,
            int changed1, int changed2, int changed3, int changed4, int changed5, int changed6, int defaults, int defaults1, int defaults2, int kind) {
        this.kind = kind;
        this.index = index;
        this.isLoading = isLoading;
        this.isPlaying = isPlaying;
        this.activity = activity;
        this.states = states;
        this.isDownloaded = isDownloaded;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.onEvent = onEvent;
        this.onBack = onBack;
        this.onShare = onShare;
        this.onDownload = onDownload;
        this.onFavorite = onFavorite;
        this.onNext = onNext;
        this.isFavorite = isFavorite;
        this.onPrevious = onPrevious;
        this.onReplay = onReplay;
        this.onInfo = onInfo;
        this.downloadProgress = downloadProgress;
        this.onCancelDownload = onCancelDownload;
        this.showLyrics = showLyrics;
        this.lyrics = lyrics;
        this.languages = languages;
        this.onLanguageChange = onLanguageChange;
        this.isPremium = isPremium;
        this.isOffline = isOffline;
        this.onTimerChange = onTimerChange;
        this.timerOptions = timerOptions;
        this.onSpeedChange = onSpeedChange;
        this.eventParams = eventParams;
        this.extraParams = extraParams;
        this.onRatingChange = onRatingChange;
        this.onFeedback = onFeedback;
        this.onProductClick = onProductClick;
        this.onPurchase = onPurchase;
        this.onSeek = onSeek;
        this.onVolumeChange = onVolumeChange;
        this.isMuted = isMuted;
        this.isLooping = isLooping;
        this.onLoopChange = onLoopChange;
        this.selectedTimer = selectedTimer;
        this.timerLabel = timerLabel;
        this.onMuteChange = onMuteChange;
        this.showProduct = showProduct;
        this.onProductAction = onProductAction;
        this.product = product;
        this.onProductSelected = onProductSelected;
        this.onShareAction = onShareAction;
        this.showPaywall = showPaywall;
        this.onPaywallClose = onPaywallClose;
        this.onPaywallOpen = onPaywallOpen;
        this.recommendations = recommendations;
        this.relatedItems = relatedItems;
        this.onRecommendationClick = onRecommendationClick;
        this.onMinimize = onMinimize;
        this.onExpand = onExpand;
        this.onSettings = onSettings;
        this.isExpanded = isExpanded;
        this.isFullScreen = isFullScreen;
        this.eventHelper = eventHelper;
        this.viewModel = viewModel;
        this.onComplete = onComplete;
        this.tracks = tracks;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
        this.changed5 = changed5;
        this.changed6 = changed6;
        this.defaults = defaults;
        this.defaults1 = defaults1;
        this.defaults2 = defaults2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // The Composer from the first lambda argument is what LevelPlayerScreen draws into; it
        // sits after onDismiss in the calls below.
        Composer $composer = (Composer) p1;
        // Both variants recompose the same screen with the captured arguments
        switch (kind) {
            case 0:
                {
                    // Only the first word has bit 0 forced on before conversion: a stored changed
                    // of 0 reaches updateChangedFlags as 1 and a stored 6 as 7, while changed1 to
                    // changed6 are converted as stored.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                    int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
                    int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed3);
                    int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changed4);
                    int changedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changed5);
                    int changedFlags6 = RecomposeScopeImplKt.updateChangedFlags(changed6);
                    // The argument list must follow LevelPlayerScreen's declared order exactly,
                    // because many neighbours share a type (Function0 callbacks such as onBack,
                    // onShare and onDownload, or the boolean flags), so a misplaced one still
                    // compiles and quietly wires a control to the wrong handler.
                    LevelPlayerScreenKt.LevelPlayerScreen(index, isLoading, isPlaying, activity, states, isDownloaded, title, subtitle,
                            imageUrl, onEvent, onBack, onShare, onDownload, onFavorite, onNext, isFavorite, onPrevious, onReplay, onInfo,
                            downloadProgress, onCancelDownload, showLyrics, lyrics, languages, onLanguageChange, isPremium, isOffline,
                            onTimerChange, timerOptions, onSpeedChange, eventParams, extraParams, onRatingChange, onFeedback,
                            onProductClick, onPurchase, onSeek, onVolumeChange, isMuted, isLooping, onLoopChange, selectedTimer,
                            timerLabel, onMuteChange, showProduct, onProductAction, product, onProductSelected, onShareAction,
                            showPaywall, onPaywallClose, onPaywallOpen, recommendations, relatedItems, onRecommendationClick,
                            onMinimize, onExpand, onSettings, isExpanded, isFullScreen, eventHelper, viewModel, onComplete, tracks,
                            onDismiss, $composer, changedFlags, changedFlags1, changedFlags2, changedFlags3, changedFlags4,
                            changedFlags5, changedFlags6, defaults, defaults1, defaults2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // This branch repeats the conversion in case 0 step for step, so any change to
                    // how a flag is computed has to be made in both branches to keep the two kinds
                    // alike.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                    int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
                    int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed3);
                    int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changed4);
                    int changedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changed5);
                    int changedFlags6 = RecomposeScopeImplKt.updateChangedFlags(changed6);
                    // Same argument sequence as case 0: sixty-five values, then the Composer, then
                    // seven converted changed words and three raw defaults words.
                    LevelPlayerScreenKt.LevelPlayerScreen(index, isLoading, isPlaying, activity, states, isDownloaded, title, subtitle,
                            imageUrl, onEvent, onBack, onShare, onDownload, onFavorite, onNext, isFavorite, onPrevious, onReplay, onInfo,
                            downloadProgress, onCancelDownload, showLyrics, lyrics, languages, onLanguageChange, isPremium, isOffline,
                            onTimerChange, timerOptions, onSpeedChange, eventParams, extraParams, onRatingChange, onFeedback,
                            onProductClick, onPurchase, onSeek, onVolumeChange, isMuted, isLooping, onLoopChange, selectedTimer,
                            timerLabel, onMuteChange, showProduct, onProductAction, product, onProductSelected, onShareAction,
                            showPaywall, onPaywallClose, onPaywallOpen, recommendations, relatedItems, onRecommendationClick,
                            onMinimize, onExpand, onSettings, isExpanded, isFullScreen, eventHelper, viewModel, onComplete, tracks,
                            onDismiss, $composer, changedFlags, changedFlags1, changedFlags2, changedFlags3, changedFlags4,
                            changedFlags5, changedFlags6, defaults, defaults1, defaults2);
                    return Unit.INSTANCE;
                }
        }
    }
}
