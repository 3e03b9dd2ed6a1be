/*
 * Raises the shared offer-banner flag that animateBannerHeight checks.
 */
package level.game

suspend fun MainActivity.showBanner() {
    levelContext.offerBannerVisible.value = true
}
