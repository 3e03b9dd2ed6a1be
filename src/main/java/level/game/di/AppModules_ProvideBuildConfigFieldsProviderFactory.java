package level.game.di;

import dagger.internal.Factory;

import level.game.level_core.build_configs.BuildConfigFieldsProvider;
import level.game.utils.ApplicationBuildConfigFieldsProvider;

public final class AppModules_ProvideBuildConfigFieldsProviderFactory implements Factory<BuildConfigFieldsProvider> {
  @Override
  public final BuildConfigFieldsProvider get() {
    // Builds a new ApplicationBuildConfigFieldsProvider on every call, because the factory itself
    // keeps no instance.
    return new ApplicationBuildConfigFieldsProvider();
  }

  public static final class InstanceHolder {
  }
}
