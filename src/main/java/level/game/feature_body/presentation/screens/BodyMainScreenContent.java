/*
 * Holds every argument of BodyMainScreen, plus the changed bitmask that came with the original
 * call, so the screen can be composed again later from the same values. invoke casts its two
 * arguments to a Composer and an Integer and discards the Integer's value. It then builds new
 * flags from the stored changed field and passes all stored fields to
 * BodyMainScreenKt.BodyMainScreen in constructor order.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_body.presentation.states.BodyMainScreenState;
import level.game.feature_settings.ui.SettingsNavigationAction;
import level.game.level_core.data.EventHelper;
import level.game.utils.MeditationNavigationHandler;

/**
 * Every field is final and set once in the constructor, so each invocation repeats exactly the
 * arguments captured when the instance was built.
 */
public final class BodyMainScreenContent implements Function2 {
    public final boolean isLoading;
    public final Map labels;
    public final BodyMainScreenState state;
    public final SettingsNavigationAction settingsPanel;
    public final Function0 onRefresh;
    public final MeditationNavigationHandler screenHelper;
    public final Function0 onRetry;
    public final Function1 onItemClick;
    public final Function2 footerContent;
    public final EventHelper eventHelper;
    public final Function2 contentSlot;
    public final Function1 onDismiss;
    public final float scrollOffset;
    public final Function0 onBack;
    public final Function0 onSettings;
    public final Function1 onEvent;
    public final Function1 onSectionSelected;
    public final Function0 onCreate;
    public final Function0 onDelete;
    public final Function0 onEdit;
    public final Function0 onShare;
    public final Function2 dialogContent;
    /**
     * Bitmask from the original call; invoke sets bit 0 before passing it on, so a stored 6
     * becomes 7.
     */
    public final int changed;

    /**
     * Parameters come in the same order BodyMainScreen takes them, which differs from the order
     * the fields are declared in. Adding a parameter means changing the constructor, the field
     * list and the forwarding call in invoke together.
     */
    public BodyMainScreenContent(EventHelper eventHelper, Function2 contentSlot, Function1 onEvent, Function2 dialogContent, Function1 onSectionSelected, Function0 onBack, Function0 onRefresh, Function0 onSettings, BodyMainScreenState state, Function1 onItemClick, MeditationNavigationHandler screenHelper, Map labels, float scrollOffset, Function2 footerContent, Function0 onRetry, Function1 onDismiss, SettingsNavigationAction settingsPanel, boolean isLoading, Function0 onCreate, Function0 onDelete, Function0 onEdit, Function0 onShare, int changed) {
        this.eventHelper = eventHelper;
        this.contentSlot = contentSlot;
        this.onEvent = onEvent;
        this.dialogContent = dialogContent;
        this.onSectionSelected = onSectionSelected;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onSettings = onSettings;
        this.state = state;
        this.onItemClick = onItemClick;
        this.screenHelper = screenHelper;
        this.labels = labels;
        this.scrollOffset = scrollOffset;
        this.footerContent = footerContent;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.settingsPanel = settingsPanel;
        this.isLoading = isLoading;
        this.onCreate = onCreate;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // If the first argument is not a Composer, this line throws ClassCastException.
        Composer composer = (Composer) p1;
        Integer changedFlags = (Integer) p2;
        // Unboxing throws NullPointerException when the incoming Integer is null; otherwise its
        // value is thrown away and replaced on the next line.
        changedFlags.intValue();
        // The flags come only from the captured changed value, never from p2: with changed = 6,
        // updateChangedFlags receives 6 | 1 = 7.
        changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BodyMainScreenKt.BodyMainScreen(this.eventHelper, this.contentSlot, this.onEvent, this.dialogContent, this.onSectionSelected, this.onBack, this.onRefresh, this.onSettings, this.state, this.onItemClick, this.screenHelper, this.labels, this.scrollOffset, this.footerContent, this.onRetry, this.onDismiss, this.settingsPanel, this.isLoading, this.onCreate, this.onDelete, this.onEdit, this.onShare, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
