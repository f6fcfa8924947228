/*
 * Stores one URI string in the private preferences file "USER PREFS". It checks whether either of
 * two app packages is installed by delegating to ShareUtils.isAppInstalled. The editor is made
 * once in the constructor and reused for every write.
 */
package app.status2;

import android.content.Context;
import android.content.SharedPreferences;

public class WhatsAppPrefs {
    public String prefsName = "USER PREFS";
    public String uriKey = "WhatsApp_Uri";
    public String prefKey = "WhatsApp_Installed";

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    private final Context context;

    public WhatsAppPrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public String getWhatsAppUri() {
        return prefs.getString(uriKey, "");
    }


    public void setWhatsAppUri(String value) {
        // commit writes synchronously and returns only after the value is stored.
        editor.putString(uriKey, value).commit();
    }

    public boolean isWhatsAppInstalled() {
        return ShareUtils.isAppInstalled(context, "com.whatsapp");
    }

    public boolean isWhatsAppBusinessInstalled() {
        return ShareUtils.isAppInstalled(context, "com.whatsapp.w4b");
    }
}
