/*
 * Runs one of several tasks chosen by kind, casting target and argument to the types that task
 * needs, so each instance must be built with a kind that matches the objects passed. Kind 0
 * applies a sign-in response to its client callbacks, and 1 flushes a pending timestamp or
 * requeues itself. Kind 2 performs measurement startup, and 3 stores a per-app flag in an
 * AtomicReference and wakes a waiter. Any other kind passes a task result to a listener under a
 * lock.
 */
package unnamed;

import android.content.ComponentName;
import com.google.android.gms.common.api.Scope;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.support.annotation.LoggingProperties;
import android.text.TextUtils;

import com.google.android.gms._measurement.internal.zzq;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.measurement.zzcl;
import com.google.android.gms.signin.internal.zak;

import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import com.google.android.gms.common.internal.Preconditions;

public final class TaskRunnable5 implements Runnable {
	/**
	 * Chooses the branch in run; values other than 0 to 3 take the default branch.
	 */
	public final int kind;
	public final Object target;
	public final Object argument;
	public TaskRunnable5(Object target, int kind, Object argument) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}
	@Override
	public final void run() {
		int kind = this.kind;
		switch (kind) {
			case 0: {
				TaskRunnable lambda = (TaskRunnable)target;
				zak argument = (zak)this.argument;
				// Outer result of the sign-in; only a success goes on to read the account
				// response.
				ConnectionResult result = argument.zaa();
				if(result.isSuccess()) {
					zav response = argument.zab();
					Preconditions.checkNotNull(response);
					result = response.zaa();
					// A successful sign-in whose account resolution failed is reported with that
					// inner result, and the connection is closed before returning.
					if(!result.isSuccess()) {
						String s = String.valueOf(result);
						new Exception();
						"Sign-in succeeded with resolve account failure: ".concat(s);
						LoggingProperties.DisableLogging();
						((SignInClientImpl)lambda.callbacks).fail(result);
						lambda.connection.disconnect();
						return;
					}
					ClientCallbacks callback = lambda.callbacks;
					IBinder binder = response.e;
					com.google.android.gms.common.internal.IAccountAccessor iinterface2 = null;
					if(binder != null) {
						int stubValue = com.google.android.gms.common.internal.IAccountAccessor.Stub.a;
						// A binder in the same process returns its local implementation directly;
						// otherwise calls go through a proxy around the binder.
						IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
						boolean isLocal = iinterface instanceof com.google.android.gms.common.internal.IAccountAccessor;
						if(isLocal) {
							iinterface2 = (com.google.android.gms.common.internal.IAccountAccessor)iinterface;
						}
						else {
							com.google.android.gms.common.internal.k proxy = new com.google.android.gms.common.internal.k(binder);
							iinterface2 = proxy;
						}
					}
					((SignInClientImpl)callback).getClass();
					Set<Scope> scopes;
					// Both an accessor and scopes are needed to store them on the client; the
					// remote service is requested right away only if the client is already
					// connected.
					if(iinterface2 != null && (scopes = lambda.scopes) != null) {
						((SignInClientImpl)callback).accountAccessor = iinterface2;
						((SignInClientImpl)callback).scopes = scopes;
						if(((SignInClientImpl)callback).connected) {
							((SignInClientImpl)callback).helper.getRemoteService(iinterface2, scopes);
						}
					}
					else {
						new Exception();
						LoggingProperties.DisableLogging();
						// A missing accessor or missing scopes are reported as a failure with code
						// 4.
						ConnectionResult result2 = new ConnectionResult(4);
						((SignInClientImpl)callback).fail(result2);
					}
				}
				else {
					ClientCallbacks callback2 = lambda.callbacks;
					((SignInClientImpl)callback2).fail(result);
				}

				// Each path through this case that returns normally ends by disconnecting,
				// including the early return above.
				lambda.connection.disconnect();
				return;
			}
			case 1: {
				Tasks task = (Tasks)this.argument;
				GmsInstanceIdRegisterService service = (GmsInstanceIdRegisterService)this.target;
				task.getDatabase();
				// While CrashUtils reports enabled, the same runnable is resubmitted to the task's
				// executor instead of flushing, so the check repeats.
				if(!CrashUtils.isEnabled()) {
					// The timestamp is cleared in any case, and flush runs only when it was
					// non-zero.
					boolean pending = service.timestamp != 0L;
					service.timestamp = 0L;
					if(pending) {
						service.flush();
					}
				} else {
					task.getExecutor().execute(this);
				}
				return;
			}
			case 2: {
				AppMeasurement service2 = (AppMeasurement)this.target;
				InitParams params =(InitParams)this.argument;
				// Scheduler, locale info, app config, service runner and conditional host are set
				// up and stored on the service before the one-time components below.
				Scheduler scheduler = service2.scheduler;
				AppMeasurement.requireInit(scheduler);
				scheduler.init();
				LruCache2 cache = service2.config;
				((AppMeasurement)cache.owner).getClass();
				LocaleAndTimeInfo info = new LocaleAndTimeInfo(service2);
				info.init();
				service2.localeInfo = info;
				AppConfig config2 = new AppConfig(service2, params.version);
				config2.start();
				service2.appConfig = config2;
				ServiceRunner runner = new ServiceRunner(service2);
				runner.start();
				service2.serviceRunner = runner;
				ConditionalHost host = new ConditionalHost(service2);
				host.start();
				service2.conditionalHost = host;
				PackageHelper helper = service2.helper;
				// Helper, store and config each throw IllegalStateException if already
				// initialized, before their prepare or init would run again.
				if(helper.initialized) {
					throw new IllegalStateException("Can\'t initialize twice");
				}
				helper.prepare();
				((AppMeasurement)helper.owner).start();
				helper.initialized = true;
				ConsentStore store = service2.store;
				if(store.initialized) {
					throw new IllegalStateException("Can\'t initialize twice");
				}
				store.prepare();
				((AppMeasurement)store.owner).start();
				store.initialized = true;
				AppConfig config = service2.appConfig;
				if(config.initialized) {
					throw new IllegalStateException("Can\'t initialize twice");
				}
				config.init();
				((AppMeasurement)config.owner).start();
				config.initialized = true;
				Logger2 logger = service2.logger;
				AppMeasurement.requireInit(logger);
				cache.load();
				LogWriter2 writer = logger.writer;
				Long version = 73000L;
				writer.logWithValue(version, "App measurement initialized, version");
				AppMeasurement.requireInit(logger);
				writer.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
				String appId = config2.getAppId();
				// Debug hints are logged only when no app instance id is set; the message depends
				// on whether appId is the debug app.
				if(TextUtils.isEmpty(service2.appInstanceId)) {
					if(helper.isDebugApp(appId)) {
						AppMeasurement.requireInit(logger);
						writer.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
					}
					else {
						AppMeasurement.requireInit(logger);
						writer.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + appId);
					}
				}

				AppMeasurement.requireInit(logger);
				logger.debug.log("Debug-level message logging enabled");
				int pending = service2.pendingCount;
				AtomicInteger lInteger = service2.expectedCount;
				// Warns with both counts when pendingCount differs from expectedCount, but startup
				// continues and ready is still set.
				if(pending != lInteger.get()) {
					AppMeasurement.requireInit(logger);
					Integer int2 = service2.pendingCount;
					Integer int3 = lInteger.get();
					logger.warning.logWithTwoValues(int2, "Not all components initialized", int3);
				}

				service2.ready = true;
				zzcl initArgs = params.initArgs;
				Scheduler scheduler3 = service2.scheduler;
				AppMeasurement.requireInit(scheduler3);
				scheduler3.init();
				ConsentStore store3 = service2.store;
				AppMeasurement.requireComponent(store3);
				ConsentSettings currentSettings = store3.consentSettings();
				store3.init();
				// Stored consent source, or 100 when none was saved.
				int source = store3.prefs().getInt("consent_source", 100);
				LruCache2 config3 = service2.config;
				Object owner = config3.owner;
				Boolean adStorage = config3.getBoolean("google_analytics_default_allow_ad_storage");
				Boolean analyticsStorage = config3.getBoolean("google_analytics_default_allow_analytics_storage");
				long startTime = service2.startTime;
				ConsentReporter reporter = service2.reporter;
				// Pick the consent settings to apply at startup and the source they come from
				int consentSource = -10;
				ConsentSettings defaultSettings;
				// Manifest defaults win when either flag is set and source -10 is supported; for
				// example, ad storage true and analytics unset gives ConsentSettings(true, null)
				// with source -10. Otherwise a non-empty GMP app id with stored source 0, 10, 30
				// or 40 records DEFAULT at -10 and keeps the stored settings current.
				if(adStorage == null && analyticsStorage == null || !store3.supportsSource(-10)) {
					if(!TextUtils.isEmpty(service2.getAppConfig().getGmpAppId())
							&& (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40)) {
						AppMeasurement.requireReady(reporter);
						reporter.set(ConsentSettings.DEFAULT, -10, startTime);
						defaultSettings = null;
						consentSource = 100;
					}
					else if(TextUtils.isEmpty(service2.getAppConfig().getGmpAppId()) && initArgs != null) {
						// Without a GMP app id, consent from the init bundle is used at source 30
						// only when the store supports 30 and the bundle differs from DEFAULT.
						Bundle extras = initArgs.j;
						if(extras != null && store3.supportsSource(30)) {
							defaultSettings = ConsentSettings.fromBundle(extras);
							if(!defaultSettings.equals(ConsentSettings.DEFAULT)) {
								consentSource = 30;
							}
							else {
								defaultSettings = null;
								consentSource = 100;
							}
						}
						else {
							defaultSettings = null;
							consentSource = 100;
						}
					}
					else {
						defaultSettings = null;
						consentSource = 100;
					}
				}
				else {
					defaultSettings = new ConsentSettings(adStorage, analyticsStorage);
				}
				// The chosen defaults are recorded with their source and start time and replace
				// the stored settings as current.
				if(defaultSettings != null) {
					AppMeasurement.requireReady(reporter);
					reporter.set(defaultSettings, consentSource, startTime);
					currentSettings = defaultSettings;
				}

				AppMeasurement.requireReady(reporter);
				reporter.setConsent(currentSettings);
				FirstOpenStore firstOpenStore = store3.firstOpen;
				long firstOpen = firstOpenStore.getLong();
				Logger2 logger2 = service2.logger;
				// A stored first-open time of 0 means none was saved, so startTime is persisted.
				if(firstOpen == 0L) {
					AppMeasurement.requireInit(logger2);
					Long boxedStartTime = startTime;
					logger2.first.logWithValue(boxedStartTime, "Persisting first open");
					firstOpenStore.setValue(startTime);
				}
				AppMeasurement.requireReady(reporter);
				ConsentHelper consentHelper = reporter.helper;
				if(consentHelper.isValid() && consentHelper.hasConsent()) {
					ConsentStore store4 = consentHelper.owner.store;
					AppMeasurement.requireComponent(store4);
					store4.reset.setValue(null);
				}

				boolean canUpload = service2.canUpload();
				PackageHelper helper2 = service2.helper;
				// Without upload ability, the checks below only log warnings, and only when
				// measurement is enabled.
				if(!canUpload) {
					if(service2.isEnabled()) {
						AppMeasurement.requireComponent(helper2);
						if(!helper2.hasPermission("android.permission.INTERNET")) {
							AppMeasurement.requireInit(logger2);
							logger2.warning.log("App is missing INTERNET permission");
						}
						if(!helper2.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
							AppMeasurement.requireInit(logger2);
							logger2.warning.log("App is missing ACCESS_NETWORK_STATE permission");
						}
						Context context = service2.context;
						// The receiver and job service checks are skipped for a restricted context
						// or when config says to skip service checks.
						if(!ContextChecker.from(context).isRestricted() && !config3.skipsServiceChecks()) {
							if(!PackageHelper.isReceiverEnabled(context)) {
								AppMeasurement.requireInit(logger2);
								logger2.warning.log("AppMeasurementReceiver not registered/enabled");
							}
							boolean serviceEnabled;
							try {
								PackageManager packageManager = context.getPackageManager();
								if(packageManager != null) {
									ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
											"com.google.android.gms.measurement.AppMeasurementJobService"), 0);
									serviceEnabled = serviceInfo != null && serviceInfo.enabled;
								}
								else {
									serviceEnabled = false;
								}
							}
							catch(PackageManager.NameNotFoundException exception) {
								// A missing service component counts as not enabled.
								serviceEnabled = false;
							}
							if(!serviceEnabled) {
								AppMeasurement.requireInit(logger2);
								logger2.warning.log("AppMeasurementService not registered/enabled");
							}
						}
						AppMeasurement.requireInit(logger2);
						logger2.warning.log("Uploading is not possible. App measurement disabled");
					}
				}
				else {
					boolean noGmpAppId = TextUtils.isEmpty(service2.getAppConfig().getGmpAppId());
					IdHolder adIdHolder = store3.idHolder;
					// Store the current app ids, resetting state when they changed
					checkAppIds: {
						// The id check is skipped only when both the GMP and AdMob app ids are
						// empty.
						if(noGmpAppId) {
							AppConfig config4 = service2.getAppConfig();
							config4.load();
							if(TextUtils.isEmpty(config4.admobAppId)) {
								break checkAppIds;
							}
						}
						AppMeasurement.requireComponent(helper2);
						String gmpAppId = service2.getAppConfig().getGmpAppId();
						store3.init();
						String storedGmpAppId = store3.prefs().getString("gmp_app_id", null);
						AppConfig config6 = service2.getAppConfig();
						config6.load();
						String admobAppId = config6.admobAppId;
						store3.init();
						String storedAdmobAppId = store3.prefs().getString("admob_app_id", null);
						helper2.getClass();
						// On a reported id change, prefs are cleared except the readBoolean value,
						// and the data store, conditional host, first open time and ad id are
						// reset.
						if(PackageHelper.appIdChanged(gmpAppId, storedGmpAppId, admobAppId, storedAdmobAppId)) {
							AppMeasurement.requireInit(logger2);
							logger2.writer.log("Rechecking which service to use due to a GMP App Id change");
							store3.init();
							Boolean bl2 = store3.readBoolean();
							// readBoolean is read before clear() erases it, and it is written back
							// only if it was present.
							SharedPreferences.Editor editor = store3.prefs().edit();
							editor.clear();
							editor.apply();
							if(bl2 != null) {
								store3.saveBoolean(bl2);
							}

							service2.getDataStore().reset();
							service2.conditionalHost.reset();
							service2.conditionalHost.restart();
							firstOpenStore.setValue(startTime);
							adIdHolder.set(null);
						}
						// The current ids are stored on every pass through this block, so the next
						// start compares against them.
						String currentGmpAppId = service2.getAppConfig().getGmpAppId();
						store3.init();
						SharedPreferences.Editor editor = store3.prefs().edit();
						editor.putString("gmp_app_id", currentGmpAppId);
						editor.apply();
						AppConfig config8 = service2.getAppConfig();
						config8.load();
						String currentAdmobAppId = config8.admobAppId;
						store3.init();
						SharedPreferences.Editor editor2 = store3.prefs().edit();
						editor2.putString("admob_app_id", currentAdmobAppId);
						editor2.apply();
					}

					// The id is dropped when analytics storage consent is not granted, before it
					// is published to the reporter.
					if(!store3.consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
						adIdHolder.set(null);
					}

					AppMeasurement.requireReady(reporter);
					String currentId = adIdHolder.get();
					reporter.currentId.set(currentId);
					ConfigProvider provider = (ConfigProvider)DelegatingProvider.INSTANCE.supplier.get();
					provider.load();
					// When the remote config flag is on and the remote config class can't be
					// loaded, any stored rollout value is logged and cleared.
					if(config3.isFlagEnabled(null, ServiceConstants2.REMOTE_CONFIG_FLAG)) {
						AppMeasurement.requireComponent(helper2);
						try {
							((AppMeasurement)helper2.owner).context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
						}
						catch(ClassNotFoundException exception) {
							IdHolder remoteHolder = store3.remoteConfigHolder;
							if(!TextUtils.isEmpty(remoteHolder.get())) {
								AppMeasurement.requireInit(logger2);
								logger2.warningRollout.log("Remote config removed with active feature rollouts");
								remoteHolder.set(null);
							}
						}
					}

					// With neither id, startup stops here after marking deferred collection,
					// skipping the upload setup below.
					if(TextUtils.isEmpty(service2.getAppConfig().getGmpAppId())) {
						AppConfig config10 = service2.getAppConfig();
						config10.load();
						if(TextUtils.isEmpty(config10.admobAppId)) {
							store3.deferredCollection.update(true);
							return;
						}
					}

					boolean enabled = service2.isEnabled();
					SharedPreferences deferredPrefs = store3.deferredPrefs;
					// The deferred flag is written only when it was never stored and config does
					// not enable deferral; it is then the opposite of enabled.
					if((deferredPrefs == null ? true : !deferredPrefs.contains("deferred_analytics_collection")) && !config3.isDeferredEnabled()) {
						store3.setDeferred(!enabled);
					}

					if(enabled) {
						AppMeasurement.requireReady(reporter);
						reporter.onCollectionEnabled();
					}

					UsageTracker tracker = service2.usage;
					AppMeasurement.requireReady(tracker);
					tracker.timer.start();
					// The host gets a fresh AtomicReference before queued work is flushed and the
					// initial request is submitted with the session extras.
					AtomicReference atomicReference = new AtomicReference<>();
					service2.getConditionalHost().setRef(atomicReference);
					ConditionalHost host2 = service2.getConditionalHost();
					Bundle bundle = store3.sessionExtras.getBundle();
					host2.prepare();
					host2.flushQueue();
					zzq request = host2.buildRequest(false);
					ServiceTask task = new ServiceTask(host2, request, bundle);
					host2.submit(task);
				}

				// Both normal exits of this case mark deferred collection with true; a thrown
				// exception skips it.
				store3.deferredCollection.update(true);
				return;
			}
			case 3:
				// Locks the reference because notify below requires holding its monitor; a thread
				// waiting on the same reference reads the flag after it wakes.
				synchronized(this.argument) {
					try {
						AtomicReference atomicReference2 = (AtomicReference)this.argument;
						ConsentReporter reporter2 = (ConsentReporter)this.target;
						LruCache2 config13 = ((AppMeasurement)reporter2.owner).config;
						ConsentReporter reporter3 = (ConsentReporter)this.target;
						String s = ((AppMeasurement)reporter3.owner).getAppConfig().getAppId();
						Boolean result4 = config13.isFlagEnabled(s, ServiceConstants2.PER_APP_FLAG);
						atomicReference2.set(result4);
					}
					finally {
						// Notifying in finally wakes the waiter even if the flag lookup throws, in
						// which case the reference keeps its old value.
						AtomicReference atomicReference1 = (AtomicReference)this.argument;
						atomicReference1.notify();
					}
				}

				return;
			default:
				// The listener check and the call happen under the holder's lock; with no
				// listener, the task result is not read.
				synchronized(((TaskHolder)this.target).lock) {
					if(((TaskHolder)this.target).listener != null) {
						ReviewTask task2 = (ReviewTask)this.argument;
						Object value = task2.result();
						((TaskHolder)this.target).listener.onSuccess(value);
						return;
					}

					return;
				}
		}

	}
}
