// Stand-in for the ad SDK's custom template listener: onCustomTemplateAdLoaded receives the loaded ad.
package unnamed;

public abstract class CustomTemplateAdLoadedListener extends OnCustomTemplateAdLoadedListenerStub {
    public abstract void onCustomTemplateAdLoaded(INativeCustomTemplateAd ad);
}
