/*
 * Qualifier that marks a distinct binding of a shared type; it has binary retention.
 */
package level.game.level_core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RazorpayApiSecret
