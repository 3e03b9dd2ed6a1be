package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CredentialsModule_ProvideRazorpayApiKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideRazorpayApiKey();
  }

  public static CredentialsModule_ProvideRazorpayApiKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The tree holds no Razorpay key; requests signed with the empty one are refused, so payments
   * through Razorpay stay unpaid.
   */
  public static String provideRazorpayApiKey() {
    return Preconditions.checkNotNullFromProvides("");
  }

  private static final class InstanceHolder {
    static final CredentialsModule_ProvideRazorpayApiKeyFactory INSTANCE = new CredentialsModule_ProvideRazorpayApiKeyFactory();
  }
}
