package level.game.feature_payments.di

import dagger.internal.Factory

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
 * get() never returns an instance, so callers must pass all eight dependencies to
 * createPaymentRepository.
 */
public class PaymentsModule_ProvidesPaymentRepositoryFactory : Factory<LevelPaymentRepository> {
  // Always throws; repositories are built through createPaymentRepository.
  override public fun `get`(): LevelPaymentRepository {
    throw NullPointerException()
  }

  public companion object {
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
