/*
 * Registers ReferralViewModel with Hilt's view-model lookup. One module binds the class into the
 * ViewModel map, and the other marks its key as present in the activity-retained scope.
 */
package level.game.level_core.screens.referral;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ReferralViewModel.class
)
public final class ReferralViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two modules.
   */
  private ReferralViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds ReferralViewModel to the Hilt view-model map under its class, using a lazy key so the
     * class need not be loaded to build the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReferralViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReferralViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReferralViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
