// Stand-in for Google Mobile Ads' client registry: instance holds the ClientApi.
package unnamed;

public class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final ClientApi clientApi = new ClientApi();
}
