// Stand-in for the ad SDK's remote-config callback.
package ads;

import org.json.JSONObject;

public interface AppConfigCallback {
    void onSuccess();

    void onExtraData(JSONObject data);

    void onUpdate(String updateLink);

    void onReload();

    void onRedirect(String redirectLink);
}
