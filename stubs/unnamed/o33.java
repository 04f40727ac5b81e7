// Stand-in for an ad-SDK value source under its short name: zza_2() gives its value.
package unnamed;

public interface o33 {
    Object zza_2();
}
