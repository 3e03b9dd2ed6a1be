/*
 * Lets Compose re-run ReferralScreen with the eighteen values saved at construction. Compose calls
 * the public invoke with a Composer and a boxed int, and invoke unboxes them and calls the private
 * overload. That overload builds the flags from the saved mask and passes every saved value back
 * in its original order.
 */
package level.game.level_core.screens.referral;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;
import level.game.level_core.data.ReferralStatsResponse;

/**
 * Recomposition callback that re-invokes ReferralScreen with its captured arguments.
 */
public final class ReferralScreenLambda2 implements Function2 {
   /**
    * The fields hold the eighteen arguments in ReferralScreen's exact parameter order, and the
    * call in the private invoke relies on that order. Swapping two Function0 fields or two
    * Function1 fields would still compile.
    */
   public final ReferralStatsResponse $stats;
   public final Function1 $onCopy;
   public final Function1 $onShare;
   public final Function0 $onBack;
   public final EventHelper $eventHelper;
   public final Function0 $onRefresh;
   public final Function1 $onSelectTab;
   public final ReferralScreenState $state;
   public final Function1 $onItemClick;
   public final Function1 $onUserClick;
   public final Function1 $onInvite;
   public final Function1 $onFilter;
   public final Function0 $onLoadMore;
   public final Function0 $onRetry;
   public final Function1 $onSearch;
   public final Function0 $onClose;
   public final Function0 $onOpenHelp;
   public final Function0 $onOpenTerms;
   /**
    * Changed mask saved from the first call; every re-run starts from this value, never from an
    * updated one.
    */
   public final int $$changed;

   /**
    * Stores each argument as given, without copies or checks, so the state and stats objects are
    * kept by reference.
    */
   public ReferralScreenLambda2(ReferralStatsResponse $stats, Function1 $onCopy, Function1 $onShare, Function0 $onBack, EventHelper $eventHelper, Function0 $onRefresh, Function1 $onSelectTab, ReferralScreenState $state, Function1 $onItemClick, Function1 $onUserClick, Function1 $onInvite, Function1 $onFilter, Function0 $onLoadMore, Function0 $onRetry, Function1 $onSearch, Function0 $onClose, Function0 $onOpenHelp, Function0 $onOpenTerms, int $$changed) {
      this.$stats = $stats;
      this.$onCopy = $onCopy;
      this.$onShare = $onShare;
      this.$onBack = $onBack;
      this.$eventHelper = $eventHelper;
      this.$onRefresh = $onRefresh;
      this.$onSelectTab = $onSelectTab;
      this.$state = $state;
      this.$onItemClick = $onItemClick;
      this.$onUserClick = $onUserClick;
      this.$onInvite = $onInvite;
      this.$onFilter = $onFilter;
      this.$onLoadMore = $onLoadMore;
      this.$onRetry = $onRetry;
      this.$onSearch = $onSearch;
      this.$onClose = $onClose;
      this.$onOpenHelp = $onOpenHelp;
      this.$onOpenTerms = $onOpenTerms;
      this.$$changed = $$changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The casts throw ClassCastException for anything but a Composer and a Number, and
      // Unit.INSTANCE satisfies Function2's Object return type.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   private void invoke(Composer $composer, int changed) {
      int changedFlags;
      // The incoming changed argument is ignored. Bit 0 is set on the captured mask to force
      // ReferralScreen to recompose with the stored arguments.
      // The second mask covers parameters 11 to 18; 0 leaves them to be compared.
      changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      // Passes $composer through, so the screen renders into the composition that scheduled this
      // re-run.
      ReferralScreenKt.ReferralScreen(this.$stats, this.$onCopy, this.$onShare, this.$onBack, this.$eventHelper, this.$onRefresh, this.$onSelectTab, this.$state, this.$onItemClick, this.$onUserClick, this.$onInvite, this.$onFilter, this.$onLoadMore, this.$onRetry, this.$onSearch, this.$onClose, this.$onOpenHelp, this.$onOpenTerms, $composer, changedFlags, 0);
   }
}
