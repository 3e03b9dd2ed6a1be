/*
 * Replays a MeditationSections call. The constructor stores layout sizes, the screen state holder,
 * typography, maps, click and event callbacks, and two extra flag words. invoke, given a Composer,
 * hands them all back in the callee's order, followed by three flag words. The first flag word is
 * rebuilt from the constant 1 on each call, while the second and third come from the stored
 * changed1 and changed2, each passed through updateChangedFlags separately. Nothing is computed
 * between calls, so every replay uses the same captured values.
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
import kotlin.jvm.functions.Function4;

import level.game.feature_media_player.audio.presentation.ScreenEventEmitter;
import kotlin.jvm.functions.Function0;
import level.game.feature_mind.presentation.screens.FavouriteToggleAdapter;
import level.game.feature_mind.presentation.states.MeditationMainScreenStates;
import level.game.level_core.data.DiscountedProductData;
import level.game.level_core.data.EventHelper;

public final class MeditationMainScreenFullComposable implements Function2 {
   public final ScreenActionHandler actionHandler;
   public final int itemCount;
   public final Typography typography;
   /**
    * The six floats from here to cardHeight are adjacent and share a type, so a swap in the call
    * below would compile yet misplace sizes.
    */
   public final float totalWidth;
   public final float radius;
   public final float scrollThreshold;
   public final float cardWidth;
   public final float headerHeight;
   public final float cardHeight;
   public final MeditationMainScreenStates stateHolder;
   /**
    * onItemClick and onCardClick are both Function3, and onSelect, onAction and onFilterSelect are
    * Function2, so their order in the call is fixed only by position, not by type.
    */
   public final Function3 onItemClick;
   public final Function2 onSelect;
   public final Function3 onCardClick;
   /**
    * filterOptions, selectedOptions and sectionData are all raw Maps and likewise rely on position
    * alone.
    */
   public final Map filterOptions;
   /**
    * Typed FavouriteToggleAdapter despite its name; it fills the slot after filterOptions.
    */
   public final FavouriteToggleAdapter stateResetAction;
   public final Function2 onAction;
   public final Function2 onFilterSelect;
   public final Map selectedOptions;
   public final Function3 onToggle;
   public final EventHelper eventHelper;
   public final Function1 onEvent;
   public final Function1 onDismiss;
   public final DiscountedProductData discountedProduct;
   public final Function2 onBuy;
   public final Function4 filterContent;
   public final Map sectionData;
   public final ScreenEventEmitter screenEventEmitter;
   /**
    * eventDispatcher and favouriteToggleAdapter are both Function0 and sit side by side in the
    * call, so a swap would compile.
    */
   public final Function0 eventDispatcher;
   public final Function0 favouriteToggleAdapter;
   /**
    * Compose spreads per-parameter change bits over several int words when a call has many
    * parameters; these two follow the first word.
    */
   public final int changed1;
   public final int changed2;

   public MeditationMainScreenFullComposable(ScreenActionHandler actionHandler, int itemCount, Typography typography, float totalWidth, float radius, float scrollThreshold, float cardWidth, float headerHeight, float cardHeight,
           MeditationMainScreenStates stateHolder, Function3 onItemClick, Function2 onSelect, Function3 onCardClick, Map filterOptions, FavouriteToggleAdapter stateResetAction, Function2 onAction,
           Function2 onFilterSelect, Map selectedOptions, Function3 onToggle, EventHelper eventHelper, Function1 onEvent,
           Function1 onDismiss, DiscountedProductData discountedProduct, Function2 onBuy, Function4 filterContent, Map sectionData,
           ScreenEventEmitter screenEventEmitter, Function0 eventDispatcher,
           Function0 favouriteToggleAdapter, int changed, int changed1, int changed2) {
      this.actionHandler = actionHandler;
      this.itemCount = itemCount;
      this.typography = typography;
      this.totalWidth = totalWidth;
      this.radius = radius;
      this.scrollThreshold = scrollThreshold;
      this.cardWidth = cardWidth;
      this.headerHeight = headerHeight;
      this.cardHeight = cardHeight;
      this.stateHolder = stateHolder;
      this.onItemClick = onItemClick;
      this.onSelect = onSelect;
      this.onCardClick = onCardClick;
      this.filterOptions = filterOptions;
      this.stateResetAction = stateResetAction;
      this.onAction = onAction;
      this.onFilterSelect = onFilterSelect;
      this.selectedOptions = selectedOptions;
      this.onToggle = onToggle;
      this.eventHelper = eventHelper;
      this.onEvent = onEvent;
      this.onDismiss = onDismiss;
      this.discountedProduct = discountedProduct;
      this.onBuy = onBuy;
      this.filterContent = filterContent;
      this.sectionData = sectionData;
      this.screenEventEmitter = screenEventEmitter;
      this.eventDispatcher = eventDispatcher;
      this.favouriteToggleAdapter = favouriteToggleAdapter;
      this.changed1 = changed1;
      this.changed2 = changed2;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Only the constant feeds this word, while the two stored words refreshed next get no extra
      // bit OR-ed in.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
      int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
      // Order must match MeditationSections exactly; the composer comes after the last captured
      // value and before the three flag words.
      MeditationMainScreenKtKt.MeditationSections(actionHandler, itemCount, typography, totalWidth, radius, scrollThreshold, cardWidth, headerHeight, cardHeight, stateHolder, onItemClick, onSelect, onCardClick,
              filterOptions, stateResetAction, onAction, onFilterSelect, selectedOptions, onToggle, eventHelper, onEvent, onDismiss, discountedProduct, onBuy,
              filterContent, sectionData, screenEventEmitter, eventDispatcher, favouriteToggleAdapter, composer, changed, updatedChanged1, updatedChanged2);
      return Unit.INSTANCE;
   }
}
