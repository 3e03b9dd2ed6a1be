package level.game.feature_mind.presentation.screens

internal class PreviousSessionsItemTypeFactory : (Any?) -> Any? {
    /**
     * A non-Number index fails the cast with ClassCastException before reaching the throw.
     */
    override fun invoke(index: Any?): Any? {
        // Unboxes the index, then always throws.
        (index as Number).toInt()
        throw NullPointerException()
    }
}
