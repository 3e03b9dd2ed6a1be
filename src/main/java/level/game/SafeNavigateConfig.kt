package level.game

import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import level.game.level_core.constants.Screens

class SafeNavigateConfig : Function1<NavOptionsBuilder, Unit> {

    // Selects which callback variant is passed to the builder.
    private val kind: Int
    private val destination: androidx.navigation.NavDestination?

    override fun invoke(builder: NavOptionsBuilder) {
        // The kinds differ only in the AstroNavCallback code: 0→6, 1→4, 2→5, and any other kind→9.
        when (kind) {
            0 -> {
                // Nothing is added when destination or its route is null. Only the launchSingleTop
                // assignment below still runs.
                if (destination?.route != null && destination != null) {
                    // e is copied to a local so the null check and the call below use the same
                    // value.
                    val e = destination.route
                    if (e != null) {
                        val simpleName = Screens.HomeScreen::class.java.simpleName
                        // For kinds 0 to 2, popUpTo is skipped when the route contains
                        // the simple name of Screens.HomeScreen.
                        if (!e.contains(simpleName, false)
                        ) {
                            builder.popUpTo(e) { AstroNavCallback(6)(this) }
                        }
                    }
                }
                // launchSingleTop is set on every path, whether or not popUpTo was called.
                builder.launchSingleTop = true
            }

            1 -> {
                if (destination?.route != null && destination != null) {
                    val e = destination.route
                    if (e != null) {
                        val simpleName = Screens.HomeScreen::class.java.simpleName
                        if (!e.contains(simpleName, false)
                        ) {
                            builder.popUpTo(e) { AstroNavCallback(4)(this) }
                        }
                    }
                }
                builder.launchSingleTop = true
            }

            2 -> {
                if (destination?.route != null && destination != null) {
                    val e = destination.route
                    if (e != null) {
                        val simpleName = Screens.HomeScreen::class.java.simpleName
                        if (!e.contains(simpleName, false)
                        ) {
                            builder.popUpTo(e) { AstroNavCallback(5)(this) }
                        }
                    }
                }
                builder.launchSingleTop = true
            }

            else -> {
                // This branch has no HomeScreen check. It relies on the null test here for the !!
                // below.
                if (destination?.route != null && destination != null) {
                    builder.popUpTo(destination.route!!) { AstroNavCallback(9)(this) }
                }
                builder.launchSingleTop = true
            }
        }
    }

    constructor(kind: Int, destination: NavDestination?) {
        this.kind = kind
        this.destination = destination
    }
}
