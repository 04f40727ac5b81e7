// Stand-in for the ad SDK's future transform function: maps a result (or error) to another value.
package unnamed;

public interface ResultMapper {
    Object apply(Object input);
}
