// Stand-in for Google Mobile Ads' AdLoader (obfuscated): b context, c client, a_3 request factory.
package unnamed;

import android.content.Context;

public class v0 {
    public final Context b;
    public final ad1 c;
    public final q91 a_3;

    public v0(Context context, ad1 client, q91 requestFactory) {
        this.b = context;
        this.c = client;
        this.a_3 = requestFactory;
    }
}
