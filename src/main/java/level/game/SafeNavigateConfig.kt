package level.game

import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import kotlin.text.StringsKt
import level.game.level_core.constants.Screens

class SafeNavigateConfig : Function1<NavOptionsBuilder, Unit> {

    // Selects which callback variant is passed to the builder.
    private val kind: Int
    private val destination: androidx.navigation.NavDestination?

    override fun invoke(builder: NavOptionsBuilder) {
        // The kinds differ only in the AstroNavCallback code: 0→6, 1→4, 2→5, and any other kind→9.
        when (kind) {
            0 -> {
                // Nothing is added when destination, b_2 or e is null. Only the builder.b
                // assignment below still runs.
                if (destination?.b_2?.e != null && destination != null) {
                    val b_2 = destination.b_2
                    // e is copied to a local so the null check and the call below use the same
                    // value.
                    val e = b_2.e
                    if (e != null) {
                        val simpleName = Screens.HomeScreen::class.java.simpleName
                        // For kinds 0 to 2, builder.c is skipped when StringsKt.m matches e
                        // against the simple name of Screens.HomeScreen.
                        if (!StringsKt.m(
                                e,
                                simpleName,
                                false
                            )
                        ) {
                            builder.c(e, AstroNavCallback(6))
                        }
                    }
                }
                // builder.b is set to true on every path, whether or not builder.c was called.
                builder.b = true
            }

            1 -> {
                if (destination?.b_2?.e != null && destination != null) {
                    val b_2 = destination.b_2
                    val e = b_2.e
                    if (e != null) {
                        val simpleName = Screens.HomeScreen::class.java.simpleName
                        if (!StringsKt.m(
                                e,
                                simpleName,
                                false
                            )
                        ) {
                            builder.c(e, AstroNavCallback(4))
                        }
                    }
                }
                builder.b = true
            }

            2 -> {
                if (destination?.b_2?.e != null && destination != null) {
                    val b_2 = destination.b_2
                    val e = b_2.e
                    if (e != null) {
                        val simpleName = Screens.HomeScreen::class.java.simpleName
                        if (!StringsKt.m(
                                e,
                                simpleName,
                                false
                            )
                        ) {
                            builder.c(e, AstroNavCallback(5))
                        }
                    }
                }
                builder.b = true
            }

            else -> {
                // This branch has no HomeScreen check. It relies on the null test here for the !!
                // below.
                if (destination?.b_2?.e != null && destination != null) {
                    builder.c(destination.b_2.e!!, AstroNavCallback(9))
                }
                builder.b = true
            }
        }
    }

    constructor(kind: Int, destination: NavDestination?) {
        this.kind = kind
        this.destination = destination
    }
}
