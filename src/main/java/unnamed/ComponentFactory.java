/*
 * Creates settings ViewModels and Fragments on demand from a requested class, resolving each
 * dependency through a javax.inject Provider only at the moment of creation. createViewModel and
 * createFragment test the class against known types one after another and return a new instance of
 * the first match, or null when nothing matches. Five helper methods build sub-objects that
 * several branches need, constructing a new wrapper on every call, so two screens never share
 * those wrappers even when the provider beneath returns the same service. The held activity
 * supplies the "localize" SharedPreferences, the StatsManager lookup and context for several
 * settings objects.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserActivity$DefaultBrowserPromptSupplier;
import com.opera.android.BrowserActivity$GestureActionsSupplier;
import com.opera.android.BrowserActivity$PremiumCheckerSupplier;
import com.opera.android.BrowserLazyProvider;
import com.opera.android.news.NewsFacade;
import com.opera.android.nightmode.NightModeScheduler;
import com.opera.android.settings.AboutOperaFragment;
import com.opera.android.settings.NewsSettingsFragment;
import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.app_widget.VpnProAppWidget;
import com.opera.android.wallpaper.WallpaperManager;
import javax.inject.Provider;

public final class ComponentFactory implements FragmentFactoryBase {
    /**
     * Used to open the "localize" SharedPreferences, to look up StatsManager, and as the context
     * passed to several settings objects; createNewsViewModel takes its application context
     * instead.
     */
    public final Activity activity;
    /**
     * Resolved by every ViewModel branch except SearchViewModel, and by the help, about and sync
     * fragments.
     */
    public final Provider<SettingsActions> dnsProvider;
    public final Provider<ProtectionService> protectionServiceProvider;
    public final Provider<AdBlockFilters> protectionStatsProvider;
    public final Provider<BrowserService> browserServiceProvider;
    public final Provider<TaskExecutor2> taskExecutorProvider;
    public final Provider<IdsConsumer> idsConsumerProvider;
    public final Provider<WallpaperManager> wallpaperManagerProvider;
    public final Provider<SettingsNavigator> appearanceManagerProvider;
    public final Provider<FragmentTransactions> fragmentTransactionsProvider;
    public final Provider<AccountStatus> accountStatusProvider;
    public final Provider<TranslationHelper> translationHelperProvider;
    public final Provider<IntFlagsHolder> intFlagsProvider;
    public final Provider<SiteSettingsController> siteSettingsControllerProvider;
    /**
     * Called many times within one creation: building a SearchViewModel makes three direct get
     * calls plus one in each of five helpers. Whether those calls return a single shared
     * SettingsManager depends on the supplier behind this field.
     */
    public final Provider<SettingsManager> settingsManagerProvider;
    public final Provider<AccountManager2> accountManagerProvider;
    public final Provider<com.opera.android.sync.SyncStateManager> syncStateManagerProvider;
    public final Provider<com.opera.android.LifecycleBinder> lifecycleBinderProvider;
    public final Provider<ProfileSyncController> profileSyncControllerProvider;
    public final Provider<BrowserEventSink> browserEventSinkProvider;
    public final Provider<NewsDataSource> newsDataSourceProvider;
    public final Provider<com.opera.android.utilities.BitmapLoader> imageLoaderProvider;
    /**
     * Resolved inside createSuggestionViewModel and createSpeedDialViewModel, but handed
     * unresolved to NewsSettingsViewModel, which can call get itself whenever it needs the cache.
     */
    public final Provider<PackageInfoCache> packageInfoCacheProvider;
    public final Provider<ViewState> viewStateProvider;
    public final Provider<com.opera.android.shakewin.IFlags> flagsProvider;
    public final Provider<AppFeatures> appFeaturesProvider;
    public final Provider<com.opera.android.vpn.VpnController> vpnControllerProvider;
    /**
     * Together with toggleProvider, passed as a Provider, not as a resolved Boolean, to
     * ProtectionSettingsPresenter and PrivacySettingsViewModel, so those objects read the current
     * value when they choose.
     */
    public final Provider<Boolean> enabledProvider;
    public final Provider<Boolean> toggleProvider;
    public final Provider<NightModeScheduler> nightModeSchedulerProvider;
    public final Provider<com.opera.android.defaultbrowser.DefaultBrowserPrompt> defaultBrowserPromptProvider;
    public final Provider<LanguageRepository2> languageRepositoryProvider;
    public final Provider<com.opera.android.theme.ThemeHost.NightModeState> nightModeStateProvider;
    /**
     * Held as a concrete executor rather than a Provider, so every SearchViewModel,
     * SyncSettingsFragment and SaveAsPdfFragment built here receives this same instance.
     */
    public final TaskExecutor taskRunner;
    public final Provider<SearchEngineSource> searchHistoryProvider;
    public final Provider<GestureSource> gestureConfigProvider;
    public final Provider<SecureDnsManager> privacyOptionsProvider;
    public final Provider<ItemStore> itemStoreProvider;
    public final Provider<GestureConfig> gestureActionsProvider;
    public final Provider<NewsConfig> newsConfigProvider;
    public final Provider<ButtonBinder> buttonBinderProvider;
    public final Provider<com.opera.android.settings.CityPickerBinder> cityPickerBinderProvider;
    public final Provider<NewsFacade> newsFacadeProvider;
    public final Provider<VpnReadyChecker> premiumCheckerProvider;
    public final Provider<VpnStateSource> vpnStateSourceProvider;
    public final Provider<VpnProAppWidget.StateProvider> widgetStateProvider;

    /**
     * Only stores each argument; no get runs here, so no supplier is asked for its object until a
     * create method needs it. Arguments map to fields purely by position, and many parameters
     * share a type such as Provider4 or ActivityScopedProvider, so a swapped pair at the call site
     * is easy to miss.
     */
    public ComponentFactory(BrowserActivity activity, ProviderSupplier2 dnsProvider, ActivityScopedProvider protectionServiceProvider, Provider4 protectionStatsProvider, ActivityServiceSupplier browserServiceProvider, BrowserLazyProvider taskExecutorProvider, ActivityScopedProvider idsConsumerProvider, ProviderSupplier2 wallpaperManagerProvider, ServiceSupplier appearanceManagerProvider, ServiceProvider fragmentTransactionsProvider, Provider4 accountStatusProvider, ServiceSupplier translationHelperProvider, ServiceProvider intFlagsProvider, ServiceSupplier2 siteSettingsControllerProvider, ServiceFactory3 settingsManagerProvider, ProviderSupplier accountManagerProvider, Provider4 syncStateManagerProvider, ActivityFieldSupplier lifecycleBinderProvider, Provider4 profileSyncControllerProvider, ScopedProvider browserEventSinkProvider, Provider4 newsDataSourceProvider, Provider4 imageLoaderProvider, ServiceSupplier packageInfoCacheProvider, ServiceLocator3 viewStateProvider, Provider4 flagsProvider, FeaturesProvider appFeaturesProvider, ServiceFactory3 vpnControllerProvider, LazyProvider4 enabledProvider, SupplierTask2 toggleProvider, ActivityFieldSupplier nightModeSchedulerProvider, BrowserActivity$DefaultBrowserPromptSupplier defaultBrowserPromptProvider, SettingsProvider2 languageRepositoryProvider, Provider4 nightModeStateProvider, Dispatcher2 taskRunner, ActivityScopedProvider searchHistoryProvider, Provider4 gestureConfigProvider, Provider4 privacyOptionsProvider, ServiceLocator3 itemStoreProvider, BrowserActivity$GestureActionsSupplier gestureActionsProvider, Provider4 newsConfigProvider, BinderProvider buttonBinderProvider, ProviderSupplier cityPickerBinderProvider, Provider4 newsFacadeProvider, BrowserActivity$PremiumCheckerSupplier premiumCheckerProvider, StateSourceProvider vpnStateSourceProvider, SettingsProvider2 widgetStateProvider) {
        this.activity = activity;
        this.dnsProvider = dnsProvider;
        this.protectionServiceProvider = protectionServiceProvider;
        this.protectionStatsProvider = protectionStatsProvider;
        this.browserServiceProvider = browserServiceProvider;
        this.taskExecutorProvider = taskExecutorProvider;
        this.idsConsumerProvider = idsConsumerProvider;
        this.wallpaperManagerProvider = wallpaperManagerProvider;
        this.appearanceManagerProvider = appearanceManagerProvider;
        this.fragmentTransactionsProvider = fragmentTransactionsProvider;
        this.accountStatusProvider = accountStatusProvider;
        this.translationHelperProvider = translationHelperProvider;
        this.intFlagsProvider = intFlagsProvider;
        this.siteSettingsControllerProvider = siteSettingsControllerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.syncStateManagerProvider = syncStateManagerProvider;
        this.lifecycleBinderProvider = lifecycleBinderProvider;
        this.profileSyncControllerProvider = profileSyncControllerProvider;
        this.browserEventSinkProvider = browserEventSinkProvider;
        this.newsDataSourceProvider = newsDataSourceProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.packageInfoCacheProvider = packageInfoCacheProvider;
        this.viewStateProvider = viewStateProvider;
        this.flagsProvider = flagsProvider;
        this.appFeaturesProvider = appFeaturesProvider;
        this.vpnControllerProvider = vpnControllerProvider;
        this.enabledProvider = enabledProvider;
        this.toggleProvider = toggleProvider;
        this.nightModeSchedulerProvider = nightModeSchedulerProvider;
        this.defaultBrowserPromptProvider = defaultBrowserPromptProvider;
        this.languageRepositoryProvider = languageRepositoryProvider;
        this.nightModeStateProvider = nightModeStateProvider;
        this.taskRunner = taskRunner;
        this.searchHistoryProvider = searchHistoryProvider;
        this.gestureConfigProvider = gestureConfigProvider;
        this.privacyOptionsProvider = privacyOptionsProvider;
        this.itemStoreProvider = itemStoreProvider;
        this.gestureActionsProvider = gestureActionsProvider;
        this.newsConfigProvider = newsConfigProvider;
        this.buttonBinderProvider = buttonBinderProvider;
        this.cityPickerBinderProvider = cityPickerBinderProvider;
        this.newsFacadeProvider = newsFacadeProvider;
        this.premiumCheckerProvider = premiumCheckerProvider;
        this.vpnStateSourceProvider = vpnStateSourceProvider;
        this.widgetStateProvider = widgetStateProvider;
    }

    /**
     * Compares the requested class against each known ViewModel type in turn and builds the first
     * match with freshly resolved dependencies. No instance is cached, so each call yields a new
     * object. An unlisted class, for example androidx.lifecycle.ViewModel itself, falls through
     * every test and gets null, which callers must handle.
     */
    @Override
    public final androidx.lifecycle.ViewModel createViewModel(Class<? extends androidx.lifecycle.ViewModel> cls) {
        if (ObjectUtils.areEqual(cls, ProtectionSettingsPresenter.class)) {
            DnsProvider dnsProvider = this.dnsProvider.get();
            ProtectionService protectionService = this.protectionServiceProvider.get();
            AdBlockFilters protectionStats = this.protectionStatsProvider.get();
            BrowserService browserService = this.browserServiceProvider.get();
            TaskExecutor2 taskExecutor2 = this.taskExecutorProvider.get();
            IdsConsumer idsConsumer = this.idsConsumerProvider.get();
            SettingsManager settingsManager = this.settingsManagerProvider.get();
            com.opera.android.vpn.VpnController vpnController = this.vpnControllerProvider.get();
            // StatsManager comes from its own getInstance with the activity rather than from a
            // Provider; the PrivacySettingsViewModel branch does the same.
            StatsManager statsManager = StatsManager.getInstance(this.activity);
            NightModeScheduler nightModeScheduler = this.nightModeSchedulerProvider.get();
            com.opera.android.defaultbrowser.DefaultBrowserPrompt defaultBrowserPrompt = this.defaultBrowserPromptProvider.get();
            // enabledProvider and toggleProvider go in unresolved, unlike every other argument,
            // which is resolved just above.
            return new ProtectionSettingsPresenter(dnsProvider, protectionService, protectionStats, browserService, taskExecutor2, idsConsumer, settingsManager, vpnController, statsManager, this.enabledProvider, this.toggleProvider, nightModeScheduler, defaultBrowserPrompt);
        } else if (ObjectUtils.areEqual(cls, SearchViewModel.class)) {
            ThemeSettings themeSettings = createThemeSettings();
            LocalizeSettings localizeSettings = createLocalizeSettings();
            LanguageRepository2 languageRepository = this.languageRepositoryProvider.get();
            SettingsManager settingsManager = this.settingsManagerProvider.get();
            // Mode 0 is Context.MODE_PRIVATE. The same "localize" file is opened by
            // createLocalizeSettings and by the LanguageSettingsFragment branch, so all three work
            // on one preferences file.
            SharedPreferences sharedPreferences = this.activity.getSharedPreferences("localize", 0);
            TranslationSettingsStore translationSettingsStore = new TranslationSettingsStore(settingsManager, sharedPreferences, languageRepository);
            AppFeatures appFeatures = this.appFeaturesProvider.get();
            // CaseSupplier here, and the ValueSupplier2 below, receive a reference back to this
            // factory along with the constant 3.
            CaseSupplier caseSupplier = new CaseSupplier(this, 3);
            SettingsManager settingsManager2 = this.settingsManagerProvider.get();
            SettingsStateViewModel settingsStateViewModel = new SettingsStateViewModel(appFeatures, caseSupplier, settingsManager2);
            LanguageRepository2 languageRepository2 = this.languageRepositoryProvider.get();
            StateViewModel stateViewModel = new StateViewModel(this.activity, languageRepository2);
            SettingsManager settingsManager3 = this.settingsManagerProvider.get();
            com.opera.android.sync.SyncStateManager syncStateManager = this.syncStateManagerProvider.get();
            // A new SpeedDialStateProvider, separate from the one the SpeedDialSettingsViewModel
            // branch builds from the same two providers.
            SpeedDialStateProvider speedDialStateProvider = new SpeedDialStateProvider(settingsManager3, syncStateManager);
            DefaultThemeStore speedDialViewModel = createSpeedDialViewModel();
            // Binders are resolved here only for the news ViewModel. The NewsSettingsFragment
            // branch instead shares its resolved binders between the ViewModel and the fragment.
            NewsSettingsViewModel newsSettingsViewModel = createNewsViewModel(this.buttonBinderProvider.get(), this.cityPickerBinderProvider.get());
            com.opera.android.sync.SyncStateManager syncStateManager2 = this.syncStateManagerProvider.get();
            SyncModelState syncModelState = new SyncModelState(syncStateManager2);
            SuggestionSettingsViewModel suggestionSettingsViewModel = createSuggestionViewModel();
            com.opera.android.vpn.VpnController vpnController = this.vpnControllerProvider.get();
            VpnReadyChecker premiumChecker = this.premiumCheckerProvider.get();
            VpnStateSource vpnStateSource = this.vpnStateSourceProvider.get();
            ProfileSyncController profileSyncController = this.profileSyncControllerProvider.get();
            VpnProAppWidget.StateProvider widgetState = this.widgetStateProvider.get();
            // The VPN section takes five resolved services plus a ValueSupplier2 tied to this
            // factory.
            VpnStateViewModel vpnStateViewModel = new VpnStateViewModel(vpnController, premiumChecker, vpnStateSource, profileSyncController, widgetState, new ValueSupplier2(this, 3));
            SettingsBundle settingsBundle = new SettingsBundle(this.activity, themeSettings, localizeSettings, translationSettingsStore, newsSettingsViewModel, settingsStateViewModel, stateViewModel, speedDialStateProvider, speedDialViewModel, syncModelState, suggestionSettingsViewModel, vpnStateViewModel);
            SearchRepository flow = new SearchRepository(this.activity, settingsBundle);
            return new SearchViewModel(this.taskRunner, flow, this.searchHistoryProvider.get());
        } else {
            if (ObjectUtils.areEqual(cls, BrowserSettingsViewModel.class)) {
                // Receives a LocalizeSettings of its own from createLocalizeSettings, not the one
                // built for SearchViewModel.
                return new BrowserSettingsViewModel(this.dnsProvider.get(), this.settingsManagerProvider.get(), this.defaultBrowserPromptProvider.get(), this.languageRepositoryProvider.get(), createLocalizeSettings(), this.translationHelperProvider.get());
            }
            if (ObjectUtils.areEqual(cls, NightModeSettingsController.class)) {
                // ThemeSettings comes from createThemeSettings, so it is a different instance from
                // the one built for SearchViewModel.
                return new NightModeSettingsController(this.appearanceManagerProvider.get(), this.idsConsumerProvider.get(), this.dnsProvider.get(), this.settingsManagerProvider.get(), this.nightModeSchedulerProvider.get(), createThemeSettings());
            } else if (ObjectUtils.areEqual(cls, AccessibilitySettingsViewModel.class)) {
                // TextScalePreference wraps the result of a second, separate
                // settingsManagerProvider.get call.
                return new AccessibilitySettingsViewModel(this.dnsProvider.get(), this.settingsManagerProvider.get(), new TextScalePreference(this.settingsManagerProvider.get()));
            } else if (ObjectUtils.areEqual(cls, PersonalDataViewModel.class)) {
                // SyncBackupViewModel is built inline from five providers and nested as the fourth
                // constructor argument.
                return new PersonalDataViewModel(this.accountStatusProvider.get(), this.fragmentTransactionsProvider.get(), this.settingsManagerProvider.get(), new SyncBackupViewModel(this.settingsManagerProvider.get(), this.accountManagerProvider.get(), this.profileSyncControllerProvider.get(), this.syncStateManagerProvider.get(), this.lifecycleBinderProvider.get()), this.dnsProvider.get());
            } else if (ObjectUtils.areEqual(cls, SwipeGestureViewModel.class)) {
                SettingsActions dnsProviderImpl = this.dnsProvider.get();
                return new SwipeGestureViewModel(this.settingsManagerProvider.get(), dnsProviderImpl, this.gestureConfigProvider.get(), this.gestureActionsProvider.get());
            } else {
                if (ObjectUtils.areEqual(cls, WallpaperSettingsController.class)) {
                    // Gets its own new DefaultThemeStore, not the one built for SearchViewModel.
                    return new WallpaperSettingsController(this.settingsManagerProvider.get(), this.dnsProvider.get(), createSpeedDialViewModel(), this.wallpaperManagerProvider.get(), this.appearanceManagerProvider.get(), this.intFlagsProvider.get(), this.browserEventSinkProvider.get(), this.newsDataSourceProvider.get());
                } else if (ObjectUtils.areEqual(cls, SpeedDialSettingsViewModel.class)) {
                    return new SpeedDialSettingsViewModel(this.settingsManagerProvider.get(), this.dnsProvider.get(), new SpeedDialStateProvider(this.settingsManagerProvider.get(), this.syncStateManagerProvider.get()));
                } else if (ObjectUtils.areEqual(cls, PrivacySettingsViewModel.class)) {
                    // Shares the unresolved enabledProvider and toggleProvider and the
                    // StatsManager lookup with the ProtectionSettingsPresenter branch, and adds a
                    // SwitchingProvider tied to this factory.
                    return new PrivacySettingsViewModel(this.protectionServiceProvider.get(), this.browserServiceProvider.get(), this.taskExecutorProvider.get(), this.siteSettingsControllerProvider.get(), this.settingsManagerProvider.get(), this.dnsProvider.get(), this.vpnControllerProvider.get(), StatsManager.getInstance(this.activity), this.enabledProvider, this.toggleProvider, this.privacyOptionsProvider.get(), new SwitchingProvider(this, 3));
                } else if (ObjectUtils.areEqual(cls, SettingsItemPage.class)) {
                    return new SettingsItemPage(this.dnsProvider.get(), this.settingsManagerProvider.get(), createSuggestionViewModel());
                } else if (ObjectUtils.areEqual(cls, SettingsPresenter.class)) {
                    SettingsManager settingsManager = this.settingsManagerProvider.get();
                    // Built the same way as the SettingsStateViewModel in the SearchViewModel
                    // branch, but as a new instance owned by this presenter.
                    SettingsStateViewModel settingsStateViewModel = new SettingsStateViewModel(this.appFeaturesProvider.get(), new CaseSupplier(this, 3), this.settingsManagerProvider.get());
                    return new SettingsPresenter(settingsStateViewModel, settingsManager, this.dnsProvider.get());
                } else if (ObjectUtils.areEqual(cls, SettingsBackedState.class)) {
                    SettingsManager settingsManager = this.settingsManagerProvider.get();
                    // PayloadHolder wraps the activity directly rather than a resolved service.
                    return new SettingsBackedState(new PayloadHolder(this.activity), settingsManager, this.dnsProvider.get());
                } else {
                    if (ObjectUtils.areEqual(cls, BrowserEventSettingsViewModel.class)) {
                        BrowserEventSink browserEventSink = this.browserEventSinkProvider.get();
                        SettingsManager settingsManager = this.settingsManagerProvider.get();
                        return new BrowserEventSettingsViewModel(browserEventSink, this.dnsProvider.get(), settingsManager);
                    }
                    // Reached for any class not listed above. Returning null rather than throwing
                    // leaves it to the caller to handle the unknown class.
                    return null;
                }
            }
        }
    }

    /**
     * Uses the same lookup style as createViewModel. Fragments that need no dependencies are built
     * with no-arg constructors, the rest get values resolved at this point, and an unknown class
     * returns null.
     */
    @Override
    public final Fragment createFragment(Class<? extends Fragment> cls) {
        if (ObjectUtils.areEqual(cls, SettingsNewFragment.class)) {
            return new SettingsNewFragment();
        }
        if (ObjectUtils.areEqual(cls, SettingsSearchFragment.class)) {
            return new SettingsSearchFragment();
        }
        if (ObjectUtils.areEqual(cls, BrowserSettingsFragment.class)) {
            return new BrowserSettingsFragment();
        }
        if (ObjectUtils.areEqual(cls, ThemeSettingsFragment.class)) {
            return new ThemeSettingsFragment();
        }
        if (ObjectUtils.areEqual(cls, AccessibilitySettingsFragment.class)) {
            return new AccessibilitySettingsFragment();
        }
        if (ObjectUtils.areEqual(cls, PersonalDataSettingsFragment.class)) {
            // The image loader is resolved and wrapped in a new AvatarLoader for each fragment
            // created.
            return new PersonalDataSettingsFragment(new AvatarLoader(this.imageLoaderProvider.get()));
        }
        if (ObjectUtils.areEqual(cls, SecuritySettingsFragment.class)) {
            return new SecuritySettingsFragment();
        }
        if (ObjectUtils.areEqual(cls, AboutOperaFragment.class)) {
            return new AboutOperaFragment(this.dnsProvider.get());
        }
        if (ObjectUtils.areEqual(cls, HelpSettingsFragment.class)) {
            return new HelpSettingsFragment(this.dnsProvider.get());
        }
        if (ObjectUtils.areEqual(cls, GestureShortcutSettingsFragment.class)) {
            return new GestureShortcutSettingsFragment();
        }
        if (ObjectUtils.areEqual(cls, StartPageSettingsFragment.class)) {
            return new StartPageSettingsFragment();
        }
        if (ObjectUtils.areEqual(cls, SearchSettingsFragment.class)) {
            return new SearchSettingsFragment();
        }
        if (ObjectUtils.areEqual(cls, NotificationsSettingsFragment.class)) {
            return new NotificationsSettingsFragment();
        }
        if (ObjectUtils.areEqual(cls, FileStorageSettingsFragment.class)) {
            return new FileStorageSettingsFragment();
        }
        if (ObjectUtils.areEqual(cls, BrowserEventSettingsFragment.class)) {
            return new BrowserEventSettingsFragment();
        }
        if (ObjectUtils.areEqual(cls, NewsSettingsFragment.class)) {
            // Each binder is resolved once, and the same instance goes to both
            // NewsSettingsViewModel and the fragment, so both act on the same binders.
            ButtonBinder buttonBinder = this.buttonBinderProvider.get();
            com.opera.android.settings.CityPickerBinder cityPickerBinder = this.cityPickerBinderProvider.get();
            return new NewsSettingsFragment(this.newsDataSourceProvider.get(), createNewsViewModel(buttonBinder, cityPickerBinder), buttonBinder, cityPickerBinder);
        } else if (ObjectUtils.areEqual(cls, SyncSettingsFragment.class)) {
            // Gets the shared taskRunner and a new SyncModelState for each fragment.
            return new SyncSettingsFragment(this.taskRunner, this.profileSyncControllerProvider.get(), this.imageLoaderProvider.get(), this.dnsProvider.get(), new SyncModelState(this.syncStateManagerProvider.get()));
        } else if (ObjectUtils.areEqual(cls, com.opera.android.settings.LanguageSettingsFragment.class)) {
            // The repository is resolved once and given to both the TranslationSettingsStore and
            // the fragment, while settingsManagerProvider is called twice.
            LanguageRepository2 languageRepository2 = this.languageRepositoryProvider.get();
            return new com.opera.android.settings.LanguageSettingsFragment(this.settingsManagerProvider.get(), new TranslationSettingsStore(this.settingsManagerProvider.get(), this.activity.getSharedPreferences("localize", 0), languageRepository2), languageRepository2, this.translationHelperProvider.get());
        } else {
            if (ObjectUtils.areEqual(cls, com.opera.android.settings.SiteSettingsFragment.class)) {
                // The StateViewModel is created new here and is not shared with the one built for
                // SearchViewModel.
                return new com.opera.android.settings.SiteSettingsFragment(this.siteSettingsControllerProvider.get(), new StateViewModel(this.activity, this.languageRepositoryProvider.get()));
            }
            if (ObjectUtils.areEqual(cls, SaveAsPdfFragment.class)) {
                return new SaveAsPdfFragment((Dispatcher2) this.taskRunner, this.browserEventSinkProvider.get());
            }
            // Any fragment class not matched above yields null.
            return null;
        }
    }

    /**
     * Resolves the settings manager, night-mode state and scheduler anew on each call; called by
     * the SearchViewModel and NightModeSettingsController branches.
     */
    public final ThemeSettings createThemeSettings() {
        return new ThemeSettings(this.settingsManagerProvider.get(), this.nightModeStateProvider.get(), this.nightModeSchedulerProvider.get());
    }

    /**
     * Opens the private "localize" preferences on each call and pairs them with the resolved
     * prompt and language repository; called by the SearchViewModel and BrowserSettingsViewModel
     * branches.
     */
    public final LocalizeSettings createLocalizeSettings() {
        return new LocalizeSettings(this.settingsManagerProvider.get(), this.activity.getSharedPreferences("localize", 0), this.defaultBrowserPromptProvider.get(), this.languageRepositoryProvider.get());
    }

    /**
     * Binders arrive as parameters so that the caller decides whether they are shared with a
     * fragment. It passes the application context rather than the activity, and it hands
     * packageInfoCacheProvider over unresolved.
     */
    public final NewsSettingsViewModel createNewsViewModel(ButtonBinder buttonBinder, com.opera.android.settings.CityPickerBinder cityPickerBinder) {
        return new NewsSettingsViewModel(this.activity.getApplicationContext(), this.settingsManagerProvider.get(), this.newsConfigProvider.get(), buttonBinder, cityPickerBinder, this.packageInfoCacheProvider, this.newsFacadeProvider.get(), this.appFeaturesProvider.get());
    }

    /**
     * Called by the SearchViewModel and SettingsItemPage branches. Like the VPN section, it
     * receives a ValueSupplier2 tied to this factory.
     */
    public final SuggestionSettingsViewModel createSuggestionViewModel() {
        return new SuggestionSettingsViewModel(this.settingsManagerProvider.get(), this.itemStoreProvider.get(), this.packageInfoCacheProvider.get(), new ValueSupplier2(this, 3));
    }

    /**
     * Returns a new DefaultThemeStore built from six resolved providers; called by the
     * SearchViewModel and WallpaperSettingsController branches.
     */
    public final DefaultThemeStore createSpeedDialViewModel() {
        return new DefaultThemeStore(this.settingsManagerProvider.get(), this.wallpaperManagerProvider.get(), this.packageInfoCacheProvider.get(), this.viewStateProvider.get(), this.flagsProvider.get(), this.appFeaturesProvider.get());
    }
}
