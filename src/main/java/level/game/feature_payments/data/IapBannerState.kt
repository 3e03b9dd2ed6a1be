/*
 * Compose UI state for one in-app purchase banner, combining display colors, price text, a
 * purchase flag and progress counts; only isAllBanner and category have defaults.
 */
package level.game.feature_payments.data

import androidx.compose.ui.graphics.Color

data class IapBannerState(
    val bannerUrl: String,
    val bannerColor: Color,
    val bannerTextColor: Color,
    val isPurchased: Boolean,
    val iapId: Int,
    val priceWithCurrency: String,
    val bannerTitle : String,
    val bannerDescription : String,
    val isAllBanner: Boolean = false,
    val buttonText: String,
    val userCompleted: Int,
    val totalActivities: Int,
    val shortDescription: String,
    val category: String? = ""
)
