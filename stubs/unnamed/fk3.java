// Stand-in for the ad SDK's provider interface under its short name: a() gives the provided value.
package unnamed;

public interface fk3 {
    Object a();
}
