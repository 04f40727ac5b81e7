// Stand-in for the ad SDK's custom template listener under its short name: O2 receives the loaded ad.
package unnamed;

public abstract class ki1 extends OnCustomTemplateAdLoadedListenerStub {
    public abstract void O2(fh1 ad);
}
