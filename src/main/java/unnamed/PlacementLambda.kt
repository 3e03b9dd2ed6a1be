package unnamed

import androidx.compose.ui.layout.Placeable

// One class serves several layout lambdas; kind picks which placement to run.
class PlacementLambda(
    private val placeable: Placeable,
    private val offset: Int,
    private val kind: Int,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(p1: Placeable.PlacementScope) {
        when (kind) {
            0 -> {
                // Kinds 0 to 3 and any unlisted kind all call placeRelative with offset unchanged as the last
                // argument.
                with(p1) { placeable.placeRelative(0, offset) }
            }
            1 -> {
                with(p1) { placeable.placeRelative(0, offset) }
            }
            2 -> {
                with(p1) { placeable.placeRelative(0, offset) }
            }
            3 -> {
                with(p1) { placeable.placeRelative(0, offset) }
            }
            4 -> {
                // Kinds 4 and 5 call place with offset negated, as the last argument for kind 4 and as
                // the first for kind 5.
                with(p1) { placeable.place(0, -offset) }
            }
            5 -> {
                with(p1) { placeable.place(-offset, 0) }
            }
            else -> {
                with(p1) { placeable.placeRelative(0, offset) }
            }
        }
    }
}
