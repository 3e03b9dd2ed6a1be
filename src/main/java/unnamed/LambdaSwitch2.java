/*
 * Packs many unrelated two-argument callbacks into one Function2 class; the kind fixed at
 * construction selects a branch, and invoke casts its two Object arguments to whatever that branch
 * expects. Composable bodies take a Composer and a changed-flags Int and either emit an image,
 * icon or text or skip the group. Saver bodies take a SaverScope and a state object and return a
 * list of values to save. Other branches return a tween spec, a grid span or a result from an
 * Alignment, fold Glance modifier elements into a string, or write one property onto a Glance
 * image, box or column. The only state is the final kind field.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollPosition;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.material.TextKt;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.saveable.SaverKt$Saver$1;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.glance.ColorFilter;
import androidx.glance.EmittableImage;
import androidx.glance.GlanceModifier;
import androidx.glance.ImageProvider;
import androidx.glance.layout.ContentScale;
import androidx.glance.layout.EmittableBox;
import androidx.glance.layout.EmittableColumn;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

// Runs one of several two-argument lambda bodies, chosen by kind.
public final class LambdaSwitch2 implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed at construction and read once per call; any value outside 0 to 28, negatives included,
     * reaches the default branch.
     */
    public final int kind;

    /**
     * The byte is not stored; only kind is kept.
     */
    public LambdaSwitch2(byte marker, int kind) { this.kind = kind; }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        int kind = this.kind;
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        // Each branch casts arg0 and arg1 to the types it needs, so mismatched arguments throw
        // ClassCastException, and a null where an Integer is unboxed throws NullPointerException.
        switch (kind) {
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
                int intValue = (Integer) arg1;
                // This is false only when the low two bits equal 2. For example, 2 gives false,
                // while 0 and 3 give true. When composer.q refuses, composer.skipToGroupEnd() runs and nothing
                // is emitted.
                boolean shouldComposeContent = (intValue & 3) != 2;
                if (composer.shouldExecute(shouldComposeContent, intValue & 1)) {
                    // Emits an image with content description "gift" from a fixed drawable
                    // resource; its modifier is built on companion with the values 25 and then 3.
                    androidx.compose.foundation.ImageKt.Image(PainterResources_androidKt.painterResource(2131231337, composer, 0),
                            "gift",
                            androidx.compose.foundation.layout.PaddingKt.f(androidx.compose.foundation.layout.SizeKt.q(companion, 25), 3),
                            null, null, 0.0f, null, composer, 440, 120);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
                int intValue = (Integer) arg1;
                boolean shouldComposeContent = (intValue & 3) != 2;
                if (composer.shouldExecute(shouldComposeContent, intValue & 1)) {
                    // Same shape as case 1, with content description "xp_icon" and 1 in place of
                    // 3.
                    androidx.compose.foundation.ImageKt.Image(PainterResources_androidKt.painterResource(2131232123, composer, 0),
                            "xp_icon",
                            androidx.compose.foundation.layout.PaddingKt.f(androidx.compose.foundation.layout.SizeKt.q(companion, 25), 1),
                            null, null, 0.0f, null, composer, 440, 120);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
                int intValue = (Integer) arg1;
                boolean shouldComposeContent = (intValue & 3) != 2;
                // Cases 0, 3 and 19 emit nothing either way: they only skip the group when
                // shouldExecute refuses.
                if (!composer.shouldExecute(shouldComposeContent, intValue & 1)) composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
                int intValue = (Integer) arg1;
                boolean shouldComposeContent = (intValue & 3) != 2;
                if (composer.shouldExecute(shouldComposeContent, intValue & 1)) {
                    // Emits an icon with no content description from a fixed drawable resource, on
                    // a modifier built from companion and 16; case 5 makes the identical call.
                    androidx.compose.material3.IconKt.a(
                            PainterResources_androidKt.painterResource(2131230864, composer, 0),
                            null,
                            androidx.compose.foundation.layout.SizeKt.q(companion, 16),
                            Color.f,
                            composer, 3512, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
                int intValue = (Integer) arg1;
                boolean shouldComposeContent = (intValue & 3) != 2;
                if (composer.shouldExecute(shouldComposeContent, intValue & 1)) {
                    androidx.compose.material3.IconKt.a(
                            PainterResources_androidKt.painterResource(2131230864, composer, 0),
                            null,
                            androidx.compose.foundation.layout.SizeKt.q(companion, 16),
                            Color.f,
                            composer, 3512, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
                int intValue = (Integer) arg1;
                // intValue is not consulted. The loading section always gets
                // RecomposeScopeImplKt.updateChangedFlags(1).
                TodayScreenKt.AstroSectionLoading(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
                int intValue = (Integer) arg1;
                boolean shouldComposeContent = (intValue & 3) != 2;
                if (!composer.shouldExecute(shouldComposeContent, intValue & 1)) composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 7: {
                IntSize intSize = (IntSize) arg0;
                IntSize intSize1 = (IntSize) arg1;
                Object sentinel = TodayScreenKt.sentinel;
                // The two sizes do not affect the result: every call returns a tween with duration
                // 2000 ms and easing EasingKt.b. Under Kotlin's default-argument convention, the
                // mask 2 marks the delay argument to take its default rather than the 0 passed.
                return AnimationSpecKt.tween$default(2000, 0, EasingKt.b, 2, null);
            }
            case 8: {
                DragAndDropStartTransferScope scope = (DragAndDropStartTransferScope) arg0;
                Offset offset = (Offset) arg1;
                throw null;
            }
            case 9: {
                int intValue = (Integer) arg0;
                LayoutDirection layoutDir = (LayoutDirection) arg1;
                Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
                // The int argument goes in as the second of three values, after 0, with the layout
                // direction last; case 10 does the same with the start alignment instead of center
                // horizontally.
                return Alignment.Companion.getCenterHorizontally().a(0, intValue, layoutDir);
            }
            case 10: {
                int intValue = (Integer) arg0;
                LayoutDirection layoutDir = (LayoutDirection) arg1;
                Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
                return Alignment.Companion.getStart().a(0, intValue, layoutDir);
            }
            case 11: {
                SaverScope scope = (SaverScope) arg0;
                LazyListState state = (LazyListState) arg1;
                SaverKt$Saver$1 saver = LazyListState.x;
                // Saves a two-element list, h() first and i() second.
                return CollectionsKt.listOf(state.h(), state.i());
            }
            case 12: {
                LazyGridItemSpanScope scope = (LazyGridItemSpanScope) arg0;
                int count = (Integer) arg1;
                // Every item spans one cell, whatever the scope or the count argument.
                return new GridItemSpan(1);
            }
            case 13: {
                SaverScope scope = (SaverScope) arg0;
                LazyGridState state = (LazyGridState) arg1;
                SaverKt$Saver$1 saver = LazyGridState.w;
                // Same two-element saved shape as case 11, for a grid state, with g() first and
                // h() second.
                return CollectionsKt.listOf(state.g(), state.h());
            }
            case 14: {
                SaverScope scope = (SaverScope) arg0;
                LazyStaggeredGridState state = (LazyStaggeredGridState) arg1;
                LazyStaggeredGridScrollPosition scroll = state.c;
                // Saves fields b and d of the staggered grid's scroll position, read directly
                // rather than through accessors.
                return CollectionsKt.listOf(scroll.b, scroll.d);
            }
            case 15: {
                SaverScope scope = (SaverScope) arg0;
                TextFieldScrollerPosition scroller = (TextFieldScrollerPosition) arg1;
                SnapshotMutableFloatStateImpl offsetState = (SnapshotMutableFloatStateImpl) scroller.a;
                SnapshotMutableStateImpl orientationState = (SnapshotMutableStateImpl) scroller.f;
                Orientation orientation = (Orientation) orientationState.getValue();
                // Orientation is saved as a Boolean that is true only for Vertical, so Horizontal
                // is saved as false.
                boolean isVertical = orientation == Orientation.Vertical;
                // The list holds the float from offsetState first and the Boolean second.
                return CollectionsKt.listOf(offsetState.a(), isVertical);
            }
            case 16: {
                SaverScope scope = (SaverScope) arg0;
                CarouselPagerState pagerState = (CarouselPagerState) arg1;
                int saved = CarouselPagerState.L;
                Object offsetHint = pagerState.l();
                // The float is clamped into -0.5 to 0.5 before saving: 0.8 becomes 0.5, -0.7
                // becomes -0.5, and 0.2 is kept.
                float init = RangesKt.coerceIn(pagerState.m(), -0.5f, 0.5f);
                Object value = ((SnapshotMutableStateImpl) pagerState.K).getValue();
                // Saved as three values in fixed order: l(), the clamped float, then the current
                // value of state K.
                return CollectionsKt.listOf(offsetHint, init, value);
            }
            case 17: {
                SaverScope scope = (SaverScope) arg0;
                CarouselState carouselState = (CarouselState) arg1;
                CarouselPagerState pagerState = carouselState.a;
                Object offsetHint = pagerState.l();
                Object offsetFraction = pagerState.m();
                Object value = pagerState.o();
                // Same three-position shape as case 16, taken through the carousel's pager state,
                // except that m() is saved unclamped and the third value comes from o().
                return CollectionsKt.listOf(offsetHint, offsetFraction, value);
            }
            case 18: {
                SaverScope scope = (SaverScope) arg0;
                TextFieldValue state = (TextFieldValue) arg1;
                Object savedText = SaversKt.a(state.a_3, SaversKt.a, scope);
                long selVal = state.b_2;
                // The packed long in b_2 is wrapped back into a TextRange so that its own saver
                // from SaversKt can convert it.
                Object savedSelection = SaversKt.a(new TextRange(selVal), SaversKt.p, scope);
                // Text and selection each go through SaversKt.a with their own saver and the same
                // scope, text first.
                return CollectionsKt.k(savedText, savedSelection);
            }
            case 19: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
                int intValue = (Integer) arg1;
                boolean shouldComposeContent = (intValue & 3) != 2;
                if (!composer.shouldExecute(shouldComposeContent, intValue & 1)) composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 20: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
                int intValue = (Integer) arg1;
                boolean shouldComposeContent = (intValue & 3) != 2;
                if (composer.shouldExecute(shouldComposeContent, intValue & 1)) {
                    // Case 20 is the only branch here that emits through TextKt.c, and it does so
                    // only when shouldExecute agrees.
                    TextKt.c(null, 0L, 0L, 0L, 0L, 0, false, 0, null, null, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                String acc = (String) arg0;
                GlanceModifier.Element element = (GlanceModifier.Element) arg1;
                // Folds Glance modifier elements into one comma-separated string: acc "" with A
                // gives "A", then "A" with B gives "A, B"; only an empty accumulator skips the
                // separator.
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            case 22: {
                EmittableImage image = (EmittableImage) arg0;
                ImageProvider imageProvider = (ImageProvider) arg1;
                // Cases 22 to 28 and the default each write one property onto the emittable in
                // arg0 in place and return Unit: image properties in cases 22 to 26, a box in 27
                // and 28, and a column in the default.
                image.b = imageProvider;
                return Unit.INSTANCE;
            }
            case 23: {
                EmittableImage image = (EmittableImage) arg0;
                GlanceModifier modifier = (GlanceModifier) arg1;
                image.a = modifier;
                return Unit.INSTANCE;
            }
            case 24: {
                EmittableImage image = (EmittableImage) arg0;
                ContentScale scale = (ContentScale) arg1;
                // Stores the scale's a field, not the ContentScale object itself.
                image.e = scale.a;
                return Unit.INSTANCE;
            }
            case 25: {
                EmittableImage image = (EmittableImage) arg0;
                ColorFilter colorFilter = (ColorFilter) arg1;
                image.c = colorFilter;
                return Unit.INSTANCE;
            }
            case 26: {
                EmittableImage image = (EmittableImage) arg0;
                Float elevation = (Float) arg1;
                image.d = elevation;
                return Unit.INSTANCE;
            }
            case 27: {
                EmittableBox box = (EmittableBox) arg0;
                GlanceModifier modifier = (GlanceModifier) arg1;
                box.d = modifier;
                return Unit.INSTANCE;
            }
            case 28: {
                EmittableBox box = (EmittableBox) arg0;
                androidx.glance.layout.Alignment alignment = (androidx.glance.layout.Alignment) arg1;
                box.e = alignment;
                return Unit.INSTANCE;
            }
            default: {
                EmittableColumn column = (EmittableColumn) arg0;
                GlanceModifier modifier = (GlanceModifier) arg1;
                // Reached by every kind outside 0 to 28, so arg0 must then be an EmittableColumn.
                column.d = modifier;
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always builds the kind 6 branch, whatever int is passed.
     */
    public LambdaSwitch2(int ignored) { this.kind = 6; }

    /**
     * Always builds the kind 8 branch; the node is not stored.
     */
    public LambdaSwitch2(DragAndDropSourceNode node) { this.kind = 8; }
}
