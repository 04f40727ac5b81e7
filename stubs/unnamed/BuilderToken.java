// Stand-in for the protobuf-lite marker argument that generated builders' constructors take.
package unnamed;

public final class BuilderToken {
}
