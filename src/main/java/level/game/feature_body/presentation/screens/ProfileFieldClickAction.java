/*
 * Binds one profile field to a selection callback, so each field's tap handler is a Function0 that
 * reports which field was chosen.
 */
package level.game.feature_body.presentation.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileFieldClickAction implements Function0 {
    // selects which profile field is passed on
    public final int variant;
    /**
     * Its return value is discarded, and invoke always returns Unit.
     */
    public final Function1 $onSelect;

    public ProfileFieldClickAction(int variant, Function1 onSelect) {
        this.variant = variant;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Variants 1 to 8 map to fixed ProfileFieldType constants, so variant 5 sends
        // TARGET_WEIGHT. Variant 9, any higher value and any negative value fall through to
        // DIET_TYPE.
        switch (this.variant) {
            case 0:
                // Variant 0 passes a String instead of a ProfileFieldType constant. Because the
                // callback is a raw Function1, both kinds of argument reach the same callback.
                this.$onSelect.invoke("");
                return Unit.INSTANCE;
            case 1:
                this.$onSelect.invoke(ProfileFieldType.GOAL);
                return Unit.INSTANCE;
            case 2:
                this.$onSelect.invoke(ProfileFieldType.HEIGHT);
                return Unit.INSTANCE;
            case 3:
                this.$onSelect.invoke(ProfileFieldType.CURRENT_WEIGHT);
                return Unit.INSTANCE;
            case 4:
                this.$onSelect.invoke(ProfileFieldType.ACTIVITY_LEVEL);
                return Unit.INSTANCE;
            case 5:
                this.$onSelect.invoke(ProfileFieldType.TARGET_WEIGHT);
                return Unit.INSTANCE;
            case 6:
                this.$onSelect.invoke(ProfileFieldType.GOAL_TIME);
                return Unit.INSTANCE;
            case 7:
                this.$onSelect.invoke(ProfileFieldType.WORKOUT_DAYS);
                return Unit.INSTANCE;
            case 8:
                this.$onSelect.invoke(ProfileFieldType.CUISINE);
                return Unit.INSTANCE;
            default:
                this.$onSelect.invoke(ProfileFieldType.DIET_TYPE);
                return Unit.INSTANCE;
        }
    }
}
