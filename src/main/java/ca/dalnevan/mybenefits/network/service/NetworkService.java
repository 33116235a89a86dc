/*
 * Runs cache-backed background work as a started service. Static helpers put a CacheType name
 * under "task-type", plus parameters, into an intent; onStartCommand maps it back, asks
 * CacheStatus whether the result is stale, and if so builds the type's task class by reflection
 * and runs it on a fixed pool. Dispatched tasks are recorded by start id for markTaskCached or
 * removePendingTask, maybeStop either stops or resends CacheStatus's queue, and onDestroy saves
 * the models and posts a SyncEvent.
 */
package ca.dalnevan.mybenefits.network.service;

import app.widget.ParseUtils;

import service.BaseService;

import intents.NetworkServiceIntent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.util.SparseArray;

import localtasks.LocalTask;
import localtasks.OptInDecisionTask;
import localtasks.OptInLanguageTask;
import localtasks.SimpleLocalTask;

import api.tasks.BaseNetworkTask;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.CacheStatus;
import ca.dalnevan.mybenefits.models.DiscoverItemsList;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.PartnerLocationList;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import api.request.RequestParams;
import api.request.RequestUtils;

import app.shared.AppComponent;
import app.shared.DataCache;

import background.BackgroundTask;
import tasks.CacheType;

import app.events.EventBus;

import events.SyncEvent;

import params.Param;

/**
 * This background service isn't like the usual intent ones where one intent results in one network
 * operation. Instead, the order of operations isn't always in the order intents came in. So we need
 * to
 * track the start ids of each intent and pair it with the start id of the associated task this
 * service
 * issues and pausing the service until it executes all those tasks.
 */
public class NetworkService extends BaseService {

	/**
	 * Serves as both core and maximum pool size; further tasks wait in taskQueue.
	 */
	public static final int AVAILABLE_CORES = Runtime.getRuntime().availableProcessors();
	/** Read, unused, by ProfileActivity and OfferDetailsFragment; the service keeps neither. */
	public static int serviceState;
	public static final int JOB_ID = 0;

	public EventBus eb;
	/**
	 * Shared with executor; stopAndClear empties it so tasks that have not started never run.
	 */
	public final LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();
	public DataCache cacheStore;
	public ThreadPoolExecutor executor;
	/**
	 * Set by stopAndClear; makes onDestroy call shutdownNow and skip saving the models.
	 */
	public boolean stopping = false;

	/**
	 * Loaded from cacheStore by loadModels and written back by onDestroy unless stopping is set.
	 */
	public CacheStatus cacheStatus;
	public OfferIndices offerIndices;
	public DiscoverItemsList discoverItems;
	public OfferDetailsMap offerDetailsMap;
	public PartnerLocationList partnerLocations;

	/**
	 * Both are keyed by the start id of the dispatching intent; pendingParams gets an entry only
	 * when the type takes a parameter.
	 */
	public final SparseArray<Param> pendingParams = new SparseArray<Param>();
	public final SparseArray<CacheType> pendingTasks = new SparseArray<CacheType>();

	/**
	 * Fields always include IsGameOffer=Y plus one more key: isparentgameoffer when the flag is
	 * "Y" in any case, otherwise ischildgameoffer; a null flag throws NullPointerException.
	 */
	public static void startCheckRedemption(Context ctx, String loyaltyOfferId, String parentCheckFlag) {
		Map<String, String> fields = new HashMap<>();
		fields.put("IsGameOffer", "Y");
		if (parentCheckFlag.equalsIgnoreCase("Y"))
			fields.put("isparentgameoffer", "Y");
		else
			fields.put("ischildgameoffer", "Y");
		Intent i = new NetworkServiceIntent(ctx);
		i.putExtra("task-type", "CHECK_REDEMPTION");
		i.putExtra("Params.OfferId", loyaltyOfferId);
		// onStartCommand reads this map back with getSerializableExtra and adds every entry to the
		// request params.
		i.putExtra("fields", (java.io.Serializable) fields);
		ctx.startService(i);
	}

