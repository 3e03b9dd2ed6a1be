package androidx.navigation.internal

import androidx.navigation.NavDestination

/** Lambda group: [a] selects which lambda body runs; [b] is the captured controller. */
class c(@JvmField val b: NavControllerImpl, @JvmField val a: Int):Function1<Any?,Any?> {
    override fun invoke(p1: Any?): Boolean {
        return when(a){
            // True only when b.m has no key equal to the destination's b_2.d.
            0 -> {!b.m.containsKey((p1 as NavDestination).b_2.d)}
            else -> { !b.m.containsKey((p1 as NavDestination).b_2.d)}
        }
        }
}
