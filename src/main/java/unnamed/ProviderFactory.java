/*
 * Supplies an object chosen by kind each time get is called.
 */
package unnamed;

import com.google.android.gms.ads.AdFormat;

public final class ProviderFactory implements InstanceProvider<Object> {

    public final int kind;

    public ProviderFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Only kind 2 returns a shared constant. Every other kind builds a new object on each
        // call, and any unlisted kind gives tt1.
        switch (this.kind) {
            case 0:
                return new oj1();
            case 1:
                return new y71(3);
            case 2:
                return AdFormat.INTERSTITIAL;
            default:
                return new tt1();
        }
    }

}
