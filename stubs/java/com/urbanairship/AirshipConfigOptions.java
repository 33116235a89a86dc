package com.urbanairship;

/**
 * Stand-in for the Urban Airship SDK's config options, which are not served here. Made by
 * airship.ConfigOptionsBuilder; holds the app key pair chosen by inProduction and the notification
 * settings.
 */
public final class AirshipConfigOptions {

    public final String appKey;
    public final String appSecret;
    public final boolean inProduction;
    public final int notificationIcon;
    public final int notificationLargeIcon;
    public final int notificationAccentColor;
    public final String notificationChannel;

    public AirshipConfigOptions(String appKey, String appSecret, boolean inProduction, int notificationIcon,
            int notificationLargeIcon, int notificationAccentColor, String notificationChannel) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.inProduction = inProduction;
        this.notificationIcon = notificationIcon;
        this.notificationLargeIcon = notificationLargeIcon;
        this.notificationAccentColor = notificationAccentColor;
        this.notificationChannel = notificationChannel;
    }
}
