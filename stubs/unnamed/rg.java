// Stand-in for Gson's ExclusionStrategy under its short name: a() tells whether a class is skipped.
package unnamed;

public interface rg {
    boolean a(Class<?> clazz);
}
