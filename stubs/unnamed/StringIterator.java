// Stand-in for protobuf's read-only iterator of UnmodifiableLazyStringList: walks its list, never removes.
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator<String> {
    public final Iterator<?> iter;

    public StringIterator(UnmodifiableLazyStringList list) {
        this.iter = list.delegate.iterator();
    }

    @Override
    public boolean hasNext() {
        return iter.hasNext();
    }

    @Override
    public String next() {
        return String.valueOf(iter.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
