// Stand-in for the ad SDK's dependency factory (dagger Factory).
package unnamed;

public interface InstanceFactory<T> extends InstanceProvider<T> {
}
