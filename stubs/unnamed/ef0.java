// Stand-in for Gson's TypeAdapter under its short name: a() reads a value, b() writes one.
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class ef0<T> {
    public abstract T a(qq in) throws MalformedURLException, UnknownHostException, mu;

    public abstract void b(zq out, T value) throws IOException;
}
