// Stand-in for ExoPlayer's ExtractorInput (no members are called).
package unnamed;

public interface ExtractorInput {
}
