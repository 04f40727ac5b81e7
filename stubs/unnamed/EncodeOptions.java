// Stand-in for Glide's Options (no option is read).
package unnamed;

public final class EncodeOptions {
}
