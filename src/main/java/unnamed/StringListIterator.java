/*
 * Wraps a ListIterator over an UnmodifiableLazyStringList's delegate so callers can walk it in
 * both directions without changing it.
 */
package unnamed;

import java.util.ListIterator;

/**
 * Read-only iterator over list.delegate. Navigation is forwarded, while add, remove and set always throw
 * UnsupportedOperationException.
 */
public final class StringListIterator implements ListIterator<String> {
    public final ListIterator<String> iter;

    public StringListIterator(UnmodifiableLazyStringList list, int index) {
      // index must lie between 0 and the delegate's size, or listIterator throws
      // IndexOutOfBoundsException. With index 2, the first next() returns the element at 2 and the
      // first previous() returns the one at 1.
      iter = list.delegate.listIterator(index);
    }

    @Override
    public void add(String s) {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasNext() {
      return iter.hasNext();
    }

    @Override
    public boolean hasPrevious() {
      return iter.hasPrevious();
    }

    @Override
    public String next() {
      return iter.next();
    }

    @Override
    public int nextIndex() {
      return iter.nextIndex();
    }

    @Override
    public String previous() {
      return iter.previous();
    }

    @Override
    public int previousIndex() {
      return iter.previousIndex();
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }

    @Override
    public void set(String s) {
      throw new UnsupportedOperationException();
    }
  }
