package level.game.feature_payments.data

/**
 * The Retrofit service ApplyCouponRepoImpl is given for coupon calls. The app calls none of its
 * endpoints through it.
 */
interface ApplyCouponService
