package androidx.room

import androidx.sqlite.db.SupportSQLiteDatabase

import java.util.concurrent.Callable

/** Lambda group: [a] selects which lambda body runs; [b] is the captured target. */
class a_2(@JvmField val b:Any, @JvmField val a:Int):Function1<Any?,Any?> {
    override fun invoke(p0: Any?): Any? {
        // Each branch casts b to the type it expects; a mismatched b or p0 throws
        // ClassCastException.
        return when(a){
            0 -> (b as Callable<*>).call()
            1 -> {
                (b as RoomConnectionManager).h = p0 as SupportSQLiteDatabase
                Unit
            }
            2 -> (b as RoomDatabase).createOpenHelper(p0 as DatabaseConfiguration)
            else -> (b as Function0<*>).invoke()
        }
    }
}
