/*
 * Holds a class-keyed map of decoder chains and an atomic slot for a pending key. It also holds a
 * shared placeholder chain typed Object to Object, whose single step uses a pass-through
 * transcoder.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class CacheRegistry {

    public final LookupMap<ClassKey, DecoderChain<?, ?, ?>> cache = new LookupMap<>();
    public final AtomicReference<ClassKey> pendingKey = new AtomicReference<>();
    public static final DecoderChain<?, ?, ?> EMPTY_DESCRIPTOR = new DecoderChain(Object.class, Object.class, Object.class, Collections.singletonList(new DecodeStep(Object.class, Object.class, Object.class, Collections.emptyList(), new PassThroughTranscoder(), null)), null);

}
