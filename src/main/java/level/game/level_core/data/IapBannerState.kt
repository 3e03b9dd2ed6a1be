/*
 * Immutable UI state for an in-app purchase banner. It holds Compose display colors, purchase
 * status, price and banner text, a completed-versus-total activity count, and optional
 * ProductData.
 */
package level.game.level_core.data

import androidx.compose.ui.graphics.Color

/**
 * Only category is nullable, and its default is an empty string, so readers must treat both null
 * and empty.
 */
data class IapBannerState(
    val bannerUrl: String,
    val bannerColor: Color,
    val bannerTextColor: Color,
    val isPurchased: Boolean,
    val iapId: Int,
    val priceWithCurrency: String,
    val bannerTitle: String,
    val bannerDescription: String,
    val isAllBanner: Boolean = false,
    val buttonText: String,
    val userCompleted: Int,
    val totalActivities: Int,
    val shortDescription: String,
    val category: String? = "",
    val isRecommended: Boolean = false,
    val smallDescription: String = "",
    val type: String = "",
    val productData: ProductData? = null
)
