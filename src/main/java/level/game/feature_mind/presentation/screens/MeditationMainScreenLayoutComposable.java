/*
 * Replays an ExploreSection call. The constructor stores a kind value, the action handler, the
 * state holder, typography, four sizes, callbacks, maps and three flag words. invoke, given a
 * Composer, passes them back in that order, followed by three refreshed flag words. Unlike
 * MeditationMainScreenFullComposable, the first flag word comes from the stored changed value with
 * its lowest bit set, not from a constant. Every replay of one instance uses the same captured
 * values.
 */
package level.game.feature_mind.presentation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.feature_media_player.audio.presentation.ScreenEventEmitter;
import kotlin.jvm.functions.Function0;
import level.game.feature_mind.presentation.screens.FavouriteToggleAdapter;
import level.game.feature_mind.presentation.states.MeditationMainScreenStates;
import level.game.level_core.data.DiscountedProductData;
import level.game.level_core.data.EventHelper;

public final class MeditationMainScreenLayoutComposable implements Function2 {
   /**
    * Passed through as ExploreSection's first argument; nothing here branches on it.
    */
   public final int kind;
   public final ScreenActionHandler actionHandler;
   public final MeditationMainScreenStates stateHolder;
   public final Typography typography;
   /**
    * The four floats from here to bottomSpace are adjacent and share a type, so their order is
    * fixed only by position.
    */
   public final float horizontalGap;
   public final float cornerRadius;
   public final float spaceHeight;
   public final float bottomSpace;
   /**
    * Several neighbouring callbacks share types: onSelect, onAction, onFilterSelect and onBuy are
    * Function2, and onCardClick and onToggle are Function3, so a mismatched order would still
    * compile.
    */
   public final Function2 onSelect;
   public final Function3 onCardClick;
   public final Function2 onAction;
   public final Function3 onToggle;
   public final Function2 onFilterSelect;
   /**
    * filterOptions and sectionData are both raw Maps and are told apart only by position in the
    * call.
    */
   public final Map filterOptions;
   public final EventHelper eventHelper;
   public final Function1 onEvent;
   public final Function1 onDismiss;
   public final Function2 onBuy;
   public final DiscountedProductData discountedProduct;
   public final Map sectionData;
   public final ScreenEventEmitter screenEventEmitter;
   /**
    * Both this and the next field are Function0, so these two also rely on position.
    */
   public final Function0 eventDispatcher;
   public final Function0 favouriteToggleAdapter;
   /**
    * The lowest bit is set on this word before it is forwarded.
    */
   public final int changed;
   public final int changed1;
   public final int changed2;

   public MeditationMainScreenLayoutComposable(int kind, ScreenActionHandler actionHandler, MeditationMainScreenStates stateHolder, Typography typography, float horizontalGap, float cornerRadius, float spaceHeight, float bottomSpace, Function2 onSelect,
           Function3 onCardClick, Function2 onAction, Function3 onToggle, Function2 onFilterSelect, Map filterOptions, EventHelper eventHelper, Function1 onEvent, Function1 onDismiss,
           Function2 onBuy, DiscountedProductData discountedProduct, Map sectionData, ScreenEventEmitter screenEventEmitter,
           Function0 eventDispatcher,
           Function0 favouriteToggleAdapter, int changed, int changed1, int changed2) {
      this.kind = kind;
      this.actionHandler = actionHandler;
      this.stateHolder = stateHolder;
      this.typography = typography;
      this.horizontalGap = horizontalGap;
      this.cornerRadius = cornerRadius;
      this.spaceHeight = spaceHeight;
      this.bottomSpace = bottomSpace;
      this.onSelect = onSelect;
      this.onCardClick = onCardClick;
      this.onAction = onAction;
      this.onToggle = onToggle;
      this.onFilterSelect = onFilterSelect;
      this.filterOptions = filterOptions;
      this.eventHelper = eventHelper;
      this.onEvent = onEvent;
      this.onDismiss = onDismiss;
      this.onBuy = onBuy;
      this.discountedProduct = discountedProduct;
      this.sectionData = sectionData;
      this.screenEventEmitter = screenEventEmitter;
      this.eventDispatcher = eventDispatcher;
      this.favouriteToggleAdapter = favouriteToggleAdapter;
      this.changed = changed;
      this.changed1 = changed1;
      this.changed2 = changed2;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // A stored changed of 8 becomes 8 | 1 = 9 before updateChangedFlags; changed1 and changed2
      // are refreshed without that bit.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
      int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
      // The composer follows the last captured value and precedes the three flag words, matching
      // ExploreSection's parameter order.
      MeditationMainScreenKtKt.ExploreSection(kind, actionHandler, stateHolder, typography, horizontalGap, cornerRadius, spaceHeight, bottomSpace, onSelect, onCardClick, onAction, onToggle, onFilterSelect, filterOptions, eventHelper, onEvent, onDismiss, onBuy, discountedProduct, sectionData, screenEventEmitter, eventDispatcher, favouriteToggleAdapter,
              composer, updatedChanged, updatedChanged1, updatedChanged2);
      return Unit.INSTANCE;
   }
}
