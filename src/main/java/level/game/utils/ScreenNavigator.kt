/*
 * Builds navigation callbacks. Most take a coach id and name and open CoachDetailsScreen. All but
 * the first of those look for a CoachDetailsScreen entry already on the back stack and pass it,
 * with a fixed integer, to DrawerCloseAction next to the route. The others open the XP shop,
 * replace the current screen with mantra meditation, or open mantra details built from an
 * ActivityResponse.
 */
package level.game.utils

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

fun ScreenNavigator(
    navController: NavHostController,
): (String, String) -> Unit {
    // This variant navigates with no back-stack lookup and no DrawerCloseAction.
    return { coachId, coachName ->
        val args = Screens.CoachDetailsScreen(coachId, coachName)
        navController.safeNavigate(args)
    }
}
fun ScreenNavigator2(
    navController: NavHostController,
): (String, String) -> Unit {
    return { coachId, coachName ->
        // find the back-stack entry for the coach details destination
        val discoveryEntry = try {
            // getBackStackEntry throws IllegalArgumentException when no CoachDetailsScreen entry
            // is on the back stack. The catch turns that into null, so DrawerCloseAction receives
            // null the first time coach details is opened.
            navController.getBackStackEntry(Screens.CoachDetailsScreen::class)
        } catch (e: Exception) {
            null
        }
        val args = Screens.CoachDetailsScreen(coachId, coachName)
        // The integer is the only difference between the coach-detail variants. The ten variants
        // pass 2, 1, 0, 5, 3, 6, 7, 4, 8 and 9, each value once.
        navController.safeNavigate(args, DrawerCloseAction(discoveryEntry, 2))
    }
}

fun ScreenNavigator3(
    navController: NavHostController,
): (String, String) -> Unit {
    return { coachId, coachName ->
        // find the back-stack entry for the coach details destination
        val discoveryEntry = try {
            navController.getBackStackEntry(Screens.CoachDetailsScreen::class)
        } catch (e: Exception) {
            null
        }
        val args = Screens.CoachDetailsScreen(coachId, coachName)
        navController.safeNavigate(args, DrawerCloseAction(discoveryEntry, 1))
    }
}

fun ScreenNavigator4(
    navController: NavHostController,
): (String, String) -> Unit {
    return { coachId, coachName ->
        // find the back-stack entry for the coach details destination
        val discoveryEntry = try {
            navController.getBackStackEntry(Screens.CoachDetailsScreen::class)
        } catch (e: Exception) {
            null
        }
        val args = Screens.CoachDetailsScreen(coachId, coachName)
        navController.safeNavigate(args, DrawerCloseAction(discoveryEntry, 0))
    }
}

fun ScreenNavigator5(
    navController: NavHostController,
): (String, String) -> Unit {
    return { coachId, coachName ->
        // find the back-stack entry for the coach details destination
        val discoveryEntry = try {
            navController.getBackStackEntry(Screens.CoachDetailsScreen::class)
        } catch (e: Exception) {
            null
        }
        val args = Screens.CoachDetailsScreen(coachId, coachName)
        navController.safeNavigate(args, DrawerCloseAction(discoveryEntry, 5))
    }
}
fun ScreenNavigator6(
    navController: NavHostController,
): (String, String) -> Unit {
    return { coachId, coachName ->
        // find the back-stack entry for the coach details destination
        val discoveryEntry = try {
            navController.getBackStackEntry(Screens.CoachDetailsScreen::class)
        } catch (e: Exception) {
            null
        }
        val args = Screens.CoachDetailsScreen(coachId, coachName)
        navController.safeNavigate(args, DrawerCloseAction(discoveryEntry, 3))
    }
}

fun ScreenNavigator7(
    navController: NavHostController,
): (String, String) -> Unit {
    return { coachId, coachName ->
        // find the back-stack entry for the coach details destination
        val discoveryEntry = try {
            navController.getBackStackEntry(Screens.CoachDetailsScreen::class)
        } catch (e: Exception) {
            null
        }
        val args = Screens.CoachDetailsScreen(coachId, coachName)
        navController.safeNavigate(args, DrawerCloseAction(discoveryEntry, 6))
    }
}

fun ScreenNavigator8(
    navController: NavHostController,
): (String, String) -> Unit {
    // The callback has the same (String, String) shape as the coach callbacks, but here the values
    // are a sub-section and an offer id. "Today" is always passed first.
    return { subSection, offerId ->
        val args = Screens.XpShop("Today", subSection, offerId)
        navController.safeNavigate(args)
    }
}

fun ScreenNavigator9(
    navController: NavHostController,
): (String, String) -> Unit {
    return { coachId, coachName ->
        // find the back-stack entry for the coach details destination
        val discoveryEntry = try {
            navController.getBackStackEntry(Screens.CoachDetailsScreen::class)
        } catch (e: Exception) {
            null
        }
        val args = Screens.CoachDetailsScreen(coachId, coachName)
        navController.safeNavigate(args, DrawerCloseAction(discoveryEntry, 7))
    }
}

fun ScreenNavigator10(
    navController: NavHostController,
): (String, String) -> Unit {
    return { coachId, coachName ->
        // find the back-stack entry for the coach details destination
        val discoveryEntry = try {
            navController.getBackStackEntry(Screens.CoachDetailsScreen::class)
        } catch (e: Exception) {
            null
        }
        val args = Screens.CoachDetailsScreen(coachId, coachName)
        navController.safeNavigate(args, DrawerCloseAction(discoveryEntry, 4))
    }
}

fun ScreenNavigator11(
    navController: NavHostController,
): (ActivityResponse, String) -> Unit {
    return { activity, hindiMantra ->
        navController.safePopBackStack()
        navController.safeNavigate(Screens.MantraMeditation(activity.id)
        )
    }
}

fun ScreenNavigator12(
    navController: NavHostController,
): (String, String) -> Unit {
    return { coachId, coachName ->
        // find the back-stack entry for the coach details destination
        val discoveryEntry = try {
            navController.getBackStackEntry(Screens.CoachDetailsScreen::class)
        } catch (e: Exception) {
            null
        }
        val args = Screens.CoachDetailsScreen(coachId, coachName)
        navController.safeNavigate(args, DrawerCloseAction(discoveryEntry, 8))
    }
}

fun ScreenNavigator13(
    navController: NavHostController,
): (String, String) -> Unit {
    return { coachId, coachName ->
        // find the back-stack entry for the coach details destination
        val discoveryEntry = try {
            navController.getBackStackEntry(Screens.CoachDetailsScreen::class)
        } catch (e: Exception) {
            null
        }
        val args = Screens.CoachDetailsScreen(coachId, coachName)
        navController.safeNavigate(args, DrawerCloseAction(discoveryEntry, 9))
    }
}

fun ScreenNavigator14(
    navController: NavHostController,
): (ActivityResponse, String) -> Unit {
    // The summary comes from newDescription when it has one, otherwise from description, otherwise
    // it is empty. When newDescription is null, all three lists are empty. For example, with no
    // newDescription and description "Calm", the summary is "Calm" and the how, when and benefits
    // lists are empty.
    return { activity, hindiMantra ->
        val newDescription = Screens.MantraDetail(
            activity.name.orEmpty(),
            activity.newDescription?.summary ?: activity.description.orEmpty(),
            hindiMantra,
            activity.newDescription?.howList.orEmpty(),
            activity.newDescription?.whenList.orEmpty(),
            activity.newDescription?.benefits.orEmpty()
        )
        navController.safeNavigate(newDescription
        )
    }
}