	public static void startRedeemOffer(Context ctx, OfferDetails offerDetails, HashMap fields) {
		Intent i = new NetworkServiceIntent(ctx);
		i.putExtra("task-type", "REDEEM_OFFER");
		i.putExtra("Params.OfferId", offerDetails.getOfferId());
		i.putExtra("fields", fields);
		ctx.startService(i);
	}

	/**
	 * Stores the constant's name, which onStartCommand turns back into the same constant with
	 * CacheType.valueOf.
	 */
	public static void startTask(Context ctx, CacheType cacheType) {
		ctx.startService(new Intent(ctx, NetworkService.class).putExtra("task-type", cacheType.name()));
	}

	public static void startGetOfferDetails(Context ctx, String loyaltyOfferId) {
		ctx.startService(new Intent(ctx, NetworkService.class)
			.putExtra("task-type", "GET_OFFER_DETAILS")
			.putExtra("Params.OfferId", loyaltyOfferId));
	}

	/**
	 * Picks START_SYNC only when a cached Auth exists and is ready; "clear-first" makes
	 * onStartCommand invalidate the cache before syncing.
	 */
	public static void startSync(Context ctx, boolean clearFirst) {
		Auth auth = VirginApplication.getComponent(ctx).getDataCache().getCached(Auth.class);
		if (auth != null && auth.isReady()) {
			ctx.startService(new Intent(ctx, NetworkService.class)
				.putExtra("task-type", "START_SYNC")
				.putExtra("clear-first", clearFirst));
		} else {
			ctx.startService(new Intent(ctx, NetworkService.class)
				.putExtra("task-type", "START_SYNC_UNAUTH")
				.putExtra("clear-first", clearFirst));
		}
	}

	/**
	 * Needs cacheStore, so onCreate calls it after obtaining the cache; onStartCommand calls it
	 * again after defaults are populated.
	 */
	public final void loadModels() {
		cacheStatus = cacheStore.getCached(CacheStatus.class);
		offerIndices = cacheStore.getCached(OfferIndices.class);
		offerDetailsMap = cacheStore.getCached(OfferDetailsMap.class);
		discoverItems = cacheStore.getCached(DiscoverItemsList.class);
		partnerLocations = cacheStore.getCached(PartnerLocationList.class);
	}

	/**
	 * When a task calls this method the count includes that task, so a value of 1 or less means no
	 * other task is running; when called on the main thread no task may be running.
	 */
	public final void maybeStop() {
		// Example: a worker-thread task seeing an active count of 1 (itself) passes the check,
		// while the same count seen on the main thread means a task is still running.
		int ownTasks = Looper.myLooper() == Looper.getMainLooper() ? 0 : 1;
		// We are running (and had requested) the final task in the queue
		if (executor.getActiveCount() <= ownTasks) {
			// With nothing queued the service stops; otherwise CacheStatus is asked to send its
			// queue to this service, which keeps running.
			if (cacheStatus.queueIsEmpty()) {
				stopSelf();
			} else {
				try {
					cacheStatus.sendQueueToNetworkService(this);
				} catch (Exception e) {
					// A failed resend is only logged to Firebase Analytics; the service is not
					// stopped.
					Bundle b = new Bundle();
					b.putString("ClassName", "NetworkService");
					b.putString("FunctionName", "maybeStop");
					b.putString("AtLineNo", "472");
					FirebaseAnalytics.getInstance(this).setUserId(RequestUtils.getUserId(this));
					FirebaseAnalytics.getInstance(this).logEvent("And_BackgroundServiceStartNotAllowedExp", b);
				}
			}
		}
	}

	/**
	 * The lookups must run before the two sparse-array entries are removed; the updated
	 * CacheStatus is persisted at once.
	 */
	public final void removePendingTask(int startId) {
		cacheStatus.remove(pendingTasks.get(startId), pendingParams.get(startId));
		cacheStore.save(cacheStatus);
		pendingTasks.remove(startId);
		pendingParams.remove(startId);
	}

	/**
	 * Same as removePendingTask except that the type and parameter are marked cached instead of
	 * removed from CacheStatus.
	 */
	public final void markTaskCached(int startId) {
		Objects.toString(pendingTasks.get(startId));
		Objects.toString(pendingParams.get(startId));
		cacheStatus.markCached(pendingTasks.get(startId), pendingParams.get(startId));
		cacheStore.save(cacheStatus);
		pendingTasks.remove(startId);
		pendingParams.remove(startId);
	}

