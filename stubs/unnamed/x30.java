// Stand-in for the protobuf-lite marker argument of a generated builder's constructor, under its short name.
package unnamed;

public final class x30 {
}
