/*
 * Compose content lambda for the audio player. When invoked with a Composer and a changed mask, it
 * either builds a column layout node coloured with the theme background, or takes the else branch
 * and emits nothing. Inside the column it places a BoxConstraintsContent lambda that receives all
 * 21 captured values in one fixed order. The two state holders, currentIndex and selectedIndex,
 * are passed on as the same objects. The nested content therefore shares them with whoever created
 * this lambda.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.ActivityResponse;
import level.game.level_core.extensions.BackgroundAudioPlayer;
import level.game.level_core.ui.LevelTheme;

public final class AudioPlayerLayout implements Function2 {
    public final ActivityResponse $activity;
    public final BackgroundAudioPlayer $audioPlayer;
    public final EventHelper $eventHelper;
    public final boolean $isDownloaded;
    public final boolean $isExpanded;
    public final boolean $isFavourite;
    public final boolean $isMuted;
    public final int $layoutIndex;
    public final Function0 $onBack;
    public final Function0 $onClose;
    public final Function1 $onEvent;
    public final Function0 $onMore;
    public final Function0 $onRate;
    public final Function0 $onShare;
    public final AudioPlayerStates $playerStates;
    /**
     * Passed on as-is together with $currentIndex. This class never reads or writes either state
     * holder itself.
     */
    public final MutableState $selectedIndex;
    public final int $stateCode;
    public final MutableIntState $currentIndex;
    public final String $title;
    public final String $subtitle;
    public final String $source;

    /**
     * Constructor parameter order differs from the field declaration order. It does match the
     * BoxConstraintsContent call below. The adjacent Function0 parameters (onShare, onRate,
     * onClose) share one type, so swapping two of them would compile but rewire the buttons. A new
     * value has to go into the same slot in both places.
     */
    public AudioPlayerLayout(int layoutIndex, ActivityResponse activity, String title, String subtitle, boolean isExpanded, Function0 onBack, int stateCode, AudioPlayerStates playerStates, Function1 onEvent, boolean isMuted, Function0 onMore, EventHelper eventHelper, BackgroundAudioPlayer audioPlayer, String source, boolean isFavourite, Function0 onShare, Function0 onRate, Function0 onClose, boolean isDownloaded, MutableIntState currentIndex, MutableState selectedIndex) {
        this.$layoutIndex = layoutIndex;
        this.$activity = activity;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$isExpanded = isExpanded;
        this.$onBack = onBack;
        this.$stateCode = stateCode;
        this.$playerStates = playerStates;
        this.$onEvent = onEvent;
        this.$isMuted = isMuted;
        this.$onMore = onMore;
        this.$eventHelper = eventHelper;
        this.$audioPlayer = audioPlayer;
        this.$source = source;
        this.$isFavourite = isFavourite;
        this.$onShare = onShare;
        this.$onRate = onRate;
        this.$onClose = onClose;
        this.$isDownloaded = isDownloaded;
        this.$currentIndex = currentIndex;
        this.$selectedIndex = selectedIndex;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed argument arrives as a boxed Integer, and only its two low bits are used.
        // Examples: 2 gives bit0 = 0 and a false second argument; 3 gives 1 and true; 0 gives 0
        // and true.
        int intValue = ((Integer) changedArg).intValue();
        // Layout emission runs only when this check passes. Otherwise the else branch calls
        // composer.F() and none of the layout code below runs.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            Modifier.Companion companion = Modifier.Companion.a;
            // The outer modifier starts from the companion. It adds the colour read from
            // LevelTheme.getColors(composer).background with the rectangle shape, and passes the
            // trailing 20 and 7 to PaddingKt.j as given.
            Modifier modifier = PaddingKt.j(BackgroundKt.b(SizeKt.e(companion, 1.0f), LevelTheme.getColors(composer).background, RectangleShapeKt.a), 0.0f, 0.0f, 0.0f, 20, 7);
            ColumnMeasurePolicy measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
            // The measure policy, the hash of composer.m(), the local map and the materialised
            // modifier are all gathered before the node sequence starts. They are the values the
            // Updater calls write below.
            int hashCode = Long.hashCode(composer.m());
            PersistentCompositionLocalMap localMap = composer.o();
            Modifier materialized = ComposedModifierKt.c(composer, modifier);
            ComposeUiNode.k.getClass();
            Function0 factory = ComposeUiNode.Companion.b;
            // If composer.j() returns null, ComposablesKt.b() is called and the branch ends in a
            // throw. Execution goes on only when j() is non-null.
            if (composer.j() == null) {
                ComposablesKt.b();
                throw null;
            }
            // The steps from D() to s() form one ordered block. First the factory is passed to E()
            // or p() is called, depending on f(). Then come the five Updater writes keyed by
            // ComposeUiNode.Companion entries, then the nested content, then s(). Reordering them
            // changes which values are set before the content runs.
            composer.D();
            if (composer.f()) {
                composer.E(factory);
            } else {
                composer.p();
            }
            Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f);
            Updater.c(composer, localMap, ComposeUiNode.Companion.e);
            Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
            Updater.b(composer, ComposeUiNode.Companion.h);
            Updater.c(composer, materialized, ComposeUiNode.Companion.d);
            // BoxConstraintsContent is wrapped by ComposableLambdaKt.c under the fixed key
            // 953855879 and receives the fields in constructor order. Its modifier applies
            // ColumnScopeInstance.a.a with 1.0f and true. The 3072 and 6 are passed through
            // unchanged.
            BoxWithConstraintsKt.a(SizeKt.e(ColumnScopeInstance.a.a(companion, 1.0f, true), 1.0f), null, false, ComposableLambdaKt.c(953855879, composer, new BoxConstraintsContent(this.$layoutIndex, this.$activity, this.$title, this.$subtitle, this.$isExpanded, this.$onBack, this.$stateCode, this.$playerStates, this.$onEvent, this.$isMuted, this.$onMore, this.$eventHelper, this.$audioPlayer, this.$source, this.$isFavourite, this.$onShare, this.$onRate, this.$onClose, this.$isDownloaded, this.$currentIndex, this.$selectedIndex)), composer, 3072, 6);
            composer.s();
        } else {
            composer.F();
        }
        // Both branches return Unit.INSTANCE, which is the Object result Function2 expects.
        return Unit.INSTANCE;
    }
}