	/**
	 * Clearing taskQueue before stopSelf keeps tasks that have not started from running.
	 */
	public final void stopAndClear() {
		stopping = true;
		taskQueue.clear();
		stopSelf();
	}

	@Override
	public final IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		AppComponent comp = VirginApplication.getComponent(this);
		eb = comp.eventBusProvider.get();
		cacheStore = comp.dataCacheProvider.get();

		// Equal core and maximum sizes with an unbounded queue mean the pool stays at
		// AVAILABLE_CORES threads and the one-second keep-alive never retires one.
		executor = new ThreadPoolExecutor(AVAILABLE_CORES, AVAILABLE_CORES, 1, TimeUnit.SECONDS,
			taskQueue);

		loadModels();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// On a normal stop, shutdown lets queued tasks still run while the models are saved; three
		// of them are saved only when non-null.
		if (!stopping) {
			executor.shutdown();

			if (offerIndices != null) cacheStore.save(offerIndices);
			cacheStore.save(cacheStatus);
			if (offerDetailsMap != null) cacheStore.save(offerDetailsMap);
			if (discoverItems != null) cacheStore.save(discoverItems);
			cacheStore.save(partnerLocations);
		} else {
			executor.shutdownNow();
		}

		eb.post(new SyncEvent());

	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		// If any model is null, the application populates default cache entries and all five
		// fields are reloaded.
		if (cacheStatus == null
				|| offerIndices == null
				|| offerDetailsMap == null
				|| partnerLocations == null
				|| discoverItems == null) {
			((VirginApplication) getApplication()).populateDefaultCache();
			loadModels();
		}
		// An unknown name throws IllegalArgumentException and a missing extra throws
		// NullPointerException.
		CacheType cacheType = CacheType.valueOf(intent.getStringExtra("task-type"));

