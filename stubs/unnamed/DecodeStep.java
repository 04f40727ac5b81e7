// Stand-in for Glide's DecodePath: its classes, decoders and transcoder.
package unnamed;

import java.util.List;

public final class DecodeStep {
    public final Class<?> dataClass, resourceClass, transcodeClass;
    public final List<?> decoders;
    public final PassThroughTranscoder transcoder;

    public DecodeStep(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List<?> decoders, PassThroughTranscoder transcoder, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
    }
}
