/*
 * Random-access List that can be frozen, checked for mutability and copied with a given capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList<E> extends List<E>, RandomAccess {
  void makeImmutable();
  boolean isMutable();
  ProtoList<E> mutableCopyWithCapacity(int size);
}
