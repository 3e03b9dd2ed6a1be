/*
 * Exposes thirty argument-less static calls behind one Kotlin Function0, picked by a selector
 * fixed at construction. The branches reach test in-app helpers, card parsing, in-app, inbox,
 * encrypted storage, push-amp background sync, trigger evaluation, user deletion and integration
 * helpers. No instance state other than the selector is used, so two instances with equal
 * selectors behave the same.
 */
package app.nortavan.lambdas;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.moengage.cards.core.internal.repository.ParsingUtilsKt;
import com.moengage.core.internal.inapp.InAppManager;
import com.moengage.core.internal.inbox.InboxManager;
import com.moengage.core.internal.inbox.ui.InboxUIManager;
import com.moengage.core.internal.integrations.MoEIntegrationHelper;
import com.moengage.core.internal.storage.encrypted.EncryptedStorageManager;
import com.moengage.core.internal.triggerevaluator.TriggerEvaluatorManager;
import com.moengage.core.internal.user.deletion.UserDeletionHandler;
import com.moengage.inapp.internal.testinapp.TestInAppEventHelper;
import com.moengage.inapp.internal.testinapp.TestInAppHelper;
import com.moengage.pushamp.internal.BackgroundSyncManager;
import com.moengage.pushamp.internal.PushAmpModuleManager;
import com.moengage.trigger.evaluator.internal.UtilsKt;

import kotlin.jvm.functions.Function0;

// Runs one of several argument-less callbacks, chosen by selector.
public final class SingletonAccessCall implements Function0 {
    /**
     * Selects the branch in invoke(). Values 0 to 28 each have a case, and all other values,
     * negatives included, reach the default.
     */
    public final int selector;

    public SingletonAccessCall(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            // Each of these branches returns the static method's result directly, with nothing
            // cached in this object.
            case 0:
                return TestInAppEventHelper.q();
            case 1:
                return TestInAppEventHelper.o();
            case 2:
                return TestInAppHelper.x();
            case 3:
                return TestInAppHelper.l();
            case 4:
                return TestInAppHelper.d();
            case 5:
                return TestInAppHelper.i();
            case 6:
                return ParsingUtilsKt.a();
            case 7:
                return InAppManager.a();
            case 8:
                return EncryptedStorageManager.a();
            case 9:
                {
                    ProvidableCompositionLocal registryOwnerLocal = LocalSavedStateRegistryOwnerKt.a;
                    // Selector 9 never returns a value: invoke() always ends in this
                    // IllegalStateException, so code that builds an instance with 9 must be ready
                    // to catch it.
                    throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
                }
            case 10:
                return InboxManager.a();
            case 11:
                return BackgroundSyncManager.c();
            case 12:
                return BackgroundSyncManager.d();
            case 13:
                return BackgroundSyncManager.a();
            case 14:
                return BackgroundSyncManager.e();
            case 15:
                return BackgroundSyncManager.g();
            case 16:
                return BackgroundSyncManager.b();
            case 17:
                return PushAmpModuleManager.a();
            case 18:
                return PushAmpModuleManager.b();
            case 19:
                return InboxUIManager.b();
            case 20:
                return InboxUIManager.a();
            case 21:
                return TriggerEvaluatorManager.c();
            case 22:
                return TriggerEvaluatorManager.a();
            case 23:
                return TriggerEvaluatorManager.b();
            case 24:
                return UtilsKt.b();
            case 25:
                return UtilsKt.a();
            case 26:
                return UtilsKt.c();
            case 27:
                return UserDeletionHandler.e();
            case 28:
                return UserDeletionHandler.g();
            // Selectors 29 and above, and negative ones, all call MoEIntegrationHelper.f.
            default:
                return MoEIntegrationHelper.f();
        }
    }
}
