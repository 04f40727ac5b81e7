// Stand-in for Gson's JsonSyntaxException under its short name (extends the real JsonParseException, as that one is final).
package unnamed;

import com.google.gson.JsonParseException;

public class mu extends JsonParseException {
    public mu(Throwable cause) {
        super(cause);
    }
}
