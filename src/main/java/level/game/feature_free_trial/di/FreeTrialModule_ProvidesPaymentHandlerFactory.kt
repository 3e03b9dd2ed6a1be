/*
 * A Dagger factory that builds PurchaseHandler from a PaymentProcessor and a RevenueMapper. get()
 * pulls one instance from each provider and passes them to the static providesPaymentHandler,
 * which calls the constructor. Each call to get() reads both providers again and returns a new
 * handler. Code that already holds both dependencies can call the static method and skip the
 * providers.
 */
package level.game.feature_free_trial.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_free_trial.data.PurchaseHandler
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.data.RevenueMapper

@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "RedundantVisibilityModifier", "FunctionName"]
)
public class FreeTrialModule_ProvidesPaymentHandlerFactory(
    private val paymentProcessorProvider: Provider<PaymentProcessor>,
    private val revenueMapperProvider: Provider<RevenueMapper>
) : Factory<PurchaseHandler> {
  // Only the static provider below builds a handler.
  public override fun `get`(): PurchaseHandler = providesPaymentHandler(paymentProcessorProvider.get(), revenueMapperProvider.get())

  public companion object {
    // @JvmStatic puts this method on the factory class itself, so Java code can call it without
    // going through Companion.
    @JvmStatic
    public fun providesPaymentHandler(paymentProcessor: PaymentProcessor, revenueMapper: RevenueMapper):
        PurchaseHandler =
        PurchaseHandler(paymentProcessor, revenueMapper)
  }
}
