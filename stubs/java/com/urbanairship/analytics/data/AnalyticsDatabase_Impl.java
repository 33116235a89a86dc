package com.urbanairship.analytics.data;

import androidx.room.RoomDatabase;

/**
 * Stand-in for the Urban Airship SDK's analytics database, which is not served here: the Room
 * database holding the analytics events.
 */
public abstract class AnalyticsDatabase_Impl extends RoomDatabase {
}
