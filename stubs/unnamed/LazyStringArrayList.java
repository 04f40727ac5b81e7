// Stand-in for protobuf's LazyStringArrayList: a growable LazyStringList; get() gives each element as text.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class LazyStringArrayList extends AbstractList implements LazyStringList, RandomAccess {
    public final List<Object> list = new ArrayList<>();

    @Override
    public String get(int index) {
        return String.valueOf(list.get(index));
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Object set(int index, Object element) {
        return list.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        list.add(index, element);
        modCount++;
    }

    @Override
    public Object remove(int index) {
        modCount++;
        return list.remove(index);
    }

    @Override
    public List<?> getUnderlyingList() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public Object getRaw(int index) {
        return list.get(index);
    }

    /** Adds the byte string as it is. */
    @Override
    public void rejectMutation(ByteSink value) {
        add(list.size(), value);
    }

    @Override
    public LazyStringList asReadOnly() {
        return new UnmodifiableLazyStringList(this);
    }
}
