/*
 * Supplies a value on demand, choosing among thirty fixed behaviours by the integer given at
 * construction. Cases 0 to 28 each return a new or shared object, return null, or throw, and every
 * other integer falls to the default branch, which returns null. Several branches first read a
 * static field of another class before producing their result, which makes the JVM initialize that
 * class if it has not been initialized already.
 */
package androidx.activity.compose;

import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.text.AutofillHighlightKt;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.unit.IntOffset;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.color.DynamicThemeColorProviders;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

import kotlinx.coroutines.JobKt;

import unnamed.AnimationAndSerializerMapper;

public final class a_2 implements Function0 {
    /**
     * Selects the branch of invoke. Being final, it makes one instance always take the same
     * branch; for example, 25 always yields a fresh System.nanoTime reading.
     */
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    /**
     * Builds the same selector-only instance as the one-argument constructor.
     */
    public a_2(Object obj, int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values 0 to 28 match a case, while a negative or larger value, such as 29 or -1, reaches
        // the default branch.
        switch (this.a) {
            case 0:
                // Creates a new random UUID string on each call, so repeated invocations give
                // different values.
                return UUID.randomUUID().toString();
            case 1:
                DynamicProvidableCompositionLocal activityResultRegistryLocal = LocalActivityResultRegistryOwner.a;
                return null;
            case 2:
                int fullyDrawnReporterValue = LocalFullyDrawnReporterOwner.a;
                return null;
            case 3:
                DynamicProvidableCompositionLocal onBackPressedDispatcherLocal = LocalOnBackPressedDispatcherOwner.a;
                return null;
            case 4:
                Random.a.getClass();
                // 2147418112 plus 65536 equals 2^31, so any result of c between 0 and 2147418111
                // gives a sum from 65536 up to 2147483647 without leaving int range.
                return Random.b.c(2147418112) + 65536;
            case 5:
                AnimationAndSerializerMapper transitionValue = TransitionKt.a;
                // Builds the observer around a new AnimationAndSerializerMapper with argument 18,
                // then assigns its h field from Snapshot.Companion.d applied to its own d field,
                // so the caller receives it with h already set.
                SnapshotStateObserver observer = new SnapshotStateObserver(new AnimationAndSerializerMapper(18));
                observer.h = Snapshot.Companion.d(observer.d);
                return observer;
            case 6:
                return null;
            case 7:
                DynamicProvidableCompositionLocal autofillHighlightLocal = AutofillHighlightKt.a;
                // Returns a new SolidColor on each call, with the colour value computed by
                // ColorKt.b from the fixed integer.
                return new SolidColor(ColorKt.b(1308617531));
            case 8:
                StaticProvidableCompositionLocal basicTextLocal = BasicText_androidKt.a;
                return null;
            case 9:
                // IntOffset packs both coordinates into one long, so 0L is the offset (0, 0), and
                // cases 9 and 10 give equal results.
                return new IntOffset(0L);
            case 10:
                return new IntOffset(0L);
            case 11:
                DynamicProvidableCompositionLocal textContextMenuLocal = TextContextMenuProviderKt.a;
                return null;
            case 12:
                // Throwing null raises a NullPointerException, as cases 14, 15 and 16 also do.
                throw null;
            case 13:
                int dropdownMenuValue = ExposedDropdownMenuPopup_androidKt.a;
                // Returns the constant tag string after the static read.
                return "DEFAULT_TEST_TAG";
            case 14:
                float pullRefreshValue = PullRefreshIndicatorKt.a;
                throw null;
            case 15:
                throw null;
            case 16:
                throw null;
            case 17:
                StaticProvidableCompositionLocal retainedValuesStoreLocal = LocalRetainedValuesStoreKt.a;
                // Returns the shared ForgetfulRetainedValuesStore.a instance rather than a new
                // store.
                return ForgetfulRetainedValuesStore.a;
            case 18:
                StaticProvidableCompositionLocal compositionErrorContextLocal = CompositionErrorContextKt.a;
                return null;
            case 19:
                StaticProvidableCompositionLocal inspectionTablesLocal = InspectionTablesKt.a;
                return null;
            case 20:
                StaticProvidableCompositionLocal glanceLocalForSize = CompositionLocalsKt.a;
                // Fails instead of producing a value. Cases 21, 23 and 28 do the same with their
                // own messages.
                throw new IllegalStateException("No default size");
            case 21:
                StaticProvidableCompositionLocal glanceLocalForContext = CompositionLocalsKt.a;
                throw new IllegalStateException("No default context");
            case 22:
                StaticProvidableCompositionLocal glanceLocalForState = CompositionLocalsKt.a;
                return null;
            case 23:
                StaticProvidableCompositionLocal glanceLocalForId = CompositionLocalsKt.a;
                throw new IllegalStateException("No default glance id");
            case 24:
                StaticProvidableCompositionLocal glanceLocalForColors = CompositionLocalsKt.a;
                // Returns the shared DynamicThemeColorProviders.B object.
                return DynamicThemeColorProviders.B;
            case 25:
                // The reading is boxed as a Long because invoke returns Object.
                return Long.valueOf(System.nanoTime());
            case 26:
                // Cases 26 and 27 behave alike, calling JobKt.a() anew on each invoke.
                return JobKt.a();
            case 27:
                return JobKt.a();
            case 28:
                ProvidableCompositionLocal lifecycleOwnerLocal = LocalLifecycleOwnerKt.a;
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            default:
                DynamicProvidableCompositionLocal viewModelStoreOwnerLocal = LocalViewModelStoreOwner.a;
                // This is the fallback for every selector outside 0 to 28.
                return null;
        }
    }
}
