/*
 * Captures every argument of ProfileDetailContent so that calling the object with a Composer
 * repeats the call. invoke ignores changedArg beyond unboxing it, so a null argument throws. It
 * ORs changedFlags with 1 and passes the result through updateChangedFlags as the changed
 * argument. The final argument is always 0. The fields are final and are set only by the
 * constructor, so every invoke passes the same values except the composer.
 */
package level.game.feature_profile.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_profile.events.ProfileState;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.ProfileAnalyticsResponse;

public final class ProfileDetailScreenLambda implements Function2 {
    public ProfileDetailScreenLambda(EventHelper eventHelper, int tabIndex, Function0 onBack, Function0 onClose,
    ProfileState state, float startWidth, float endWidth, ProfileAnalyticsResponse analytics, Typography typography,
    Function1 onNavigate, Function1 onSelect, int count, Function1 onEvent, boolean isVisible, int position,
    Function1 onItemClick, int changedFlags) {
        this.eventHelper = eventHelper;
        this.tabIndex = tabIndex;
        this.onBack = onBack;
        this.onClose = onClose;
        this.state = state;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.analytics = analytics;
        this.typography = typography;
        this.onNavigate = onNavigate;
        this.onSelect = onSelect;
        this.count = count;
        this.onEvent = onEvent;
        this.isVisible = isVisible;
        this.position = position;
        this.onItemClick = onItemClick;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing with 1 sets the lowest bit before updateChangedFlags. For example, changedFlags 6
        // becomes 7 and changedFlags 7 stays 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The arguments keep the constructor's order, so adding or moving a parameter of
        // ProfileDetailContent means updating the constructor, the fields and this call together.
        ProfileDetailScreen_2Kt.ProfileDetailContent(this.eventHelper, this.tabIndex, this.onBack, this.onClose, this.state, this.startWidth, this.endWidth, this.analytics, this.typography, this.onNavigate, this.onSelect, this.count, this.onEvent, this.isVisible, this.position, this.onItemClick, composer, changed, 0);
        return Unit.INSTANCE;
    }
    public final EventHelper eventHelper;
    public final int tabIndex;
    public final Function0 onBack;
    public final Function0 onClose;
    public final ProfileState state;
    public final float startWidth;
    public final float endWidth;
    public final ProfileAnalyticsResponse analytics;
    public final Typography typography;
    public final Function1 onNavigate;
    public final Function1 onSelect;
    public final int count;
    public final Function1 onEvent;
    public final boolean isVisible;
    public final int position;
    public final Function1 onItemClick;
    /**
     * Holds the caller's flags exactly as passed in. The |1 is added only inside invoke.
     */
    public final int changedFlags;

}
