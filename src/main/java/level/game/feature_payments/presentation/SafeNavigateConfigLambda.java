/*
 * Reads a list of strings from a Compose State and returns a single entry from it each time it is
 * invoked. The entry read is at position 0, 1 or 2, depending on the variant.
 */
package level.game.feature_payments.presentation;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SafeNavigateConfigLambda implements Function0 {
    public final int variant;
    public final State itemsState;

    /**
     * Variant 0 reads index 0 and 1 reads index 1. Any other variant reads index 2.
     */
    public SafeNavigateConfigLambda(State state, int variant) {
        this.variant = variant;
        this.itemsState = state;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        State state = this.itemsState;
        // An empty string is the fallback whenever getOrNull gives null. That happens when the
        // index is past the list's end or the element itself is null.
        String str2 = "";
        switch (i) {
            case 0:
                // The state value must be a List. With ["a"], variant 0 returns "a", while
                // variants 1 and 2 return the empty string.
                String str3 = (String) CollectionsKt.getOrNull((List) state.getValue(), 0);
                if (str3 != null) {
                    str2 = str3;
                    break;
                }
                break;
            case 1:
                String str4 = (String) CollectionsKt.getOrNull((List) state.getValue(), 1);
                if (str4 != null) {
                    str2 = str4;
                    break;
                }
                break;
            default:
                String str5 = (String) CollectionsKt.getOrNull((List) state.getValue(), 2);
                if (str5 != null) {
                    str2 = str5;
                    break;
                }
                break;
        }
        // The returned value is never null. A non-String element at the chosen index throws
        // ClassCastException.
        return str2;
    }
}
