// Stand-in for ExoPlayer's SeekMap (no members are called).
package unnamed;

public interface SeekMap {
}
