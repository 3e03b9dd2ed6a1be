package level.game.feature_payments.domain

/**
 * The coupon repository PaymentsModule provides (implemented by ApplyCouponRepoImpl). The app calls
 * none of its members.
 */
interface ApplyCouponRepo
