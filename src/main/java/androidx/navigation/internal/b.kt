/*
 * Runs one of several one-argument bodies picked by the constructor's [a]. These build a
 * SavedStateViewModel from CreationExtras, read a destination's b_2.d, filter a destination's
 * graph c, or set a NavOptionsBuilder's c to true. Any code above 3 takes the last body.
 */
package androidx.navigation.internal

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder

/** Lambda group: [a] selects which lambda body runs. */
class b(@JvmField val a: Int):Function1<Any?,Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(a) {
            0 -> {NavBackStackEntryImpl.SavedStateViewModel((p1 as CreationExtras).createSavedStateHandle())}
            1 -> {(p1 as NavDestination).b_2.d}
            // Cases 2 and 3 have the same body. For example, if c.f.c is 5 and b_2.d is 7, the
            // result is null; it is also null when c itself is null.
            2 -> {val navGraph: NavGraph? = (p1 as NavDestination).c
                if (navGraph == null || navGraph.f.c != p1.b_2.d) null else navGraph}
            3 -> {val navGraph: NavGraph? = (p1 as NavDestination).c
                if (navGraph == null || navGraph.f.c != p1.b_2.d) null else navGraph}
            else -> {(p1 as NavOptionsBuilder).c = true
                Unit}
        }
    }
}
