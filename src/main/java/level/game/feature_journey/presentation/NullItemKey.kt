package level.game.feature_journey.presentation

class NullItemKey:(Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Returns no key for every index.
        return null
    }
}
