// Stand-in for Gson's JsonReader under its short name, handing on to the real com.google.gson reader;
// G() skips the next value.
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class qq extends JsonReader {
    public qq(Reader in) {
        super(in);
    }

    public void G() throws mu {
        try {
            skipValue();
        } catch (IOException e) {
            throw new mu(e);
        }
    }
}
