/*
 * Serves as a one-argument predicate that answers whether its argument is in the captured
 * collection. The answer comes from Collection.contains, so equality, duplicates and null handling
 * follow that collection's own rules. The variant only chooses which list-implementation class has
 * a static int read before the test.
 */
package collections.filter;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class ContainsCheck implements Function1 {
  public final int variant;
  public final Collection collection;

  public ContainsCheck(int variant, Collection collection) {
    this.variant = variant;
    this.collection = collection;
  }

  // Every variant reads a static field of its owning list class, then tests membership.
  @Override
  public final Object invoke(Object it) {
    boolean contains;
    switch (this.variant) {
      case 0:
        {
          // If this field is not a compile-time constant, reading it makes the JVM initialize its
          // class first when that has not happened yet.
          int ignored = AbstractPersistentList.b;
          contains = this.collection.contains(it);
          break;
        }
      case 1:
        {
          int ignored = PersistentVectorBuilder.j;
          contains = this.collection.contains(it);
          break;
        }
      default:
        {
          int ignored = kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder.e;
          contains = this.collection.contains(it);
          break;
        }
    }
    // The primitive result is autoboxed to Boolean to satisfy the Object return type.
    return contains;
  }
}
