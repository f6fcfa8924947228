// Stand-in for the ad SDK's cross-promotion entry (the stand-in's lists are always empty).
package ads;

public class AppInfo {
    public String appName;
    public String appPackage;
}
