/*
 * Holds a list of z80 items with a separator, weight, label and name, and hashes only the
 * separator, name and label.
 */
package unnamed;

import java.util.List;

public class CompositeKey {

    public final double weight;
    public final String label;
    public final String name;
    public final char separator;
    public final List<z80> items;

    public CompositeKey(List<z80> items, char separator, double height, double weight, String label, String name) {
        this.items = items;
        this.separator = separator;

        this.weight = weight;
        this.label = label;
        this.name = name;

    }

    /**
     * Computes the same hash as {@link #hashCode()} from the separator, name and label,
     * without needing an instance.
     */
    public static int hashOf(char c, String typeface, String style) {
        int result = 0;
        result = 31 * result + c;
        result = 31 * result + typeface.hashCode();
        result = 31 * result + style.hashCode();
        return result;
    }

    /**
     * name is passed as typeface and label as style, so separator 'a' with name and label both "A"
     * hashes to 95297. A null name or label throws NullPointerException.
     */
    @Override
    public int hashCode() {
        return hashOf(separator, name, label);
    }
}
