package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CredentialsModule_ProvideRazorpayApiSecretFactory implements Factory<String> {
  @Override
  public String get() {
    return provideRazorpayApiSecret();
  }

  public static CredentialsModule_ProvideRazorpayApiSecretFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The tree holds no Razorpay secret; requests signed with the empty one are refused, so payments
   * through Razorpay stay unpaid.
   */
  public static String provideRazorpayApiSecret() {
    return Preconditions.checkNotNullFromProvides("");
  }

  private static final class InstanceHolder {
    static final CredentialsModule_ProvideRazorpayApiSecretFactory INSTANCE = new CredentialsModule_ProvideRazorpayApiSecretFactory();
  }
}
