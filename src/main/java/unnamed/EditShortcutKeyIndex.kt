/*
 * Throws NullPointerException on every call, whatever index it is given.
 */
package unnamed

private class EditShortcutKeyIndex : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        throw NullPointerException()
    }
}
