// Stand-in for ExoPlayer's ExtractorInput under its short name (no members are called).
package unnamed;

public interface fr3 {
}
