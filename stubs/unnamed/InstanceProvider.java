// Stand-in for the ad SDK's dependency provider (javax.inject.Provider).
package unnamed;

public interface InstanceProvider<T> {
    T get();
}
