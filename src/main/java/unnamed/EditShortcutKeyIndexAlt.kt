package unnamed

private class EditShortcutKeyIndexAlt : (index: Int) -> Any? {
    override fun invoke(index: Int): Any? {
        throw NullPointerException()
    }
}
