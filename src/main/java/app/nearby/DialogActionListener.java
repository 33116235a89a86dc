/*
 * Carries out one of several dialog button actions, chosen by the action code given at
 * construction. The target object is cast to the type that code expects. Codes 0 to 4 each have
 * their own branch, and any other code finishes a popup dialog activity. Only code 0 dismisses the
 * dialog itself.
 */
package app.nearby;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import tasks.CacheType;

import app.ui.base.BaseActivity;
import app.shared.AnalyticsTracker2;
import app.ui.ActivityHolder;

import ca.dalnevan.mybenefits.nearby.NearbyFragment;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.settings.SettingsFragment;
import ca.dalnevan.mybenefits.settings.SettingsNotificationsActivity;
import ca.dalnevan.mybenefits.views.PopupDialogActivity;
import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
   /**
    * Must be an instance of the type the action code casts to, or onClick throws
    * ClassCastException.
    */
   public final Object target;
   public final int action;
   
   public DialogActionListener(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      switch (action) {
         // NearbyFragment: Launch platform location settings
         case 0:
            NearbyFragment nearby = (NearbyFragment)target;
            Intent openSettings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            nearby.startActivity(openSettings);
            dialog.dismiss();
            break;
         // SettingsFragment: Sign out
         case 1:
            // The sign-out event is tracked first, then refreshHost runs, and only then is the
            // logout network task started.
            SettingsFragment settings = (SettingsFragment)target;
            AnalyticsTracker2.trackEvent(settings.getActivity(),
               "Settings",
               "Settings Options",
               "Signout",
               null,
               settings.dataCache);
            settings.refreshHost();
            NetworkService.startTask(settings.getActivity(), CacheType.LOGOUT);
            break;
         // SettingsNotificationsActivity: Launch platform notification settings
         case 2:
            SettingsNotificationsActivity notifications = (SettingsNotificationsActivity)target;
            // The package is sent both under the plain "app_package" and "app_uid" keys and under
            // Settings.EXTRA_APP_PACKAGE, so the notification settings screen can find this app
            // from either set of extras.
            Intent settingsIntent = new Intent();
            settingsIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            settingsIntent.putExtra("app_package", notifications.getPackageName());
            settingsIntent.putExtra("app_uid", notifications.getApplicationInfo().uid);
            settingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, notifications.getPackageName());
            notifications.startActivity(settingsIntent);
            break;
         // End the held activity
         case 3:
            // The holder's activity is finished directly, and the dialog is not dismissed here.
            ActivityHolder holder = (ActivityHolder)target;
            holder.activity.finish();
            break;
         // BaseActivity: Navigate to upgrade screen
         case 4:
            BaseActivity base = (BaseActivity)target;
            Bundle welcomeBundle = new Bundle();
            welcomeBundle.putBoolean("should-upgrade", true);
            // NEW_TASK combined with CLEAR_TASK removes the existing back stack, so the welcome
            // screen starts as the only activity.
            Intent welcomeIntent = new Intent(base, WelcomeActivity.class).addFlags(
               Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (!TextUtils.isEmpty("should-upgrade")) {
                // The flag travels inside a Bundle stored under the same "should-upgrade" key, so
                // the welcome screen has to read a Bundle extra, not a boolean.
                welcomeIntent.putExtra("should-upgrade", welcomeBundle);
            }
            base.startActivity(welcomeIntent);
            break;
         // Every code outside 0 to 4 lands here, so any such code needs a PopupDialogActivity
         // target.
         default:
           PopupDialogActivity popupDialog = (PopupDialogActivity)target;
           popupDialog.finish();
           break;
      }
   }
}
