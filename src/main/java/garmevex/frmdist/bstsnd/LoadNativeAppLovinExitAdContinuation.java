/*
 * Resumption state for the suspending loadNativeAppLovinExitAd call: when resumed, it records the
 * result and calls back into that method with itself.
 */
package garmevex.frmdist.bstsnd;

@CoroutineDebugInfo(c = "com.zipoapps.ads.exitads.ExitAds", f = "ExitAds.kt", l = 398, m = "loadNativeAppLovinExitAd")
public final class LoadNativeAppLovinExitAdContinuation extends SuspendContinuation {
    public ExitAds exitAdsRef;
    public Object result;
    public final ExitAds outer;
    /**
     * State-machine position inside the suspending method; its sign bit is set on resume.
     */
    public int label;

    public LoadNativeAppLovinExitAdContinuation(ExitAds ref, CoroutineContinuation<? super LoadNativeAppLovinExitAdContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.outer = ref;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as being resumed rather than freshly
        // created, which the suspending method checks on re-entry.
        this.label |= Integer.MIN_VALUE;
        PropertyRef[] properties = ExitAds.delegatedProperties;
        return this.outer.loadNativeAppLovinExitAd(null, this);
    }
}
