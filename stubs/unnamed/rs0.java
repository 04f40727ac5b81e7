// Stand-in for ExoPlayer's SeekMap under its short name (no members are called).
package unnamed;

public interface rs0 {
}
