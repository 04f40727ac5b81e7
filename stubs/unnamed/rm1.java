// Stand-in for Google Mobile Ads' mediation adapter creator (obfuscated).
package unnamed;

public class rm1 {
}
