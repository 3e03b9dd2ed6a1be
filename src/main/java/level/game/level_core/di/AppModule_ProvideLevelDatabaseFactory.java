/*
 * Dagger factory that obtains the LevelDatabase by passing the provided Context to AppModule's
 * provideLevelDatabase.
 */
package level.game.level_core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.room.LevelDatabase;

public final class AppModule_ProvideLevelDatabaseFactory implements Factory<LevelDatabase> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideLevelDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LevelDatabase get() {
    return provideLevelDatabase(contextProvider.get());
  }

  public static AppModule_ProvideLevelDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideLevelDatabaseFactory(contextProvider);
  }

  public static LevelDatabase provideLevelDatabase(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null database never reaches injection sites. Otherwise it returns the value as is.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLevelDatabase(context));
  }
}
