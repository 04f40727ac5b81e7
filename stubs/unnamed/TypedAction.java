// Stand-in for a library action selected by its kind.
package unnamed;

public final class TypedAction {
    public final int kind;

    public TypedAction(int kind) {
        this.kind = kind;
    }
}
