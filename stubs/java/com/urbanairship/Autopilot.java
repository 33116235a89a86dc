package com.urbanairship;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the Urban Airship SDK's autopilot, which is not served here. e(Application) gives
 * the config options and b(UAirship) runs once the airship is ready. automaticTakeOff reads the
 * autopilot class from the manifest meta-data "com.urbanairship.autopilot" and takes off with it.
 */
public abstract class Autopilot {

    public static final String AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot";

    /** Called with the shared airship once take-off is done. */
    public void b(UAirship airship) {
    }

    /** The config options to take off with. */
    public AirshipConfigOptions e(Application application) {
        return null;
    }

    /**
     * Takes off with the autopilot named in the application's manifest meta-data; does nothing when
     * none is named.
     */
    public static void automaticTakeOff(Application application) {
        String className = null;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                className = metaData.getString(AUTOPILOT_MANIFEST_KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (className == null) {
            return;
        }
        Autopilot autopilot;
        try {
            autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to create autopilot " + className, e);
        }
        UAirship.takeOff(application, autopilot.e(application), autopilot);
    }
}
