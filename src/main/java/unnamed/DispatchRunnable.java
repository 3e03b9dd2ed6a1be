/*
 * Packs a kind number and two captured objects into a no-argument function, so one class can stand
 * in for many small callbacks. Calling invoke switches on kind, casts first and second to the
 * types that branch expects, and either runs the action inline or forwards both objects to a
 * static helper. It returns the helper's result, a computed value, or Unit. A caller must pair
 * kind with matching objects, because a mismatch surfaces as a ClassCastException only when invoke
 * runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSet;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.NextFrameEndCallbackQueue;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.SlotTable;
import androidx.compose.runtime.SlotTableKt;
import androidx.compose.runtime.tooling.ComposeStackTrace;
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt;
import androidx.compose.runtime.tooling.CompositionErrorContextImpl;
import androidx.compose.runtime.tooling.ObjectLocation;
import androidx.core.content.ContextCompat;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.compose.DialogNavigator;
import androidx.window.area.SafeWindowAreaComponentProvider;
import androidx.window.reflection.ReflectionUtils;

import com.moengage.core.internal.analytics.AnalyticsHandler;
import com.moengage.core.internal.model.Event;
import com.moengage.core.internal.notifier.appstate.AppStateData;
import com.moengage.geofence.internal.observers.GeofenceAppStateObserver;
import com.moengage.pushbase.internal.action.ActionHandler;
import com.moengage.pushbase.internal.action.RedirectionHandler;
import com.moengage.pushbase.model.action.Action;
import com.moengage.pushbase.model.action.CallAction;
import com.moengage.pushbase.model.action.CopyAction;
import com.moengage.pushbase.model.action.CustomAction;
import com.moengage.pushbase.model.action.DismissAction;
import com.moengage.pushbase.model.action.NavigateAction;
import com.moengage.pushbase.model.action.NavigationAction;
import com.moengage.pushbase.model.action.RemindLaterAction;
import com.moengage.pushbase.model.action.ShareAction;
import com.moengage.pushbase.model.action.SnoozeAction;
import com.moengage.pushbase.model.action.TrackAction;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_astro.domain.AspectBubble;
import level.game.feature_today.domain.SuperSoulBanner;
import level.game.feature_today.presentation.states.TodayScreenState;
import level.game.level_core.data.HighlightedData;
import level.game.level_core.data.HighlightedSection;
import level.game.level_core.data.XPShopOfferItem;
import level.game.level_core.extensions.HelperFunctionsKt;

/**
 * Runs one of several small actions, selected by {@code kind}, on the two captured values.
 */
public final class DispatchRunnable implements Function0 {

