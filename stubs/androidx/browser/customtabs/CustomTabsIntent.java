// Stand-in for androidx.browser's Custom Tabs (not served by any registry here): opens the URL
// with a plain ACTION_VIEW intent.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CustomTabsIntent {
    public final Intent intent = new Intent(Intent.ACTION_VIEW);

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }

    public static class Builder {
        public Builder setToolbarColor(int color) {
            return this;
        }

        public Builder setStartAnimations(Context context, int enterRes, int exitRes) {
            return this;
        }

        public Builder setExitAnimations(Context context, int enterRes, int exitRes) {
            return this;
        }

        public CustomTabsIntent build() {
            return new CustomTabsIntent();
        }
    }
}
