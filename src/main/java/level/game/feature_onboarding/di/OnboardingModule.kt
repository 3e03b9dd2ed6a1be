/*
 * Empty Dagger module; the provider factories in this package carry its name.
 */
package level.game.feature_onboarding.di

import dagger.Module

@Module
class OnboardingModule
