// Stand-in for Google Mobile Ads' mediation adapter factory.
package unnamed;

public class MediationAdapterFactory {
}
