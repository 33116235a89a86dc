/*
 * Broadcast receiver that turns every received intent into a new ExpirationAlarmEvent posted on
 * the store of the app's ServiceContainer; the intent's contents are not read.
 */
package ca.dalnevan.mybenefits.discover;

import offers.ExpirationAlarmEvent;
import app.offers.ServiceContainer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ca.dalnevan.mybenefits.VirginApplication;

public class ExpirationAlarmReceiver extends BroadcastReceiver
{
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // The component's cardRepository provider is cast to ServiceContainer, so it must return
        // that type.
        ServiceContainer serviceContainer = (ServiceContainer) VirginApplication.getComponent(context).cardRepository.get();
        ExpirationAlarmEvent expirationTask = new ExpirationAlarmEvent();
        serviceContainer.store.post(expirationTask);
    }
}
