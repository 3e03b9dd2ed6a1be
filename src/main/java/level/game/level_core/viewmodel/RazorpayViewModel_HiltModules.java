/*
 * Registers RazorpayViewModel with Hilt's view-model lookup through two maps keyed lazily by its
 * class. BindsModule, installed in the view-model component, maps the class to the instance as a
 * ViewModel. KeyModule, installed in the activity-retained component, adds the class to the key
 * set with the value true. The outer class has only a private constructor and just holds the two
 * modules.
 */
package level.game.level_core.viewmodel;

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
    topLevelClass = RazorpayViewModel.class
)
public final class RazorpayViewModel_HiltModules {
  private RazorpayViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RazorpayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RazorpayViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RazorpayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
