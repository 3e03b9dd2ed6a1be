/*
 * Registers SupportViewModel with Hilt's view-model lookup in two parts. BindsModule, installed in
 * ViewModelComponent, puts the injected SupportViewModel into the ViewModel map under its lazy
 * class key. KeyModule, installed in ActivityRetainedComponent, adds the same key with the value
 * true to the key set. The outer class and both nested modules have private constructors, so they
 * cannot be instantiated from outside.
 */
package level.game.feature_support.presentation;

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
    topLevelClass = SupportViewModel.class
)
public final class SupportViewModel_HiltModules {
  private SupportViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SupportViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupportViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SupportViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
