/*
 * Turns a tap position in an annotated string into a callback. invoke() takes a character offset
 * and finds the first string annotation under the tag picked by variant that covers that offset:
 * OPPORTUNITY for 0, CHALLENGE for any other value. It then passes that annotation's item to
 * onClickRange.
 */
package level.game.feature_astro.presentation;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class AnnotatedRangeClickHandler implements Function1 {
    public final AnnotatedString $text;
    public final Function1 $onClickRange;
    // Selects which annotation tag invoke() looks up.
    public final int variant;

    public AnnotatedRangeClickHandler(AnnotatedString annotatedString, Function1 onClickRange, int variant) {
        this.variant = variant;
        this.$text = annotatedString;
        this.$onClickRange = onClickRange;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object offsetArg) {
        int variant = this.variant;
        AnnotatedString annotatedString = this.$text;
        // The argument must be a Number, or the cast throws ClassCastException. Using the offset
        // as both start and end restricts the lookup to that single position.
        int offset = ((Number) offsetArg).intValue();
        switch (variant) {
            case 0: {
                // If no annotation covers the offset, firstOrNull gives null and the tap is
                // ignored. If several overlap, only the first one is reported.
                AnnotatedString.Range range = (AnnotatedString.Range) CollectionsKt.firstOrNull(annotatedString.getStringAnnotations("OPPORTUNITY", offset, offset));
                if (range != null) {
                    this.$onClickRange.invoke(range.getItem());
                }
                return Unit.INSTANCE;
            }
            default: {
                AnnotatedString.Range range = (AnnotatedString.Range) CollectionsKt.firstOrNull(annotatedString.getStringAnnotations("CHALLENGE", offset, offset));
                if (range != null) {
                    this.$onClickRange.invoke(range.getItem());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
