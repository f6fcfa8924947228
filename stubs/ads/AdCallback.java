// Stand-in for the ad SDK's callback: called when an ad closes, or at once when none shows.
package ads;

public interface AdCallback {
    void callbackCall();
}
