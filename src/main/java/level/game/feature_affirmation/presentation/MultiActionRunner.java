package level.game.feature_affirmation.presentation;

import android.content.Context;

import androidx.compose.foundation.pager.PagerState;
import androidx.core.content.ContextCompat;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs one of four unrelated actions chosen by kind. primary and secondary must hold the types
 * that kind casts them to, or invoke throws ClassCastException.
 */
public final class MultiActionRunner implements Function0 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public MultiActionRunner(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.primary;
                PagerState pagerState = (PagerState) this.secondary;
                BuildersKt.launch$default(coroutineScope, null, null, new AffirmationScollScreenKt$AffirmationScrollScreen$8$1$1$1$1$1(pagerState, null), 3, null);
                return Unit.INSTANCE;

            case 1:
                List list2 = (List) this.primary;
                Function0 onAuthenticated = (Function0) this.secondary;
                // Calls back only for a list of one to five entries. An empty list or a sixth
                // entry skips the call.
                if (list2.size() <= 5 && !((Collection) list2).isEmpty()) {
                    onAuthenticated.invoke();
                }
                return Unit.INSTANCE;

            case 2:
                List list3 = (List) this.primary;
                Context context = (Context) this.secondary;
                // Each entry is cast to String, so a non-String element throws. An empty list does
                // nothing.
                Iterator it = list3.iterator();
                while (it.hasNext()) {
                    ContextCompat.checkSelfPermission(context, (String) it.next());
                }
                return Unit.INSTANCE;

            // Any kind other than 0, 1 or 2 lands here, and secondary must then be a Pair.
            default:
                Function1 function1 = (Function1) this.primary;
                Pair pair = (Pair) this.secondary;
                function1.invoke(pair.a);
                return Unit.INSTANCE;
        }
    }
}
