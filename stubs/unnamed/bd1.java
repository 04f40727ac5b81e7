// Stand-in for Google Mobile Ads' fallback AdLoader builder (obfuscated): one with no listeners.
package unnamed;

public class bd1 extends za1 {
}
