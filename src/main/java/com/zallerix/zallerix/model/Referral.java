/*
 * Holds one referral as read-only values that the constructor sets once: its status, the referred
 * app's name and icon, and a creation time.
 */
package com.zallerix.zallerix.model;

public class Referral {
    private final String affiliateId;
    private final String status;
    private final String appName;
    private final String appIcon;
    /**
     * Stored exactly as given; no unit conversion happens here.
     */
    private final double createdAt;

    public Referral(String affiliateId, String status, String appName, String appIcon, double createdAt) {
        this.affiliateId = affiliateId;
        this.status = status;
        this.appName = appName;
        this.appIcon = appIcon;
        this.createdAt = createdAt;
    }

    public String getStatus() {
        return status;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public double getCreatedAt() {
        return createdAt;
    }
}
