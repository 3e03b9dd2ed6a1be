/*
 * Dagger qualifier that separates one binding from others of the same type; it is kept in class
 * files.
 */
package level.game.level_core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RazorpayApiKey
