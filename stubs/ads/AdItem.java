// Stand-in for the ad SDK's house-ad entry, filled from the stored advertise list.
package ads;

public class AdItem {
    private int adId;
    private String appName, appPackageName, appLogo, appBanner, appShortDescription, appRating, appDownload;
    private String appAdFormat = "";

    public void setAdId(int adId) { this.adId = adId; }
    public void setAppName(String appName) { this.appName = appName; }
    public void setAppPackageName(String appPackageName) { this.appPackageName = appPackageName; }
    public void setAppLogo(String appLogo) { this.appLogo = appLogo; }
    public void setAppBanner(String appBanner) { this.appBanner = appBanner; }
    public void setAppShortDescription(String appShortDescription) { this.appShortDescription = appShortDescription; }
    public void setAppRating(String appRating) { this.appRating = appRating; }
    public void setAppDownload(String appDownload) { this.appDownload = appDownload; }
    public void setAppAdFormat(String appAdFormat) { this.appAdFormat = appAdFormat; }
    public String getAppAdFormat() { return appAdFormat; }
}