    /**
     * Selects the branch in invoke; any value outside 0 to 28 falls through to the analytics
     * default.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Note the argument order: second comes first and kind sits in the middle; the boolean is
     * ignored.
     */
    public DispatchRunnable(Object second, int kind, Object first, boolean unused) {
        this(kind, first, second);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                TodayScreenState todayScreenState = (TodayScreenState) this.first;
                HighlightedSection highlightedSection = todayScreenState.getTodayHighlightedSection();
                List<HighlightedData> data;
                HighlightedData highlightedData;
                // Forwards only the first highlighted item; a null section, null data or empty
                // list skips the callback and still returns Unit.
                if (highlightedSection != null && (data = highlightedSection.getData()) != null && (highlightedData = (HighlightedData) CollectionsKt.getOrNull(data, 0)) != null) {
                    ((Function1) this.second).invoke(highlightedData);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                TodayScreenState todayScreenState = (TodayScreenState) this.first;
                Context context = (Context) this.second;
                SuperSoulBanner superSoulBanner = todayScreenState.getTrendingActivities().getSuperSoulBanner();
                String link;
                // A missing banner or link becomes an empty string, so linkNavigation is always
                // called; a context that is not an Activity fails the cast.
                if (superSoulBanner == null || (link = superSoulBanner.getLink()) == null) {
                    link = "";
                }
                HelperFunctionsKt.linkNavigation((Activity) context, link);
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 function1 = (Function1) this.second;
                final AspectBubble aspectBubble = (AspectBubble) this.first;
                function1.invoke(aspectBubble);
                return Unit.INSTANCE;
            }
            case 3: {
                Context context = (Context) this.first;
                List urls = (List) this.second;
                // Uses the first list element as the permission name; an empty list makes first
                // throw NoSuchElementException.
                ContextCompat.checkSelfPermission(context, (String) CollectionsKt.first(urls));
                return Unit.INSTANCE;
            }
            case 4: {
                Function2 function2 = (Function2) this.first;
                XPShopOfferItem xPShopOfferItem = (XPShopOfferItem) this.second;
                // The numeric id is turned into text, e.g. id 42 is sent as "42" alongside the XP
                // Offer Card label.
                function2.invoke("XP Offer Card", String.valueOf(xPShopOfferItem.getId()));
                return Unit.INSTANCE;
            }
            case 5: {
                Function1 onSelect = (Function1) this.second;
                Function1 onVisibilityChange = (Function1) this.first;
                // Runs the selection with insights before the visibility callback receives false;
                // the two calls keep this order.
                onSelect.invoke("insights");
                onVisibilityChange.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 6:
                // Kinds 6 to 18 forward both objects to a static helper of the first object's
                // class and return whatever it returns.
                return GeofenceAppStateObserver.a((GeofenceAppStateObserver) this.first, (AppStateData) this.second);
            case 7:
                return ActionHandler.n((ActionHandler) this.first, (NavigateAction) this.second);
            case 8:
                return ActionHandler.i((ActionHandler) this.first, (SnoozeAction) this.second);
            case 9:
                return ActionHandler.a((ActionHandler) this.first, (Intent) this.second);
            case 10:
                return ActionHandler.d((ActionHandler) this.first, (RemindLaterAction) this.second);
            case 11:
                return ActionHandler.w((ActionHandler) this.first, (CustomAction) this.second);
            case 12:
                return ActionHandler.g((ActionHandler) this.first, (CopyAction) this.second);
            case 13:
                return ActionHandler.c((ActionHandler) this.first, (Action) this.second);
            case 14:
                return ActionHandler.b((ActionHandler) this.first, (ShareAction) this.second);
            case 15:
                return ActionHandler.m((ActionHandler) this.first, (DismissAction) this.second);
            case 16:
                return ActionHandler.x((ActionHandler) this.first, (CallAction) this.second);
            case 17:
                return ActionHandler.y((ActionHandler) this.first, (TrackAction) this.second);
            case 18:
                return RedirectionHandler.f((RedirectionHandler) this.first, (NavigationAction) this.second);
            case 19: {
                TextFieldSelectionState textFieldSelectionState = (TextFieldSelectionState) this.first;
                TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = (TextFieldDecoratorModifierNode) this.second;
                // Acts only when the selection state's a is false and the node's L.x is true;
                // otherwise the branch does nothing.
                if (!textFieldSelectionState.a && textFieldDecoratorModifierNode.L.x) {
                    textFieldDecoratorModifierNode.L.F.H(7);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ComposerImpl composerImpl = (ComposerImpl) this.first;
                MovableContentStateReference movableContentStateReference = (MovableContentStateReference) this.second;
                // Passes the reference's a, g and b fields to h0 in that order.
                composerImpl.h0(movableContentStateReference.a, movableContentStateReference.g, movableContentStateReference.b);
                return Unit.INSTANCE;
            }
            case 21: {
                NextFrameEndCallbackQueue nextFrameEndCallbackQueue = (NextFrameEndCallbackQueue) this.first;
                androidx.compose.runtime.k_2 callback = (androidx.compose.runtime.k_2) this.second;
                // The callback runs only if the queue's a.get() returns 0; otherwise this branch
                // does nothing.
                if (nextFrameEndCallbackQueue.a.get() == 0) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ScatterSet scatterSet = (MutableScatterSet) this.first;
                ControlledComposition controlledComposition = (ControlledComposition) this.second;
                // Visits every occupied slot of the set's metadata groups.
                Object[] elements = scatterSet.elements;
                long[] metadata = scatterSet.metadata;
                // Metadata is read as 8-byte words, and lastIndex is its length minus 2, so an
                // array shorter than 2 words visits nothing.
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int index = 0;
                    while (true) {
                        long word = metadata[index];
                        // Words that fail this mask test are skipped whole, without checking their
                        // bytes one by one.
                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Gives 8 for every word before lastIndex and 7 for the word at
                            // lastIndex: with index 0 and lastIndex 0, ~(0) >>> 31 is 1, so count
                            // is 7.
                            int count = 8 - ((~(index - lastIndex)) >>> 31);
                            for (int offset = 0; offset < count; offset++) {
                                // The low byte of the shifted word stands for one slot, and a
                                // value below 128 counts as occupied; that slot's element sits at
                                // index*8 + offset, e.g. word 2, offset 3 gives element 19.
                                if (((255 & word) < 128 ? (char) 1 : (char) 0) != 0) {
                                    controlledComposition.t(elements[(index << 3) + offset]);
                                }
                                word >>= 8;
                            }
                            // A count other than 8 means the word at lastIndex was just processed,
                            // so the walk ends.
                            if (count != 8) {
                                break;
                            }
                        }
                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 23: {
                ComposerImpl composerImpl = ((CompositionErrorContextImpl) this.first).a;
                SlotTable slotTable = composerImpl.c;
                ObjectLocation objectLocation = null;
                SlotReader slotReader = slotTable.e();
                try {
                    // Finds the first group or slot holding the captured object, directly or through its holder.
                    search:
                    for (int group = 0; group < slotTable.b; group++) {
                        // The group's own object, from n, is tested only when l reports true for
                        // that group.
                        if (slotReader.l(group)) {
                            Object groupObject = slotReader.n(group);
                            // Comparison is by identity (==), not equals, both for the object
                            // itself and for a RememberObserverHolder's a field.
                            if (groupObject == this.second || (groupObject instanceof RememberObserverHolder ? ((RememberObserverHolder) groupObject).a : null) == this.second) {
                                objectLocation = new ObjectLocation(group, null);
                                break search;
                            }
                        }
                        int[] groups = slotReader.b;
                        int slotStart = SlotTableKt.d(group, groups);
                        int nextGroup = group + 1;
                        // The slot range ends at the next group's entry at offset 4 of its 5-int
                        // record, or at the reader's e for the last group; e.g. slotStart 10 and
                        // an end of 14 give slots 0 to 3.
                        int slotCount = (nextGroup < slotReader.c ? groups[(nextGroup * 5) + 4] : slotReader.e) - slotStart;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object slotObject = slotReader.h(group, slot);
                            if (slotObject == this.second || (slotObject instanceof RememberObserverHolder ? ((RememberObserverHolder) slotObject).a : null) == this.second) {
                                objectLocation = new ObjectLocation(group, slot);
                                break search;
                            }
                        }
                    }
                } finally {
                    // The finally block calls c on the reader even if the search throws.
                    slotReader.c();
                }
                List list;
                if (objectLocation != null) {
                    int group = objectLocation.a;
                    Integer slot = objectLocation.b;
                    SlotReader traceReader = slotTable.e();
                    ArrayList trace;
                    try {
                        // A second reader is opened to build the trace and is likewise passed to c
                        // in a finally block.
                        trace = ComposeStackTraceBuilderKt.c(traceReader, group, slot);
                    } finally {
                        traceReader.c();
                    }
                    // The located trace comes first, with composerImpl.j0() appended after it;
                    // when nothing matches, the result is an empty trace.
                    list = CollectionsKt.plus(trace, (Iterable) composerImpl.j0());
                } else {
                    list = EmptyList.INSTANCE;
                }
                return new ComposeStackTrace(list);
            }
            case 24: {
                MutableIntState indexState = (MutableIntState) this.first;
                Object[] values = (Object[]) this.second;
                // Computes d() + 1 modulo the array length and passes it to h; with 3 values and
                // d() at 2 this gives 0, and an empty array throws ArithmeticException.
                indexState.h((indexState.d() + 1) % values.length);
                return Unit.INSTANCE;
            }
            case 25:
                // Kinds 25 and 26 likewise forward to static helpers and return their result.
                return PreferenceDataStoreFile.a((Context) this.first, (String) this.second);
            case 26:
                return NavController.NavControllerNavigatorState.g((NavController.NavControllerNavigatorState) this.first, (NavBackStackEntry) this.second);
            case 27:
                ((DialogNavigator) this.first).e((NavBackStackEntry) this.second, false);
                return Unit.INSTANCE;
            case 28: {
                SafeWindowAreaComponentProvider provider = (SafeWindowAreaComponentProvider) this.second;
                boolean supported = true;
                try {
                    // getMethod throws if the public no-argument method is missing, and that
                    // exception is rethrown unchecked rather than turned into false.
                    Method method = this.first.getClass().getMethod("getWindowAreaComponent", new Class[0]);
                    // Support holds only if ReflectionUtils.c accepts the method and
                    // ReflectionUtils.a accepts it against the WindowAreaComponent class loaded
                    // through the provider's a.
                    if (ReflectionUtils.c(method)) {
                        Class<?> areaComponentClass = provider.a.loadClass("androidx.window.extensions.area.WindowAreaComponent");
                        if (!ReflectionUtils.a(areaComponentClass, method)) {
                            supported = false;
                        }
                    } else {
                        supported = false;
                    }
                } catch (ReflectiveOperationException e) {
                    throw sneakyThrow(e);
                }
                // Returned boxed as a Boolean, since invoke returns Object.
                return supported;
            }
            default:
                // Every kind not matched above, including negative values, reaches this analytics
                // call.
                return AnalyticsHandler.F((AnalyticsHandler) this.first, (Event) this.second);
        }
    }

    public DispatchRunnable(int kind, Object first, Object second) {
        // The fields are final and set only here, so each instance always runs the same branch on
        // the same objects.
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception propagates unchanged
        // without a throws clause. The method never returns, and its RuntimeException return type
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
