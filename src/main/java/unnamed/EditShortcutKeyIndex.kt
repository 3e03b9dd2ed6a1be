package unnamed

private class EditShortcutKeyIndex : (index: Int) -> Any? {
    override fun invoke(index: Int): Any? {
        throw NullPointerException()
    }
}