		// Marks both benefits types stale so their next requests run instead of being skipped as
		// cached.
		if (intent.getBooleanExtra("clear-benefits", false)) {
			cacheStatus.markNotCached(CacheType.GET_MY_BENEFITS_ACTIVE);
			cacheStatus.markNotCached(CacheType.GET_MY_BENEFITS_PAST);
		}
		if (cacheStatus != null) {
			if (intent.getBooleanExtra("clear-home-offers", false)) {
				offerIndices.clearOffersInCategories();
				cacheStatus.startSyncUnauthenticated();
				cacheStatus.markNotCached(CacheType.GET_MOBILESERVICE_HOMEPAGE_ALLCONTENT);
				cacheStatus.invalidateCache();
			}
			if (cacheType == CacheType.START_SYNC || cacheType == CacheType.START_SYNC_UNAUTH) {
				if (intent.getBooleanExtra("clear-first", false)) cacheStatus.invalidateCache();
				// An authenticated sync starts by sending GET_CACHE_STATUS back to this service;
				// the unauthenticated one prepares CacheStatus and calls maybeStop, here on the
				// main thread.
				if(cacheType == CacheType.START_SYNC) {
					startTask(this, CacheType.GET_CACHE_STATUS);
				} else {
					cacheStatus.startSyncUnauthenticated();
					maybeStop();
				}
			} else {
				// webmethod param
				Param methodParam = null;

				// process params; cases are CacheType ordinals
				switch (cacheType.ordinal()) {
					// Cases are CacheType ordinals, so adding or reordering constants changes
					// which types get which parameter; unlisted types get none.
					case 9:
						methodParam = new Param("Params.CategoryCode",
								intent.getStringExtra("Params.CategoryCode"));
						break;
					case 10:
					case 15:
					case 16:
						methodParam =
								new Param("Params.OfferId", intent.getStringExtra("Params.OfferId"));
						break;
					case 13:
						methodParam = new Param("Params.PartnerCode",
								intent.getStringExtra("Params.PartnerCode"));
						break;
					case 19:
					case 20:
					case 21:
						methodParam =
								new Param("Params.BprmId", intent.getStringExtra("Params.BprmId"));
						break;
					default:
						break;
				}

				// skip if cached, unless it is a local task or the welcome config is requested
				boolean notCached = cacheStatus.isNotCached(cacheType, methodParam);
				// True when taskClass descends from LocalTask; only superclasses are compared, so
				// LocalTask itself would not match. Cached local tasks still run.
				boolean cachedLocalTask = false;
				if (!notCached) {
					Class taskClass = cacheType.taskClass;
					while (taskClass != null) {
						if (taskClass.getSuperclass() == LocalTask.class) {
							cachedLocalTask = true;
							break;
						}
						taskClass = taskClass.getSuperclass();
					}
				}
				// Example: a cached non-local type with no welcome-config extra goes to the else
				// branch and is not run.
				if (notCached || cachedLocalTask || intent.getBooleanExtra("EXTRA_GET_CONFIG_WELCOME", false)) {
					Objects.toString(cacheType);
					Objects.toString(methodParam);
					// add to queue
					pendingTasks.put(startId, cacheType);

					// params for BaseNetworkTask
					RequestParams rp = new RequestParams();
					if (methodParam != null) {
						pendingParams.put(startId, methodParam);
						rp.putParam(methodParam.key, methodParam.value);
					}

					// Redemption types add every entry of the fields extra, each key combined with
					// "Params." by ParseUtils.concat.
					if (cacheType == CacheType.REDEEM_OFFER || cacheType == CacheType.CHECK_REDEMPTION) {
						Map<String, String> map = (Map) intent.getSerializableExtra("fields");
						if (map != null) {
							for (String key : map.keySet()) {
								rp.putParam(ParseUtils.concat("Params.", key), map.get(key));
							}
						}
					}

					// FIRE
					try {
						// getConstructors returns public constructors in no set order, so a task
						// class needs a single public constructor matching the arguments below.
						Constructor con = cacheType.taskClass.getConstructors()[0];

						boolean isNetworkTask = false;
						Class clazz__ = cacheType.taskClass;
						while (clazz__ != null) {
							if (clazz__.getSuperclass() == BaseNetworkTask.class) {
								isNetworkTask = true;
								break;
							}
							clazz__ = clazz__.getSuperclass();
						}

						BackgroundTask apBT = null;
						if (!isNetworkTask) {

							boolean isBackgroundTask = false;
							Class clazz = cacheType.taskClass;
							while (clazz != null) {
								if (clazz.getSuperclass() == LocalTask.class) {
									isBackgroundTask = true;
									break;
								}
								clazz = clazz.getSuperclass();
							}
								if (isBackgroundTask) {
									String optInDecision = intent.getStringExtra("opt-in-decision");
									// Only these three LocalTask classes are built; an absent
									// opt-in extra is passed as null.
									if (cacheType.taskClass == OptInDecisionTask.class) {
										apBT = (LocalTask) con.newInstance(this, startId, getApplicationContext(),
												optInDecision);
									} else if (cacheType.taskClass == SimpleLocalTask.class) {
										apBT = (LocalTask) con.newInstance(this, startId, getApplicationContext());
									} else if (cacheType.taskClass == OptInLanguageTask.class) {
										String optInLanguage = intent.getStringExtra("opt-in-language");
										apBT = (LocalTask) con.newInstance(this, startId, getApplicationContext(), optInLanguage);
									}
								}
						} else {
							apBT = (BaseNetworkTask) con
									.newInstance(this, startId, rp);
						}

						// A class matching no branch leaves apBT null, and execute(null) throws
						// NullPointerException, handled by the catch below.
						executor.execute(apBT);
					} catch (Exception e) {
						// The pendingTasks entry for this startId stays in place; only a stop is
						// considered.
						maybeStop();
					}
				} else {
					Objects.toString(cacheType);
					Objects.toString(methodParam);
					// A queued request that is fresh by now leaves the queue, or maybeStop would send it again and again.
					cacheStatus.remove(cacheType, methodParam);
					maybeStop();
				}
			}
		}

		// The system does not recreate the service after killing it unless start intents are still
		// pending.
		return START_NOT_STICKY;
	}
}
