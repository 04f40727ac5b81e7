// Stand-in for Google Mobile Ads' AdRequest builder data (obfuscated): d is the test device ids.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class sc1 {
    public final List<String> d = new ArrayList<>();
}
