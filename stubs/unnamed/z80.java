// Stand-in for Lottie's shape group (a glyph's shapes) under its short name; CompositeKey only holds a list of them.
package unnamed;

public final class z80 {
}
