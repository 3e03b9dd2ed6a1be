/*
 * Runnable with three kinds. Kind 0 runs the executor's pending b and then clears it, kind 1 calls
 * ComponentDialog.a, and any other kind, while holding reporter.c, calls reporter.b and then
 * reporter.a unless reporter.d is set.
 */
package androidx.activity

class h_2(o: Any, i: Int) : Runnable {
  @JvmField
  val a: Int = i

  @JvmField
  val b: Any = o

  override fun run() {
    when (a) {
      0 -> {
        val executor = b as ComponentActivity.ReportFullyDrawnExecutorImpl
        val pending = executor.b
        if (pending != null) {
          pending.run()
          executor.b = null
        }
      }
      1 -> ComponentDialog.a(b as ComponentDialog)
      else -> {
        val reporter = b as FullyDrawnReporter
        synchronized(reporter.c) {
          if (!reporter.d) {
            reporter.b.invoke()
            reporter.a()
          }
        }
      }
    }
  }
}
