// Stand-in for androidx.core ContextCompat under its unnamed name.
package unnamed;

public class ContextCompat extends androidx.core.content.ContextCompat {
}
