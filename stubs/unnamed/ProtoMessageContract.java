// Stand-in for protobuf-lite's MessageLite interface (no members are called).
package unnamed;

public interface ProtoMessageContract {
}
