/*
 * Packs the arguments of one of three composable screens into shared fields so that screen can be
 * called again later with a new Composer. Each constructor fixes the tag and stores its arguments
 * in Object-typed fields whose meaning depends on that tag: 0 is the playlist name entry, 1 the
 * custom mantra screen and 2 the cancel-subscription screen. invoke receives a Composer and an
 * Integer, casts the fields back to the types that tag stored, calls the matching screen function
 * and returns Unit.
 */
package level.game.feature_create_playlist.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_mantra_meditation.presentation.AddCustomMantraKt;
import level.game.feature_mantra_meditation.presentation.MantraScreenState;
import level.game.feature_my_subscription.presentation.CancelSubsMemeScreenKt;
import level.game.feature_my_subscription.presentation.UserStatsUiState;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.User;

public final class ScreenContentRenderer implements Function2 {
    public final int kind;
    /**
     * Holds a String for tags 0 and 1 and a User for tag 2.
     */
    public final Object subject;
    public final Function0 action;
    public final EventHelper eventHelper;
    /**
     * Holds a Function1 for tags 0 and 1 and a UserStatsUiState for tag 2.
     */
    public final Object handlerOrState;
    public final boolean flag;
    /**
     * The changed mask captured from the caller. invoke sets its lowest bit and passes it through
     * RecomposeScopeImplKt.updateChangedFlags in place of the Integer it receives.
     */
    public final int changed;
    /**
     * Holds a String for tag 0, a MantraScreenState for tag 1 and a Function0 for tag 2.
     */
    public final Object detail;
    /**
     * Holds a String for tag 0 and a Function0 for tags 1 and 2.
     */
    public final Object extra;
    public final Function trailingFunction;
    /**
     * Holds a Modifier for tag 0 and a Function0 for tags 1 and 2. The constructor and invoke must
     * agree on these types for each tag, or the cast in invoke throws ClassCastException.
     */
    public final Object modifierOrAction;

    public ScreenContentRenderer(String str, Function0 function0, EventHelper eventHelper, Function1 function1, MantraScreenState mantraScreenState, Function0 function02, boolean z, Function0 function03, Function0 function04, int i) {
        this.kind = 1;
        this.subject = str;
        this.action = function0;
        this.eventHelper = eventHelper;
        this.handlerOrState = function1;
        this.detail = mantraScreenState;
        this.extra = function02;
        this.flag = z;
        this.modifierOrAction = function03;
        this.trailingFunction = function04;
        this.changed = i;
    }

    public ScreenContentRenderer(User user, Function0 function0, Function0 function02, Function0 function03, Function0 function04, boolean z, UserStatsUiState userStatsUiState, EventHelper eventHelper, Function0 function05, int i) {
        this.kind = 2;
        this.subject = user;
        this.action = function0;
        this.detail = function02;
        this.extra = function03;
        this.modifierOrAction = function04;
        this.flag = z;
        this.handlerOrState = userStatsUiState;
        this.eventHelper = eventHelper;
        this.trailingFunction = function05;
        this.changed = i;
    }

    public ScreenContentRenderer(boolean z, String str, Modifier modifier, String str2, Function1 function1, Function1 function12, Function0 function0, String str3, EventHelper eventHelper, int i) {
        this.kind = 0;
        this.flag = z;
        this.subject = str;
        this.modifierOrAction = modifier;
        this.detail = str2;
        this.handlerOrState = function1;
        this.trailingFunction = function12;
        this.action = function0;
        this.extra = str3;
        this.eventHelper = eventHelper;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                String str2 = (String) this.subject;
                Modifier modifier2 = (Modifier) this.modifierOrAction;
                String str3 = (String) this.detail;
                Function1 function13 = (Function1) this.handlerOrState;
                Function1 function14 = (Function1) this.trailingFunction;
                String str4 = (String) this.extra;
                ((Integer) changedArg).getClass();
                // Only this screen takes an extra trailing 0 after the changed mask.
                SetPlaylistNameKt.SetPlaylistName(this.flag, str2, modifier2, str3, function13, function14, this.action, str4, this.eventHelper, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 1:
                Function1 function15 = (Function1) this.handlerOrState;
                MantraScreenState mantraScreenState = (MantraScreenState) this.detail;
                ((Integer) changedArg).intValue();
                AddCustomMantraKt.AddCustomMantraScreen((String) this.subject, this.action, this.eventHelper, function15, mantraScreenState, (Function0) this.extra, this.flag, (Function0) this.modifierOrAction, (Function0) this.trailingFunction, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // In practice this branch is tag 2, since the three constructors set only 0, 1 and 2
            // and the field is final.
            default:
                ((Integer) changedArg).intValue();
                CancelSubsMemeScreenKt.CancelSubsMemeScreen((User) this.subject, this.action, (Function0) this.detail, (Function0) this.extra, (Function0) this.modifierOrAction, this.flag, (UserStatsUiState) this.handlerOrState, this.eventHelper, (Function0) this.trailingFunction, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
