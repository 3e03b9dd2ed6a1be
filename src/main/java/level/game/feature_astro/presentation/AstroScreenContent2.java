/*
 * Holds the arguments of one of three astro composables and repeats that call when invoked with a
 * Composer and an Int. The kind field picks the target: 0 is the step content, 1 is the
 * edit-profile form, and any other value is the report screen. Both constructors only store
 * references.
 */
package level.game.feature_astro.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_astro.events.AstroState;
import level.game.level_core.data.EventHelper;

public final class AstroScreenContent2 implements Function2 {
    public final int kind;
    public final EventHelper eventHelper;
    public final Function1 onEvent;
    public final AstroState astroState;
    public final Function0 onBack;
    public final Function0 onNext;
    /**
     * Changed mask captured from the original call. invoke builds its flags from this value, not
     * from the Int it is handed.
     */
    public final int changedFlags;

    /**
     * Pins kind to 2, so an instance built here always reaches the report screen. It takes onEvent
     * before astroState, the reverse of the seven-argument constructor.
     */
    public AstroScreenContent2(EventHelper eventHelper, Function1 onEvent, AstroState astroState, Function0 onBack, Function0 onNext, int changedFlags) {
        this.kind = 2;
        this.eventHelper = eventHelper;
        this.onEvent = onEvent;
        this.astroState = astroState;
        this.onBack = onBack;
        this.onNext = onNext;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORing in 1 sets the lowest bit of the captured mask, and updateChangedFlags
                // adjusts it before the composable is called again with the same arguments.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AstroBirthdayKt.AstroStepContent(this.eventHelper, this.astroState, this.onEvent, this.onBack, this.onNext, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AstroEditProfileKt.AstroEditProfile(this.eventHelper, this.astroState, this.onEvent, this.onBack, this.onNext, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Unlike the two calls above, this one passes onNext before onBack. The empty
                // string fills the parameter after onBack, and the trailing 0 marks no parameter
                // as using its default.
                AstroReportDetailKt.AstroReportScreen(this.eventHelper, this.onEvent, this.astroState, this.onNext, this.onBack, "", composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
        }
    }

    public AstroScreenContent2(EventHelper eventHelper, AstroState astroState, Function1 onEvent, Function0 onBack, Function0 onNext, int changedFlags, int kind) {
        this.kind = kind;
        this.eventHelper = eventHelper;
        this.astroState = astroState;
        this.onEvent = onEvent;
        this.onBack = onBack;
        this.onNext = onNext;
        this.changedFlags = changedFlags;
    }
}
