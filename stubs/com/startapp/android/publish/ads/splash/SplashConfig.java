// Stand-in for the ad SDK's splash settings: it shows no ads and sends nothing.
package com.startapp.android.publish.ads.splash;

/**
 * Each enum here holds one constant, unlike the StartApp SDK, whose splash settings offer several
 * themes, durations and orientations.
 */
public class SplashConfig {
    public enum MinSplashTime { LONG }

    public enum Theme { SKY }

    public enum Orientation { PORTRAIT }

    private MinSplashTime minSplashTime;
    private Theme theme;
    private String appName;
    private int logo;
    private Orientation orientation;

    public SplashConfig setMinSplashTime(MinSplashTime minSplashTime) {
        this.minSplashTime = minSplashTime;
        return this;
    }

    public SplashConfig setTheme(Theme theme) {
        this.theme = theme;
        return this;
    }

    public SplashConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public SplashConfig setLogo(int logo) {
        this.logo = logo;
        return this;
    }

    public SplashConfig setOrientation(Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    @Override
    public String toString() {
        return "appName=" + appName + " logo=" + logo + " theme=" + theme + " minSplashTime=" + minSplashTime
                + " orientation=" + orientation;
    }
}
