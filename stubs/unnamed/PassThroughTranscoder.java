// Stand-in for Glide's UnitTranscoder: gives back the resource it is handed.
package unnamed;

public final class PassThroughTranscoder {
    public <Z> ResourceHolder<Z> transcode(ResourceHolder<Z> input, EncodeOptions options) {
        return input;
    }
}
