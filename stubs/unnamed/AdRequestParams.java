// Stand-in for Google Mobile Ads' AdRequest builder data.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdRequestParams {
    public final List<String> testDeviceIds = new ArrayList<>();
}
