package airship;

import com.urbanairship.AirshipConfigOptions;

/**
 * Part of the stand-in for the Urban Airship SDK (not served here), under the name the app's code
 * imports: the config options builder, whose fields the caller sets directly. build() picks the
 * production or the development key pair by inProduction.
 */
public final class ConfigOptionsBuilder {

    public String productionAppKey;
    public String productionAppSecret;
    public String developmentAppKey;
    public String developmentAppSecret;
    public Boolean inProduction;
    public int notificationIcon;
    public int notificationLargeIcon;
    public int notificationAccentColor;
    public String notificationChannelName;

    public AirshipConfigOptions build() {
        boolean production = Boolean.TRUE.equals(inProduction);
        return new AirshipConfigOptions(
                production ? productionAppKey : developmentAppKey,
                production ? productionAppSecret : developmentAppSecret,
                production, notificationIcon, notificationLargeIcon, notificationAccentColor,
                notificationChannelName);
    }
}
