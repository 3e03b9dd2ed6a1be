/*
 * Each instance acts as one fixed callback chosen by caseIndex, which never changes after
 * construction. invoke casts its single argument to the type that case expects and runs only that
 * case's body. Case 0 hands an Int to ScrollAnimation.exitOffset. Cases 1 to 9 pass a language or
 * a String to a TextToSpeechManager callback. The higher cases set navigation options on a
 * builder. An argument of the wrong type for the chosen case makes the cast throw rather than
 * being skipped.
 */
package level.game.level_core.extensions

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import level.game.level_core.constants.Screens

// Merged navigation and text-to-speech callbacks; caseIndex selects the body.
class NavigationActionLambda(val caseIndex: Int) : (Any?) -> Any {
    /**
     * The signature requires a non-null Any, so branches that only change a builder end by
     * yielding Unit. No cast here is to a nullable type, so a null argument throws in every case.
     */
    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            // Cases 0 to 9 return whatever the called function returns instead of Unit.
            0 -> ScrollAnimation.exitOffset(p1 as Int)
            // Case 1 needs a SupportedLanguage, and cases 2 to 9 need a String. The index an
            // object was built with decides which speech or read event it reports.
            1 -> TextToSpeechManager.onLanguageSet(p1 as TextToSpeechManager.SupportedLanguage)
            2 -> TextToSpeechManager.onSpeakStart(p1 as String)
            3 -> TextToSpeechManager.onSpeakDone(p1 as String)
            4 -> TextToSpeechManager.onSpeakError(p1 as String)
            5 -> TextToSpeechManager.onSpeakStop(p1 as String)
            6 -> TextToSpeechManager.onReadStart(p1 as String)
            7 -> TextToSpeechManager.onReadDone(p1 as String)
            8 -> TextToSpeechManager.onReadError(p1 as String)
            9 -> TextToSpeechManager.onReadStop(p1 as String)
            // Cases 10 to 16 and 18 to 28 apply identical options: a copy of the target is not
            // pushed when it is already on top, and the home entry plus everything above it is
            // cleared first. Example: with back stack Home, A, B, navigating to C leaves only C.
            10 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
            11 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
            12 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
            13 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
            14 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
            15 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
            16 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
            17 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    // Case 17 is the one builder branch that pops to the web view instead of home.
                    // The reified form matches that destination by type, and inclusive removes it
                    // too: Home, WebView, X, then navigating to Y gives Home, Y.
                    popUpTo<Screens.WebViewScreen> { inclusive = true }
                }
                Unit
            }
            18 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
            19 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
            20 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
            21 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
            22 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
            23 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
            24 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
            25 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
            26 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
            27 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
            28 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
            else -> {
                (p1 as PopUpToBuilder).apply {
                    // Every caseIndex outside 0 to 28, negatives included, lands here and needs
                    // the PopUpToBuilder given to a popUpTo block. Setting inclusive makes that
                    // pop remove the named destination as well as the entries above it.
                    inclusive = true
                }
                Unit
            }
        }

    }
}
