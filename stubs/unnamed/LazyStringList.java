// Stand-in for protobuf's LazyStringList: a list of strings that may also hold byte strings.
package unnamed;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface LazyStringList extends List {
    List<?> getUnderlyingList();

    Object getRaw(int index);

    void rejectMutation(ByteSink value);

    LazyStringList asReadOnly();
}
