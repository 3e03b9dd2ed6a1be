/*
 * Rebuilds one of two composables when Compose restarts its group, by storing every argument of
 * the call and replaying it from invoke. The kind field, set by whichever constructor is used,
 * picks the target: 0 replays showAffirmationCard and 1 replays ActivityInfo from the
 * post-activity screen. The four Object-typed fields are shared by both targets and hold different
 * types depending on kind, and invoke casts them back according to kind. A field filled by one
 * constructor must therefore be read only under the matching branch.
 */
package level.game.feature_affirmation.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_affirmation.data.Affirmation;
import level.game.feature_post_activity.presentation.PostActivityScreenKt;
import level.game.level_core.domain.ActivityResponse;

public final class AffirmationOrActivityScreenContent implements Function2 {
    public final int kind;
    public final int startIndex;
    public final int count;
    /**
     * Holds an Affirmation for kind 0 and an ActivityResponse for kind 1. Label, state and
     * callback follow the same pattern: String or Map, AffirmationMatchState or Function1, and
     * Function0 or Function1.
     */
    public final Object payload;
    public final Object label;
    public final Object state;
    public final int changedFlags;
    public final Function callback;

    public AffirmationOrActivityScreenContent(int startIndex, int count, Affirmation affirmation, String label, AffirmationMatchState affirmationMatchState, int changedFlags, Function0 callback, int i4) {
        this.kind = 0;
        this.startIndex = startIndex;
        this.count = count;
        this.payload = affirmation;
        this.label = label;
        this.state = affirmationMatchState;
        this.changedFlags = changedFlags;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Affirmation affirmation = (Affirmation) this.payload;
                String str = (String) this.label;
                AffirmationMatchState affirmationMatchState = (AffirmationMatchState) this.state;
                Function0 function0 = (Function0) this.callback;
                // The second argument is the Compose changed mask as a boxed Integer; it is only
                // cast and its value is never used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here changedFlags goes to showAffirmationCard as an ordinary argument, and the
                // mask handed to the composer is built from 1 alone.
                AffirmationScollScreenKt.showAffirmationCard(this.startIndex, this.count, affirmation, str, affirmationMatchState, this.changedFlags, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            default:
                ActivityResponse activityResponse = (ActivityResponse) this.payload;
                Map map = (Map) this.label;
                Function1 function1 = (Function1) this.state;
                Function1 function12 = (Function1) this.callback;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 1 instead ORs 1 into the stored changedFlags, which sets the bit Compose
                // uses to force the restarted call to run.
                PostActivityScreenKt.ActivityInfo(activityResponse, this.startIndex, this.count, map, function1, function12, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    public AffirmationOrActivityScreenContent(ActivityResponse activityResponse, int startIndex, int count, Map label, Function1 state, Function1 callback, int changedFlags) {
        this.kind = 1;
        this.payload = activityResponse;
        this.startIndex = startIndex;
        this.count = count;
        this.label = label;
        this.state = state;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }
}
