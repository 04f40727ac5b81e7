/*
 * Immutable record of a label with start and end positions; the constructor keeps no text.
 */
package unnamed;

public final class Span {
    public final String label;
    public final long start, end;

    public Span(String label, String text, long start, long end) {
        this.label = label;
        this.start = start;
        this.end = end;
    }
}
