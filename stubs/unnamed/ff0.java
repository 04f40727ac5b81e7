// Stand-in for Gson's TypeAdapterFactory under its short name: a() gives an adapter for the type, or null.
package unnamed;

public interface ff0 {
    <T> ef0<T> a(ln gson, nf0<T> type);
}
