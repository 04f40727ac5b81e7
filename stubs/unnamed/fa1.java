// Stand-in for Google Mobile Ads' client factory (obfuscated).
package unnamed;

public class fa1 {
}
