/*
 * Captures the arguments of one of two composable calls so the call can be run again with a
 * Composer. Variant 0 targets DiaryEditScreenKt.DiaryEditScreen and variant 1 targets
 * AddCustomMantraKt.MantraFormContent. Each constructor fixes the variant and fills a shared set
 * of fields, several typed Object because they hold different types per variant. invoke switches
 * on variant, casts those fields back to the types the matching constructor stored, and forwards
 * everything in that constructor's parameter order with recomputed flags.
 */
package level.game.feature_diary.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_diary.events.DiaryState;
import level.game.feature_mantra_meditation.domain.AudioMeta;
import level.game.feature_mantra_meditation.presentation.AddCustomMantraKt;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.RuntimePermissionHelper;

/**
 * Recomposition lambda: variant 0 re-invokes the diary edit screen,
 * variant 1 re-invokes the custom mantra form, both with the captured arguments.
 */
public final class DiaryEditScreenLambda implements Function2 {
    /**
     * Only the constructors set this, to 0 or 1. invoke sends 0 to the diary branch and any other
     * value to the mantra branch.
     */
    public final int variant;
    public final int position;
    public final String title;
    public final boolean enabled;
    /**
     * Holds a DiaryState in variant 0 and an EventHelper in variant 1. Every Object field pairs
     * its type with the variant in the same way, so each must only be cast as its variant's
     * constructor stored it.
     */
    public final Object stateOrEventHelper;
    public final Function0 onDone;
    public final Function1 onChange;
    /**
     * Holds the RuntimePermissionHelper for DiaryEditScreen in variant 0 and the mantra form's
     * AudioMeta in variant 1.
     */
    public final Object permissionHelperOrAudio;
    /**
     * onAction, onEvent, onSelect and onClose hold Strings in variant 0 but function callbacks in
     * variant 1.
     */
    public final Object onAction;
    public final boolean isNew;
    public final Object onEvent;
    public final Object onSelect;
    public final String subtitle;
    public final String body;
    public final Object onClose;
    /**
     * Holds a Typography in variant 0 and the onDismiss Function0 in variant 1.
     */
    public final Object typographyOrOnDismiss;
    /**
     * The caller's changed flags. In either branch invoke sets their lowest bit before passing
     * them through updateChangedFlags.
     */
    public final int flags;

    // Constructor for variant 1 (custom mantra form)
    public DiaryEditScreenLambda(
            int position, String title, boolean enabled, EventHelper eventHelper,
            Function0 onDone, Function1 onChange, AudioMeta audioMeta, Function0 onAction,
            boolean isNew, Function1 onEvent, Function1 onSelect, String subtitle,
            String body, Function1 onClose, Function0 onDismiss, int flags
    ) {
        // The trailing Function0 parameter lands in typographyOrOnDismiss, and the EventHelper and
        // AudioMeta land in the shared Object fields.
        this.variant = 1;
        this.position = position;
        this.title = title;
        this.enabled = enabled;
        this.stateOrEventHelper = eventHelper;
        this.onDone = onDone;
        this.onChange = onChange;
        this.permissionHelperOrAudio = audioMeta;
        this.onAction = onAction;
        this.isNew = isNew;
        this.onEvent = onEvent;
        this.onSelect = onSelect;
        this.subtitle = subtitle;
        this.body = body;
        this.onClose = onClose;
        this.typographyOrOnDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object objNavigate, Object objAction) {
        switch (variant) {
            case 0: {
                // These casts hold because only the variant-0 constructor sets variant to 0, and
                // it stores exactly these types. A field holding another type would make the cast
                // throw ClassCastException.
                DiaryState state = (DiaryState) this.stateOrEventHelper;
                RuntimePermissionHelper helper = (RuntimePermissionHelper) this.permissionHelperOrAudio;
                Typography typography = (Typography) this.typographyOrOnDismiss;
                String action = (String) this.onAction;
                String event = (String) this.onEvent;
                String select = (String) this.onSelect;
                String close = (String) this.onClose;
                Composer composer = (Composer) objNavigate;
                ((Integer) objAction).intValue();
                // Example: flags 4 give 4 | 1 = 5 as the input to updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 0x01);
                DiaryEditScreenKt.DiaryEditScreen(state, helper, position, title, onChange, typography, onDone, subtitle, enabled, body, action, event, select, close, isNew, composer, changed);
                return Unit.INSTANCE;
            }

            // Reached for variant 1, the only other value either constructor sets.
            default: {
                EventHelper helper = (EventHelper) this.stateOrEventHelper;
                AudioMeta audioMeta = (AudioMeta) this.permissionHelperOrAudio;
                Function0 action = (Function0) this.onAction;
                Function1 event = (Function1) this.onEvent;
                Function1 select = (Function1) this.onSelect;
                Function1 close = (Function1) this.onClose;
                Function0 onDismiss = (Function0) this.typographyOrOnDismiss;
                Composer composer = (Composer) objNavigate;
                ((Integer) objAction).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

                // Arguments go out in the same order the variant-1 constructor received them.
                // position, enabled and isNew keep their primitive types in both variants, so only
                // the Object fields need casts.
                AddCustomMantraKt.MantraFormContent(
                        position, title, enabled, helper,
                        onDone, onChange, audioMeta, action, isNew,
                        event, select, subtitle, body, close, onDismiss,
                        composer, changed
                );
                return Unit.INSTANCE;
            }
        }
    }

    // Constructor for variant 0 (diary edit screen)
    public DiaryEditScreenLambda(
            DiaryState state, RuntimePermissionHelper helper, int position, String title,
            Function1 onChange, Typography typography, Function0 onDone, String subtitle,
            boolean enabled, String body, String onAction, String onEvent,
            String onSelect, String onClose, boolean isNew, int flags
    ) {
        // Java selects this overload by its leading DiaryState and RuntimePermissionHelper
        // parameters. Its parameter order matches the order invoke uses for DiaryEditScreen.
        this.variant = 0;
        this.stateOrEventHelper = state;
        this.permissionHelperOrAudio = helper;
        this.position = position;
        this.title = title;
        this.onChange = onChange;
        this.typographyOrOnDismiss = typography;
        this.onDone = onDone;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.body = body;
        this.onAction = onAction;
        this.onEvent = onEvent;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.isNew = isNew;
        this.flags = flags;
    }
}
