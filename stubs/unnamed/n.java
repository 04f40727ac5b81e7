// Stand-in for the Play services AbstractSafeParcelable under its short name.
package unnamed;

public abstract class n extends SafeParcelBase {
}
