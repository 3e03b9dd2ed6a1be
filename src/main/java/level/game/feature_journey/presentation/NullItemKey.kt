package level.game.feature_journey.presentation

class NullItemKey:(Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws NullPointerException for every index; never returns a key.
        throw NullPointerException()
    }
}
