package level.game.feature_astro.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.feature_astro.events.AstroState;
import level.game.feature_media_player.audio.presentation.AudioPlayerStates;
import level.game.feature_media_player.audio.presentation.SelfMeditationPlayerKt;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.ActivityResponse;

/**
 * Restart lambda for three composables. invoke(composer, flags) calls the selected one again with
 * the captured arguments. The fields are shared, so $value, $extra, $callback and $argument hold a
 * different type in each variant.
 */
public final class AstroMainPageContent2 implements Function2 {
    // Selects the composable to restart: 0 main page, 1 profile story, other self meditation player
    public final int variant;
    public final int $changed;
    public final Object $value;
    public final EventHelper $eventHelper;
    public final Function1 $onEvent;
    public final Function0 $firstAction;
    public final Function0 $secondAction;
    public final Object $extra;
    public final Function $callback;
    public final Object $argument;
    public final int $$changed;

    /**
     * Variant 1, the profile story. The third and fourth actions go into $extra and $callback, and
     * invoke casts them back to Function0.
     */
    public AstroMainPageContent2(int changed, List items, EventHelper eventHelper, Function1 onEvent, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function1 onItem, int changedFlags) {
        this.variant = 1;
        this.$changed = changed;
        this.$value = items;
        this.$eventHelper = eventHelper;
        this.$onEvent = onEvent;
        this.$firstAction = firstAction;
        this.$secondAction = secondAction;
        this.$extra = thirdAction;
        this.$callback = fourthAction;
        this.$argument = onItem;
        this.$$changed = changedFlags;
    }

    /**
     * Each cast must match the slot its constructor filled. A mismatch fails with
     * ClassCastException only when Compose calls invoke, not at construction.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // OR-ing in bit 0 before updateChangedFlags marks this call as forced. $changed is
                // an ordinary argument of showAstroMainPage, not a flag word.
                AstroMainPageKt.showAstroMainPage((String) this.$value, this.$eventHelper, this.$onEvent, (AstroState) this.$extra, this.$firstAction, this.$secondAction, (Function1) this.$argument, (Function3) this.$callback, this.$changed, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                AstroProfileStoryKt.AstroProfileStoryContent(this.$changed, (List) this.$value, this.$eventHelper, this.$onEvent, this.$firstAction, this.$secondAction, (Function0) this.$extra, (Function0) this.$callback, (Function1) this.$argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Variant 2 and any other value land here. Only the three constructors set variant, to
            // 0, 1 and 2.
            default:
                SelfMeditationPlayerKt.selfMeditationPlayerScreen(this.$firstAction, (AudioPlayerStates) this.$argument, this.$onEvent, this.$secondAction, (ActivityResponse) this.$extra, (String) this.$value, this.$eventHelper, this.$changed, (Function0) this.$callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 0, the main page. $callback holds the Function3 content and $argument holds the
     * page-visit callback.
     */
    public AstroMainPageContent2(String currentPage, EventHelper eventHelper, Function1 onEvent, AstroState astroState, Function0 firstAction, Function0 secondAction, Function1 onPageVisit, Function3 content, int changed, int changedFlags) {
        this.variant = 0;
        this.$value = currentPage;
        this.$eventHelper = eventHelper;
        this.$onEvent = onEvent;
        this.$extra = astroState;
        this.$firstAction = firstAction;
        this.$secondAction = secondAction;
        this.$argument = onPageVisit;
        this.$callback = content;
        this.$changed = changed;
        this.$$changed = changedFlags;
    }

    /**
     * Variant 2, the self meditation player. $argument holds the player state and $value holds the
     * category name.
     */
    public AstroMainPageContent2(Function0 onBack, AudioPlayerStates playerState, Function1 onEvent, Function0 secondAction, ActivityResponse activityResponse, String categoryName, EventHelper eventHelper, int changed, Function0 initialContent, int changedFlags) {
        this.variant = 2;
        this.$firstAction = onBack;
        this.$argument = playerState;
        this.$onEvent = onEvent;
        this.$secondAction = secondAction;
        this.$extra = activityResponse;
        this.$value = categoryName;
        this.$eventHelper = eventHelper;
        this.$changed = changed;
        this.$callback = initialContent;
        this.$$changed = changedFlags;
    }
}
