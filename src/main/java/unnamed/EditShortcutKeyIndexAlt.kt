/*
 * Any call throws NullPointerException, so no key is ever returned.
 */
package unnamed

private class EditShortcutKeyIndexAlt : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        throw NullPointerException()
    }
}
