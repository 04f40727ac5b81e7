// Stand-in for Glide's LoadPath: the classes it loads between and its decode steps.
package unnamed;

import java.util.List;

public final class DecoderChain<Data, Resource, Transcode> {
    public final Class<Data> dataClass;
    public final Class<Resource> resourceClass;
    public final Class<Transcode> transcodeClass;
    public final List<DecodeStep> steps;

    public DecoderChain(Class<Data> dataClass, Class<Resource> resourceClass, Class<Transcode> transcodeClass, List<DecodeStep> steps, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.steps = steps;
    }
}
