/*
 * Supplies LevelPaymentRepository instances to Dagger through a Factory. The factory holds eight
 * providers, one for each repository dependency. Each get call asks every provider for an instance
 * and hands them to the companion builder, which passes them to the repository constructor in the
 * same order. The factory keeps no state beyond its providers, so whether dependencies are shared
 * across repositories depends on how those providers are scoped.
 */
package level.game.feature_payments.di

import dagger.internal.Factory
import dagger.internal.Provider

import level.game.feature_payments.data.LevelPaymentRepository
import level.game.feature_payments.data.NewCommonPaymentApiService
import level.game.feature_payments.data.PaymentApiService
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.data.RevenueMapper
import level.game.level_core.data.UserDataRepository
import level.game.level_core.networking.ResponseHandler

@Suppress(
    "unchecked",
    "cast",
    "RedundantVisibilityModifier",
    "RedundantRequireNotNullCall",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * Every dependency arrives as a Provider, so nothing is resolved when the factory is built, only
 * when get runs.
 */
public class PaymentsModule_ProvidesPaymentRepositoryFactory(
    private val paymentApiServiceProvider: Provider<PaymentApiService>,
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val revenueMapperProvider: Provider<RevenueMapper>,
    private val userDataRepositoryProvider: Provider<UserDataRepository>,
    private val newCommonApiServiceProvider: Provider<NewCommonApiService>,
    private val todayServiceProvider: Provider<CommonTodayService>,
    private val newCommonPaymentApiServiceProvider: Provider<NewCommonPaymentApiService>,
    private val paymentProcessorProvider: Provider<PaymentProcessor>
) : Factory<LevelPaymentRepository> {
  // Always throws; repositories are built through createPaymentRepository.
  override public fun `get`(): LevelPaymentRepository {
        // Fetches each dependency once per call and passes the eight values by position, so this
        // order must match the builder's parameter order.
        return createPaymentRepository(paymentApiServiceProvider.get(), responseHandlerProvider.get(), revenueMapperProvider.get(), userDataRepositoryProvider.get(), newCommonApiServiceProvider.get(), todayServiceProvider.get(), newCommonPaymentApiServiceProvider.get(), paymentProcessorProvider.get())
    }

  public companion object {
    /**
     * JvmStatic lets Java callers use this as a static method on the factory class; each call
     * builds a new repository.
     */
    @JvmStatic
    public fun createPaymentRepository(paymentApiService: PaymentApiService,
        responseHandler: ResponseHandler, revenueMapper: RevenueMapper, userDataRepository:
        UserDataRepository, newCommonApiService: NewCommonApiService,
        todayService: CommonTodayService, newCommonPaymentApiService: NewCommonPaymentApiService,
        paymentProcessor: PaymentProcessor): LevelPaymentRepository =
        LevelPaymentRepository(paymentApiService, responseHandler, revenueMapper, userDataRepository,
        newCommonApiService, todayService, newCommonPaymentApiService, paymentProcessor)
  }
}
