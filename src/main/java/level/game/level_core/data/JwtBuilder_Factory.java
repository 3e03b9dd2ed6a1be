/*
 * Dagger factory that makes a new JwtBuilder on each get from the user data repository and Context
 * providers, read in that order. create stores the two providers, and newInstance builds directly
 * from values already in hand.
 */
package level.game.level_core.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JwtBuilder_Factory implements Factory<JwtBuilder> {
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Because this constructor is private, create is the only way to get this factory.
   */
  private JwtBuilder_Factory(Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Context> contextProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public JwtBuilder get() {
    return newInstance(userDataRepositoryProvider.get(), contextProvider.get());
  }

  public static JwtBuilder_Factory create(
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Context> contextProvider) {
    return new JwtBuilder_Factory(userDataRepositoryProvider, contextProvider);
  }

  public static JwtBuilder newInstance(UserDataRepository userDataRepository, Context context) {
    return new JwtBuilder(userDataRepository, context);
  }
}
