/*
 * Read-only view over another LazyStringList. Element reads, raw access, size and the underlying
 * list all go straight to the delegate. rejectMutation always throws, and asReadOnly returns this
 * same view. Iterators are created over this wrapper rather than over the delegate.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableLazyStringList extends AbstractList
        implements RandomAccess, LazyStringList {

    public final LazyStringList delegate;

    public UnmodifiableLazyStringList(LazyStringList lazyStringList) {
        delegate = lazyStringList;
    }

    @Override
    public final Object get(int i) {
        // get casts the delegate to LazyStringArrayList, so a delegate of any other LazyStringList
        // type throws ClassCastException here even though the other methods still work.
        return ((LazyStringArrayList) delegate).get(i);
    }

    @Override
    public final List<?> getUnderlyingList() {
        return delegate.getUnderlyingList();
    }

    @Override
    public final Object getRaw(int i) {
        return delegate.getRaw(i);
    }

    @Override
    public final Iterator<String> iterator() {
        return new StringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        return new StringListIterator(this, i);
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final void rejectMutation(ByteSink byteSink) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final LazyStringList asReadOnly() {
        return this;
    }
}
