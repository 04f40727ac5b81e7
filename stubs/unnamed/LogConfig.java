// Stand-in for Lottie's logger setting: the logger in use (a default one is set).
package unnamed;

import java.util.logging.Logger;

public final class LogConfig {
    public static Logger logger = Logger.getLogger("Lottie");
}
