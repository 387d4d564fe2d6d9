/*
 * Builds and holds the application-wide object graph for the SDK. AppComponentBuilder supplies the
 * ApplicationContextModule, and the constructor runs initialize, which creates one provider per
 * binding. Each provider is a SwitchingProvider whose numeric id selects a factory method on this
 * class. Most providers are wrapped in DoubleCheck, so the first get builds the object and later
 * gets return that same object; a few ids are left unwrapped and build a fresh object on every
 * get. Ad formats feed four mediation providers, then MediationManager, PlanktonAd,
 * TargetingManager and PlanktonCoreManager, which share the analytics, preferences, device-info
 * and Retrofit/OkHttp singletons. Nested builders and components create the activity-retained,
 * activity, fragment, view, view-model and service scopes, and each keeps a reference back here to
 * reach these providers.
 */
package io.zentetia.plankton.dependency;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.zentetia.plankton.ads.PlanktonAd;
import io.zentetia.plankton.di.core.MediationManager;
import io.zentetia.plankton.di.core.MediationProviderFactory;
import io.zentetia.plankton.di.core.network.AdMobMediationProvider;
import io.zentetia.plankton.di.core.network.AdMobRevenueListener;
import io.zentetia.plankton.admob.appopen.AdMobAppOpen;
import io.zentetia.plankton.admob.banner.AdMobBanner;
import io.zentetia.plankton.ads.admob.interstitial.AdMobInterstitial;
import io.zentetia.plankton.ads.max.adapter.MaxAdapterInitializer;
import io.zentetia.plankton.ads.admob.rewarded.AdMobRewarded;
import io.zentetia.plankton.ads.admob.rewarded2.AdMobRewardedInterstitial;
import io.zentetia.plankton.ads.applovin.AppLovinMediationProvider;
import io.zentetia.plankton.ads.applovin.AppLovinRevenueListener;
import io.zentetia.plankton.applovin.banner.AppLovinBanner;
import io.zentetia.plankton.ads.mediation.applovin.interstitial.AppLovinInterstitial;
import io.zentetia.plankton.applovin.rewarded.AppLovinRewardedAd;
import io.zentetia.plankton.di.core.session.IronSourceMediationProvider;
import io.zentetia.plankton.di.core.session.token.IronSourceBannerAd;
import io.zentetia.plankton.di.repository.IronSourceInterstitial;
import io.zentetia.plankton.di.network.IronSourceRewarded;
import io.zentetia.plankton.di.app.TapsellPlusMediationProvider;
import io.zentetia.plankton.tapsell.banner.TapsellBannerAd;
import io.zentetia.plankton.tapsell.interstitial.TapsellInterstitialAd;
import io.zentetia.plankton.tapsell.rewarded.TapsellRewardedAd;
import io.zentetia.plankton.analytics.Analytics;
import io.zentetia.plankton.analytics.AnalyticsHelper;
import io.zentetia.plankton.analytics.PlanktonRemoteConfig;
import io.zentetia.plankton.analytics.providers.AppMetricaTracker;
import io.zentetia.plankton.analytics.providers.AppsFlyerTracker;
import io.zentetia.plankton.analytics.providers.FirebaseAnalyticsProvider;
import io.zentetia.plankton.analytics.providers.TenjinTracker;
import io.zentetia.plankton.dependency.HiltComponents.ActivityRetainedSubcomponent;
import io.zentetia.plankton.dependency.HiltComponents.ActivitySubcomponent;
import io.zentetia.plankton.dependency.HiltComponents.FragmentSubcomponent;
import io.zentetia.plankton.dependency.HiltComponents.ServiceSubcomponent;
import io.zentetia.plankton.dependency.HiltComponents.ApplicationComponent;
import io.zentetia.plankton.dependency.HiltComponents.ViewModelSubcomponent;
import io.zentetia.plankton.dependency.HiltComponents.ViewSubcomponent;
import io.zentetia.plankton.dependency.HiltComponents.ViewWithFragmentSubcomponent;
import io.zentetia.plankton.manager.InstallTrackerManager;
import io.zentetia.plankton.manager.LocalLogManager;
import io.zentetia.plankton.manager.NetworkManager;
import io.zentetia.plankton.manager.PlanktonCoreManager;
import io.zentetia.plankton.manager.RuntimeInfoManager;
import io.zentetia.plankton.manager.TimeManager;
import io.zentetia.plankton.model.AdConfig;
import io.zentetia.plankton.di.AdModule;
import io.zentetia.plankton.di.AdModule_ProvideAdConfigFactory;
import io.zentetia.plankton.di.HiltWrapper_NetworkModule;
import io.zentetia.plankton.di.NetworkModule;
import io.zentetia.plankton.di.OkHttpClientProvider;
import io.zentetia.plankton.di.PreferencesModule;
import io.zentetia.plankton.di.HiltWrapper_PreferencesModule;
import io.zentetia.plankton.di.PreferencesProvider;
import io.zentetia.plankton.di.HiltWrapper_AdModule;
import io.zentetia.plankton.di.RetrofitProvider;
import io.zentetia.plankton.interceptor.HeaderInterceptor;
import io.zentetia.plankton.interceptor.LoggingInterceptor;
import io.zentetia.plankton.storage.ConfigHelper;
import io.zentetia.plankton.storage.DeviceInfoHelper;
import io.zentetia.plankton.storage.SdkPreferences;
import io.zentetia.plankton.injection.hilt.PlanktonPlayServices;
import io.zentetia.plankton.injection.hilt.SavingServiceMembersInjector;
import io.zentetia.plankton.injection.hilt.TransparentActivityMembersInjector;
import io.zentetia.plankton.internal.PlanktonApplication;
import io.zentetia.plankton.internal.ShortcutActivity;
import io.zentetia.plankton.playservices.SavingService;
import io.zentetia.plankton.playservices.TransparentActivity;
import io.zentetia.plankton.rateapp.PlanktonRateApp;
import io.zentetia.plankton.share.ShareHelper;
import io.zentetia.plankton.targeting.ProviderManager;
import io.zentetia.plankton.targeting.TargetingManager;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component behind ApplicationComponent. Every Provider field below is assigned exactly once
 * in initialize, which the constructor runs before any accessor, injector or nested component can
 * use the instance. A field is only read when some provider's get runs, never at assignment time.
 */
@DaggerGenerated
public final class AppComponentImpl extends ApplicationComponent {
    /**
     * Each field holds the provider for one binding. The SwitchingProvider id chosen in initialize
     * decides which factory method fills it, so a field and its id must stay paired with the
     * matching case in SwitchingProvider.get.
     */
    private Provider<AdMobAppOpen> adMobAppOpenProvider;
    private Provider<MaxAdapterInitializer> maxAdapterInitializerProvider;
    private Provider<AdMobMediationProvider> adMobMediationProvider;
    private Provider<TapsellBannerAd> tapsellBannerAdProvider;
    private Provider<TapsellInterstitialAd> tapsellInterstitialAdProvider;
    private Provider<TapsellRewardedAd> tapsellRewardedAdProvider;
    private Provider<TapsellPlusMediationProvider> tapsellPlusMediationProvider;
    private Provider<IronSourceBannerAd> ironSourceBannerAdProvider;
    private Provider<IronSourceInterstitial> ironSourceInterstitialProvider;
    private Provider<IronSourceRewarded> ironSourceRewardedProvider;
    private Provider<IronSourceMediationProvider> ironSourceMediationProvider;
    /**
     * Scoped, so AppLovinBanner, AppLovinInterstitial and AppLovinRewardedAd all receive the same
     * listener. The AdMob classes differ: each gets its own AdMobRevenueListener.
     */
    private Provider<AppLovinRevenueListener> appLovinRevenueListenerProvider;
    private Provider<AppLovinBanner> appLovinBannerProvider;
    private Provider<AppLovinInterstitial> appLovinInterstitialProvider;
    private Provider<AppLovinRewardedAd> appLovinRewardedProvider;
    private Provider<AppLovinMediationProvider> appLovinMediationProvider;
    private Provider<MediationManager> mediationManagerProvider;
    private Provider<PlanktonRemoteConfig> remoteConfigProvider;
    private Provider<PlanktonPlayServices> playServicesProvider;
    private Provider<PlanktonRateApp> rateAppProvider;
    private Provider<ShareHelper> shareHelperProvider;
    private Provider<PlanktonCoreManager> coreManagerProvider;
    private Provider<ProviderManager> providerManagerProvider;
    /**
     * Starts as a DelegateFactory placeholder and is pointed at the real scoped provider at the
     * end of initialize. TargetingManager's factory calls get on it, so the delegate must be set
     * before any TargetingManager is built.
     */
    private Provider<PlanktonAd> planktonAdProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<SdkPreferences> sdkPreferencesProvider;
    private Provider<DeviceInfoHelper> deviceInfoHelperProvider;
    private Provider<ConfigHelper> configHelperProvider;
    private Provider<RuntimeInfoManager> runtimeInfoManagerProvider;
    private Provider<TimeManager> timeManagerProvider;
    private Provider<HeaderInterceptor> headerInterceptorProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<NetworkManager> networkManagerProvider;
    /**
     * Also a DelegateFactory placeholder. AnalyticsHelper and every AdMob ad class reach it only
     * through DoubleCheck.lazy, which breaks the eager cycle TargetingManager → Analytics →
     * AnalyticsHelper → TargetingManager.
     */
    private Provider<TargetingManager> targetingManagerProvider;
    private Provider<AnalyticsHelper> analyticsHelperProvider;
    /**
     * Unscoped provider: each get builds a new FirebaseAnalyticsProvider. Analytics holds it
     * behind a Lazy, which keeps the first instance it obtains.
     */
    private Provider<FirebaseAnalyticsProvider> firebaseAnalyticsProvider;
    private Provider<AppMetricaTracker> appMetricaTrackerProvider;
    private Provider<TenjinTracker> tenjinTrackerProvider;
    private Provider<AppsFlyerTracker> appsFlyerTrackerProvider;
    private Provider<Analytics> analyticsProvider;
    private Provider<AdConfig> adConfigProvider;
    private Provider<AdMobBanner> adMobBannerProvider;
    private Provider<AdMobInterstitial> adMobInterstitialProvider;
    private Provider<AdMobRewarded> adMobRewardedProvider;
    private Provider<AdMobRewardedInterstitial> adMobRewardedInterstitialProvider;
    /**
     * Passed to every SwitchingProvider and nested builder so they call back into this exact
     * component. Every scoped instance they reach therefore comes from the same provider fields.
     */
    private final AppComponentImpl self = this;
    /**
     * Source of the application Context and Application for every factory that needs one. It is
     * read each time a factory runs, not cached in a separate field.
     */
    private final ApplicationContextModule applicationModule;
    /**
     * Only reached through AppComponentBuilder.build, which has already rejected a missing module.
     * The module is stored before initialize runs, although initialize itself builds nothing and
     * so does not read it.
     */
    private AppComponentImpl(ApplicationContextModule applicationModuleParam) {
        applicationModule = applicationModuleParam;
        initialize(applicationModuleParam);
    }
    /**
     * Entry point for creating the component. Callers must set applicationContextModule before
     * build.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }
    /**
     * Id 45. Gets five scoped singletons eagerly and builds a fresh LocalLogManager and
     * InstallTrackerManager on each call. Because coreManagerProvider is DoubleCheck-wrapped, this
     * method runs at most once per component, so the component ends up with one of each. Example:
     * a first coreManager() call resolves RuntimeInfoManager (id 7), Analytics (16),
     * NetworkManager (6), TargetingManager (4) and PlanktonAd (0) unless they already exist.
     */
    private PlanktonCoreManager createCoreManager() {
        return new PlanktonCoreManager(runtimeInfoManagerProvider.get(), analyticsProvider.get(), networkManagerProvider.get(), targetingManagerProvider.get(), planktonAdProvider.get(), createLocalLogManager(), createInstallTrackerManager());
    }
    /**
     * Id 8. DeviceInfoHelper and RuntimeInfoManager both read sdkPreferencesProvider, and
     * DoubleCheck makes them share one SdkPreferences.
     */
    private DeviceInfoHelper createDeviceInfoHelper() {
        return new DeviceInfoHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule), sdkPreferencesProvider.get());
    }
    private FirebaseAnalyticsProvider createFirebaseAnalyticsProvider() {
        return new FirebaseAnalyticsProvider(analyticsHelperProvider.get());
    }
    /**
     * Id 14. Shares the scoped RuntimeInfoManager and TimeManager, so OkHttp headers are built
     * from the same runtime state the rest of the SDK sees.
     */
    private HeaderInterceptor createHeaderInterceptor() {
        return new HeaderInterceptor(runtimeInfoManagerProvider.get(), timeManagerProvider.get());
    }
    /**
     * All three dependencies are Lazy. Nothing behind them is resolved until the tracker calls
     * get. Since the wrapped providers are scoped, those later gets return the component-wide
     * NetworkManager, Analytics and SdkPreferences.
     */
    private InstallTrackerManager createInstallTrackerManager() {
        return new InstallTrackerManager(DoubleCheck.lazy(networkManagerProvider), DoubleCheck.lazy(analyticsProvider), DoubleCheck.lazy(sdkPreferencesProvider));
    }
    /**
     * Ids 33 to 35 are unwrapped, so each of these three factories builds a new object per get,
     * all sharing the single AdConfig.
     */
    private IronSourceBannerAd createIronSourceBannerAd() {
        return new IronSourceBannerAd(adConfigProvider.get());
    }
    private IronSourceInterstitial createIronSourceInterstitial() {
        return new IronSourceInterstitial(adConfigProvider.get());
    }
    /**
     * Id 32. The three ad providers it wraps are unscoped, but each DoubleCheck.lazy caches its
     * first result. This scoped mediation provider therefore ends up with at most one banner, one
     * interstitial and one rewarded object, each built on first use.
     */
    private IronSourceMediationProvider createIronSourceMediationProvider() {
        return new IronSourceMediationProvider(DoubleCheck.lazy(ironSourceBannerAdProvider), DoubleCheck.lazy(ironSourceInterstitialProvider), DoubleCheck.lazy(ironSourceRewardedProvider));
    }
    private IronSourceRewarded createIronSourceRewarded() {
        return new IronSourceRewarded(adConfigProvider.get());
    }
    /**
     * Built fresh for each PlanktonCoreManager. It reads the scoped PlanktonRemoteConfig (id 41)
     * and RuntimeInfoManager.
     */
    private LocalLogManager createLocalLogManager() {
        return new LocalLogManager(remoteConfigProvider.get(), runtimeInfoManagerProvider.get());
    }
    /**
     * Id 27. Gets Analytics eagerly, so building AdMobMediationProvider also builds Analytics if
     * it does not exist yet.
     */
    private MaxAdapterInitializer createMaxAdapterInitializer() {
        return new MaxAdapterInitializer(analyticsProvider.get());
    }
    /**
     * Id 1. A new MediationProviderFactory is made here on each call. Because
     * mediationManagerProvider is scoped, only one is ever handed to AdModule.provideAdMediation,
     * together with the shared AdConfig.
     */
    private MediationManager createMediationManager() {
        return AdModule.INSTANCE.provideAdMediation(createMediationProviderFactory(), adConfigProvider.get());
    }
    /**
     * Id 6. The first call pulls Retrofit, which in turn pulls OkHttpClient, HeaderInterceptor,
     * RuntimeInfoManager and TimeManager, if those are not already built.
     */
    private NetworkManager createNetworkManager() {
        return new NetworkManager(runtimeInfoManagerProvider.get(), retrofitProvider.get(), timeManagerProvider.get());
    }
    /**
     * Id 13. The HeaderInterceptor is the shared instance, while a new LoggingInterceptor is made
     * per call. OkHttpClient is scoped, so in practice only one is made.
     */
    private OkHttpClient provideOkHttpClient() {
        return OkHttpClientProvider.provideOkHttpClient(headerInterceptorProvider.get(), new LoggingInterceptor());
    }
    /**
     * Id 0. Resolving PlanktonAd builds MediationManager and its MediationProviderFactory right
     * away. No mediation provider or ad format is built yet, because the factory holds only Lazy
     * references.
     */
    private PlanktonAd createPlanktonAd() {
        return new PlanktonAd(mediationManagerProvider.get());
    }
    /**
     * Id 16. Only AnalyticsHelper is resolved eagerly. The four tracker classes are Lazy and are
     * built only when Analytics first calls get on each one. Three of them are unscoped, so their
     * Lazy wrappers are what keep a single instance per Analytics.
     */
    private Analytics createAnalytics() {
        return new Analytics(DoubleCheck.lazy(firebaseAnalyticsProvider), analyticsHelperProvider.get(), DoubleCheck.lazy(appMetricaTrackerProvider), DoubleCheck.lazy(tenjinTrackerProvider), DoubleCheck.lazy(appsFlyerTrackerProvider));
    }
    /**
     * Ids 43 and 44 need only the application Context, so building them triggers no other binding.
     */
    private PlanktonRateApp createRateApp() {
        return new PlanktonRateApp(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
    }
    private ShareHelper createShareHelper() {
        return new ShareHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
    }
    /**
     * Id 4, reached through the DelegateFactory. Trace of a first targetingManager() call:
     * ProviderManager (5) → PlanktonAd (0) → MediationManager (1) → NetworkManager (6) with its
     * Retrofit chain (12, 13, 14, 7, 15) → SdkPreferences (9) → Analytics (16) → AnalyticsHelper
     * (18). The helper's Lazy TargetingManager is not invoked here, so the construction does not
     * recurse.
     */
    private TargetingManager createTargetingManager() {
        return new TargetingManager(providerManagerProvider.get(), planktonAdProvider.get(), networkManagerProvider.get(), sdkPreferencesProvider.get(), analyticsProvider.get());
    }
    /**
     * Id 12. Built on the single scoped OkHttpClient, so every Retrofit service created from it
     * shares one connection stack.
     */
    private Retrofit provideRetrofit() {
        return RetrofitProvider.provideRetrofit(okHttpClientProvider.get());
    }
    /**
     * Id 7. Combines the Context with DeviceInfoHelper (8), SdkPreferences (9) and ConfigHelper
     * (11). Both 8 and 9 end at the single SharedPreferences from id 10.
     */
    private RuntimeInfoManager createRuntimeInfoManager() {
        return new RuntimeInfoManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule), deviceInfoHelperProvider.get(), sdkPreferencesProvider.get(), configHelperProvider.get());
    }
    /**
     * Id 9. Wraps the scoped SharedPreferences from id 10.
     */
    private SdkPreferences createSdkPreferences() {
        return new SdkPreferences(sharedPreferencesProvider.get());
    }
    /**
     * Id 10. The preferences object is obtained through PreferencesProvider from the application
     * Context, once per component because the provider is scoped.
     */
    private SharedPreferences provideSharedPreferences() {
        return PreferencesProvider.providePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
    }
    /**
     * Ids 29 to 31. Each Tapsell ad format is created by AdModule from the shared AdConfig, and
     * each is scoped.
     */
    private TapsellBannerAd createTapsellBannerAd() {
        return AdModule.INSTANCE.provideTapsellBannerAd(adConfigProvider.get());
    }
    private TapsellInterstitialAd createTapsellInterstitialAd() {
        return AdModule.INSTANCE.provideTapsellInterstitialAd(adConfigProvider.get());
    }
    /**
     * Id 28. Gets the Context and RuntimeInfoManager eagerly. The three ad formats are Lazy and
     * get built only when this provider first asks for them.
     */
    private TapsellPlusMediationProvider createTapsellPlusMediationProvider() {
        return new TapsellPlusMediationProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule), runtimeInfoManagerProvider.get(), DoubleCheck.lazy(tapsellBannerAdProvider), DoubleCheck.lazy(tapsellInterstitialAdProvider), DoubleCheck.lazy(tapsellRewardedAdProvider));
    }
    private TapsellRewardedAd createTapsellRewardedAd() {
        return AdModule.INSTANCE.provideTapsellRewardedAd(adConfigProvider.get());
    }
    /**
     * Ids 20 and 21 are unscoped, and each of these factories uses only the Context.
     */
    private TenjinTracker createTenjinTracker() {
        return new TenjinTracker(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
    }
    /**
     * Id 22. Derived from RuntimeInfoManager on the first request and then reused by every ad
     * class and mediation provider that takes AdConfig.
     */
    private AdConfig createAdConfig() {
        return AdModule_ProvideAdConfigFactory.provideAdConfig(runtimeInfoManagerProvider.get());
    }
    /**
     * Id 26. Like the other AdMob formats, it holds TargetingManager as a Lazy and receives its
     * own new AdMobRevenueListener.
     */
    private AdMobAppOpen createAdMobAppOpen() {
        return AdModule.INSTANCE.provideAdMobAppOpen(DoubleCheck.lazy(targetingManagerProvider), adConfigProvider.get(), createAdMobRevenueListener());
    }
    private AdMobBanner createAdMobBanner() {
        return AdModule.INSTANCE.provideAdMobBanner(DoubleCheck.lazy(targetingManagerProvider), adConfigProvider.get(), createAdMobRevenueListener());
    }
    private AdMobInterstitial createAdMobInterstitial() {
        return AdModule.INSTANCE.provideAdMobInterstitial(DoubleCheck.lazy(targetingManagerProvider), adConfigProvider.get(), createAdMobRevenueListener(), analyticsProvider.get());
    }
    /**
     * Id 2. The five AdMob formats are Lazy, but MaxAdapterInitializer is resolved eagerly.
     * Resolving this provider therefore builds MaxAdapterInitializer and Analytics, but none of
     * the ad formats.
     */
    private AdMobMediationProvider createAdMobMediationProvider() {
        return new AdMobMediationProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule), DoubleCheck.lazy(adMobBannerProvider), DoubleCheck.lazy(adMobInterstitialProvider), DoubleCheck.lazy(adMobRewardedProvider), DoubleCheck.lazy(adMobRewardedInterstitialProvider), DoubleCheck.lazy(adMobAppOpenProvider), maxAdapterInitializerProvider.get());
    }
    /**
     * A new listener per call. Each AdMob ad class that calls this gets a distinct instance, all
     * writing to the same scoped Analytics.
     */
    private AdMobRevenueListener createAdMobRevenueListener() {
        return new AdMobRevenueListener(analyticsProvider.get());
    }
    /**
     * Id 24. Same inputs as the interstitial: Lazy TargetingManager, the shared AdConfig, its own
     * revenue listener and the shared Analytics.
     */
    private AdMobRewarded createAdMobRewarded() {
        return AdModule.INSTANCE.provideAdMobRewarded(DoubleCheck.lazy(targetingManagerProvider), adConfigProvider.get(), createAdMobRevenueListener(), analyticsProvider.get());
    }
    private AdMobRewardedInterstitial createAdMobRewardedInterstitial() {
        return AdModule.INSTANCE.provideAdMobRewardedInterstitial(DoubleCheck.lazy(targetingManagerProvider), adConfigProvider.get(), createAdMobRevenueListener());
    }
    /**
     * Id 18. Keeping TargetingManager Lazy here is what lets Analytics be built while
     * TargetingManager is still being constructed.
     */
    private AnalyticsHelper createAnalyticsHelper() {
        return new AnalyticsHelper(DoubleCheck.lazy(targetingManagerProvider), runtimeInfoManagerProvider.get());
    }
    /**
     * Ids 37, 39 and 40 all take the scoped AppLovinRevenueListener from id 38 rather than a new
     * one.
     */
    private AppLovinBanner createAppLovinBanner() {
        return AdModule.INSTANCE.provideAppLovinBanner(adConfigProvider.get(), appLovinRevenueListenerProvider.get());
    }
    private AppLovinInterstitial createAppLovinInterstitial() {
        return AdModule.INSTANCE.provideAppLovinInterstitial(adConfigProvider.get(), appLovinRevenueListenerProvider.get(), analyticsProvider.get());
    }
    /**
     * Id 36. All three formats are Lazy, so building this provider constructs no AppLovin ad
     * object.
     */
    private AppLovinMediationProvider createAppLovinMediationProvider() {
        return new AppLovinMediationProvider(DoubleCheck.lazy(appLovinBannerProvider), DoubleCheck.lazy(appLovinInterstitialProvider), DoubleCheck.lazy(appLovinRewardedProvider));
    }
    private AppLovinRevenueListener createAppLovinRevenueListener() {
        return new AppLovinRevenueListener(analyticsProvider.get());
    }
    private AppLovinRewardedAd createAppLovinRewardedAd() {
        return AdModule.INSTANCE.provideAppLovinRewardedAd(adConfigProvider.get(), appLovinRevenueListenerProvider.get(), analyticsProvider.get());
    }
    /**
     * Id 19. AppMetricaTracker is scoped, unlike the Tenjin and AppsFlyer trackers.
     */
    private AppMetricaTracker createAppMetricaTracker() {
        return new AppMetricaTracker(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule), runtimeInfoManagerProvider.get());
    }
    private AppsFlyerTracker createAppsFlyerTracker() {
        return new AppsFlyerTracker(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
    }
    private ConfigHelper createConfigHelper() {
        return new ConfigHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
    }
    /**
     * Wraps the four scoped mediation providers (ids 2, 28, 32, 36) in Lazy. None of them is built
     * until the factory calls get, and each get then returns the component-wide instance.
     */
    private MediationProviderFactory createMediationProviderFactory() {
        return new MediationProviderFactory(DoubleCheck.lazy(adMobMediationProvider), DoubleCheck.lazy(tapsellPlusMediationProvider), DoubleCheck.lazy(ironSourceMediationProvider), DoubleCheck.lazy(appLovinMediationProvider));
    }
    /**
     * Creates provider objects only; no get runs here, so no binding is built during construction.
     * Because SwitchingProvider reads fields only inside get, the order below mainly matters for
     * the two DelegateFactory placeholders: each must receive its delegate before anything calls
     * get on it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(ApplicationContextModule applicationModuleParam) {
        this.providerManagerProvider = DoubleCheck.provider(new SwitchingProvider<ProviderManager>(self, 5));
        // Placeholder so planktonAdProvider is non-null while the other providers are assigned.
        // Its delegate is attached as the last step before the remaining top-level singletons.
        this.planktonAdProvider = new DelegateFactory<>();
        this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(self, 10));
        this.sdkPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SdkPreferences>(self, 9));
        this.deviceInfoHelperProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInfoHelper>(self, 8));
        this.configHelperProvider = DoubleCheck.provider(new SwitchingProvider<ConfigHelper>(self, 11));
        this.runtimeInfoManagerProvider = DoubleCheck.provider(new SwitchingProvider<RuntimeInfoManager>(self, 7));
        this.timeManagerProvider = DoubleCheck.provider(new SwitchingProvider<TimeManager>(self, 15));
        this.headerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HeaderInterceptor>(self, 14));
        this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(self, 13));
        this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(self, 12));
        this.networkManagerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkManager>(self, 6));
        // Placeholder for TargetingManager. Its delegate is attached right after
        // analyticsProvider, before any ad provider is created.
        this.targetingManagerProvider = new DelegateFactory<>();
        this.analyticsHelperProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsHelper>(self, 18));
        // Unwrapped on purpose in the wiring: every get on this provider builds a new
        // FirebaseAnalyticsProvider.
        this.firebaseAnalyticsProvider = new SwitchingProvider<>(self, 17);
        this.appMetricaTrackerProvider = DoubleCheck.provider(new SwitchingProvider<AppMetricaTracker>(self, 19));
        // Ids 20 and 21 are also unwrapped, so repeated gets return different TenjinTracker or
        // AppsFlyerTracker objects. Analytics only ever uses the first one through its Lazy.
        this.tenjinTrackerProvider = new SwitchingProvider<>(self, 20);
        this.appsFlyerTrackerProvider = new SwitchingProvider<>(self, 21);
        this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<Analytics>(self, 16));
        // From here on, targetingManagerProvider.get() forwards to a DoubleCheck over id 4, giving
        // one TargetingManager per component.
        DelegateFactory.setDelegate(targetingManagerProvider, DoubleCheck.provider(new SwitchingProvider<TargetingManager>(self, 4)));
        this.adConfigProvider = DoubleCheck.provider(new SwitchingProvider<AdConfig>(self, 22));
        this.adMobBannerProvider = DoubleCheck.provider(new SwitchingProvider<AdMobBanner>(self, 3));
        this.adMobInterstitialProvider = DoubleCheck.provider(new SwitchingProvider<AdMobInterstitial>(self, 23));
        this.adMobRewardedProvider = DoubleCheck.provider(new SwitchingProvider<AdMobRewarded>(self, 24));
        this.adMobRewardedInterstitialProvider = DoubleCheck.provider(new SwitchingProvider<AdMobRewardedInterstitial>(self, 25));
        this.adMobAppOpenProvider = DoubleCheck.provider(new SwitchingProvider<AdMobAppOpen>(self, 26));
        this.maxAdapterInitializerProvider = DoubleCheck.provider(new SwitchingProvider<MaxAdapterInitializer>(self, 27));
        this.adMobMediationProvider = DoubleCheck.provider(new SwitchingProvider<AdMobMediationProvider>(self, 2));
        this.tapsellBannerAdProvider = DoubleCheck.provider(new SwitchingProvider<TapsellBannerAd>(self, 29));
        this.tapsellInterstitialAdProvider = DoubleCheck.provider(new SwitchingProvider<TapsellInterstitialAd>(self, 30));
        this.tapsellRewardedAdProvider = DoubleCheck.provider(new SwitchingProvider<TapsellRewardedAd>(self, 31));
        this.tapsellPlusMediationProvider = DoubleCheck.provider(new SwitchingProvider<TapsellPlusMediationProvider>(self, 28));
        // Ids 33 to 35 are unscoped. Only IronSourceMediationProvider uses them, through Lazy
        // wrappers.
        this.ironSourceBannerAdProvider = new SwitchingProvider<>(self, 33);
        this.ironSourceInterstitialProvider = new SwitchingProvider<>(self, 34);
        this.ironSourceRewardedProvider = new SwitchingProvider<>(self, 35);
        this.ironSourceMediationProvider = DoubleCheck.provider(new SwitchingProvider<IronSourceMediationProvider>(self, 32));
        this.appLovinRevenueListenerProvider = DoubleCheck.provider(new SwitchingProvider<AppLovinRevenueListener>(self, 38));
        this.appLovinBannerProvider = DoubleCheck.provider(new SwitchingProvider<AppLovinBanner>(self, 37));
        this.appLovinInterstitialProvider = DoubleCheck.provider(new SwitchingProvider<AppLovinInterstitial>(self, 39));
        this.appLovinRewardedProvider = DoubleCheck.provider(new SwitchingProvider<AppLovinRewardedAd>(self, 40));
        this.appLovinMediationProvider = DoubleCheck.provider(new SwitchingProvider<AppLovinMediationProvider>(self, 36));
        this.mediationManagerProvider = DoubleCheck.provider(new SwitchingProvider<MediationManager>(self, 1));
        // Attaches PlanktonAd's real scoped provider (id 0). After this line, both DelegateFactory
        // placeholders forward to singletons.
        DelegateFactory.setDelegate(planktonAdProvider, DoubleCheck.provider(new SwitchingProvider<PlanktonAd>(self, 0)));
        // These five are reached only through the public accessors or the members injectors in the
        // nested components, not by other factories. PlanktonCoreManager is the exception: it is
        // also built from id 45 only.
        this.remoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<PlanktonRemoteConfig>(self, 41));
        this.playServicesProvider = DoubleCheck.provider(new SwitchingProvider<PlanktonPlayServices>(self, 42));
        this.rateAppProvider = DoubleCheck.provider(new SwitchingProvider<PlanktonRateApp>(self, 43));
        this.shareHelperProvider = DoubleCheck.provider(new SwitchingProvider<ShareHelper>(self, 44));
        this.coreManagerProvider = DoubleCheck.provider(new SwitchingProvider<PlanktonCoreManager>(self, 45));
    }
    /**
     * PlanktonApplication receives no members from this component.
     */
    @Override
    public void injectApplication(PlanktonApplication application) {
    }
    /**
     * Each accessor returns the component-wide instance from its DoubleCheck provider, building it
     * and its eager dependencies on the first call. Repeated calls return the same object.
     */
    @Override
    public PlanktonRateApp rateApp() {
        return rateAppProvider.get();
    }
    /**
     * Goes through the DelegateFactory to the scoped TargetingManager. Calling it also builds
     * PlanktonAd, NetworkManager and Analytics if they are not built yet.
     */
    @Override
    public TargetingManager targetingManager() {
        return targetingManagerProvider.get();
    }
    @Override
    public Analytics analytics() {
        return analyticsProvider.get();
    }
    @Override
    public PlanktonPlayServices playServices() {
        return playServicesProvider.get();
    }
    @Override
    public PlanktonCoreManager coreManager() {
        return coreManagerProvider.get();
    }
    @Override
    public PlanktonAd planktonAd() {
        return planktonAdProvider.get();
    }
    @Override
    public ShareHelper shareHelper() {
        return shareHelperProvider.get();
    }
    @Override
    public PlanktonRemoteConfig remoteConfig() {
        return remoteConfigProvider.get();
    }
    /**
     * Returns a new builder on every call, and every build creates a separate
     * ActivityRetainedComponentImpl. This component keeps no reference to the retained components
     * it hands out.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(self);
    }
    /**
     * A new builder per call. The Service must be set on it before build.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilderImpl(self);
    }
    /**
     * Collects the one required module before constructing the component. applicationModule stays
     * null until applicationContextModule is called.
     */
    public static final class AppComponentBuilder {
        private ApplicationContextModule applicationModule;
        private AppComponentBuilder() {
        }
        /**
         * Required. build throws IllegalStateException if this was never called, and passing null
         * throws NullPointerException here.
         */
        public AppComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModuleParam) {
            this.applicationModule = Preconditions.checkNotNull(applicationContextModuleParam);
            return this;
        }
        /**
         * These overloads only null-check the module and return the builder. The argument is not
         * stored, so calling them does not change what build produces.
         */
        @Deprecated
        public AppComponentBuilder deprecatedModule(HiltWrapper_NetworkModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }
        @Deprecated
        public AppComponentBuilder deprecatedModule(NetworkModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }
        @Deprecated
        public AppComponentBuilder deprecatedModule(PreferencesModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }
        @Deprecated
        public AppComponentBuilder deprecatedModule(HiltWrapper_PreferencesModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }
        @Deprecated
        public AppComponentBuilder deprecatedModule(HiltWrapper_AdModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }
        @Deprecated
        public AppComponentBuilder deprecatedModule(AdModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }
        /**
         * Fails with IllegalStateException naming ApplicationContextModule if the required module
         * was never set; otherwise it constructs a fully wired component.
         */
        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
            return new AppComponentImpl(applicationModule);
        }
    }
    // Creates the singleton binding that belongs to the given id.
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * The component whose factory methods get calls, and through whose fields the created
         * objects reach their dependencies.
         */
        private final AppComponentImpl appComponent;
        /**
         * Fixed by initialize for each field. Changing a case number without changing the matching
         * initialize line makes the unchecked cast hand back the wrong type, which surfaces as a
         * ClassCastException where the value is used.
         */
        private final int id;
        public SwitchingProvider(AppComponentImpl appComponent,
                int id) {
            this.appComponent = appComponent;
            this.id = id;
        }
        /**
         * Performs no caching itself: each call runs the factory again. Single-instance behavior
         * comes only from the DoubleCheck wrapper that initialize puts around most ids.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Ids 0 to 45 are the ones assigned in initialize. Any other id is a wiring
            // mistake and fails fast with AssertionError instead of returning null.
            switch (id) {
                case 0:
                    return (T) appComponent.createPlanktonAd();
                case 1:
                    return (T) appComponent.createMediationManager();
                case 2:
                    return (T) appComponent.createAdMobMediationProvider();
                case 3:
                    return (T) appComponent.createAdMobBanner();
                case 4:
                    return (T) appComponent.createTargetingManager();
                // ProviderManager and TimeManager (id 15) are built with no-argument constructors
                // and need nothing from the component.
                case 5:
                    return (T) new ProviderManager();
                case 6:
                    return (T) appComponent.createNetworkManager();
                case 7:
                    return (T) appComponent.createRuntimeInfoManager();
                case 8:
                    return (T) appComponent.createDeviceInfoHelper();
                case 9:
                    return (T) appComponent.createSdkPreferences();
                case 10:
                    return (T) appComponent.provideSharedPreferences();
                case 11:
                    return (T) appComponent.createConfigHelper();
                case 12:
                    return (T) appComponent.provideRetrofit();
                case 13:
                    return (T) appComponent.provideOkHttpClient();
                case 14:
                    return (T) appComponent.createHeaderInterceptor();
                case 15:
                    return (T) new TimeManager();
                case 16:
                    return (T) appComponent.createAnalytics();
                case 17:
                    return (T) appComponent.createFirebaseAnalyticsProvider();
                case 18:
                    return (T) appComponent.createAnalyticsHelper();
                case 19:
                    return (T) appComponent.createAppMetricaTracker();
                case 20:
                    return (T) appComponent.createTenjinTracker();
                case 21:
                    return (T) appComponent.createAppsFlyerTracker();
                case 22:
                    return (T) appComponent.createAdConfig();
                case 23:
                    return (T) appComponent.createAdMobInterstitial();
                case 24:
                    return (T) appComponent.createAdMobRewarded();
                case 25:
                    return (T) appComponent.createAdMobRewardedInterstitial();
                case 26:
                    return (T) appComponent.createAdMobAppOpen();
                case 27:
                    return (T) appComponent.createMaxAdapterInitializer();
                case 28:
                    return (T) appComponent.createTapsellPlusMediationProvider();
                case 29:
                    return (T) appComponent.createTapsellBannerAd();
                case 30:
                    return (T) appComponent.createTapsellInterstitialAd();
                case 31:
                    return (T) appComponent.createTapsellRewardedAd();
                case 32:
                    return (T) appComponent.createIronSourceMediationProvider();
                case 33:
                    return (T) appComponent.createIronSourceBannerAd();
                case 34:
                    return (T) appComponent.createIronSourceInterstitial();
                case 35:
                    return (T) appComponent.createIronSourceRewarded();
                case 36:
                    return (T) appComponent.createAppLovinMediationProvider();
                case 37:
                    return (T) appComponent.createAppLovinBanner();
                case 38:
                    return (T) appComponent.createAppLovinRevenueListener();
                case 39:
                    return (T) appComponent.createAppLovinInterstitial();
                case 40:
                    return (T) appComponent.createAppLovinRewardedAd();
                // Ids 41 and 42 also use no-argument constructors, so they pull in no other
                // bindings.
                case 41:
                    return (T) new PlanktonRemoteConfig();
                case 42:
                    return (T) new PlanktonPlayServices();
                case 43:
                    return (T) appComponent.createRateApp();
                case 44:
                    return (T) appComponent.createShareHelper();
                case 45:
                    // Highest id in use. Any new binding needs the next number here and in
                    // initialize.
                    return (T) appComponent.createCoreManager();
                default:
                    throw new AssertionError(id);
            }
        }
    }
    /**
     * Needs no inputs. Every build yields a new retained component tied to this app component.
     */
    public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public ActivityRetainedSubcomponent build() {
            return new ActivityRetainedComponentImpl(appComponent);
        }
    }
    public static final class ServiceComponentBuilderImpl implements ServiceSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        /**
         * Checked for non-null when set and required by build. ServiceComponentImpl receives it
         * but does not keep it.
         */
        private Service service;
        private ServiceComponentBuilderImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public ServiceComponentBuilderImpl service(Service serviceParam) {
            this.service = Preconditions.checkNotNull(serviceParam);
            return this;
        }
        @Override
        public ServiceSubcomponent build() {
            // Throws IllegalStateException naming Service if service was never called.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(appComponent, service);
        }
    }
    /**
     * Scope shared by one activity's components. It owns a single ActivityRetainedLifecycle and
     * passes itself to every ActivityComponentBuilderImpl it creates.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedSubcomponent {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl self = this;
        /**
         * Raw provider wrapped in DoubleCheck, so each retained component creates its lifecycle
         * object once, on the first getActivityRetainedLifecycle call.
         */
        private Provider activityRetainedLifecycleProvider;
        private ActivityRetainedComponentImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
            initialize();
        }
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<Object>(appComponent, self, 0));
        }
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilderImpl(appComponent, self);
        }
        /**
         * The cast always holds, because id 0 is the only case and it returns the lifecycle object
         * from ActivityRetainedComponentManager.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return ((ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get());
        }
        /**
         * Dispatches on id like the root SwitchingProvider, but knows only id 0. Any other id
         * throws AssertionError.
         */
        public static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final int id;
            public ActivityRetainedSwitchingProvider(AppComponentImpl appComponent,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                    return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                    default:
                    throw new AssertionError(id);
                }
            }
        }
    }
    /**
     * Carries the retained component, so every activity component built from it shares that
     * retained scope. build requires an Activity.
     */
    public static final class ActivityComponentBuilderImpl implements ActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private Activity activity;
        private ActivityComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
        @Override
        public ActivityComponentBuilderImpl activity(Activity activityParam) {
            this.activity = Preconditions.checkNotNull(activityParam);
            return this;
        }
        @Override
        public ActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, activityRetainedComponentImpl, activity);
        }
    }
    /**
     * Carries all three parent scopes and requires a View before build.
     */
    public static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final FragmentComponentImpl fragmentComponentImpl;
        private View view;
        private ViewWithFragmentComponentBuilderImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.fragmentComponentImpl = fragmentComponentImpl;
        }
        @Override
        public ViewWithFragmentComponentBuilderImpl view(View viewParam) {
            this.view = Preconditions.checkNotNull(viewParam);
            return this;
        }
        @Override
        public ViewWithFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, view);
        }
    }
    /**
     * The Fragment is required by its builder but is not kept here, and no members are injected
     * into fragments by this class.
     */
    public static final class FragmentComponentImpl extends FragmentSubcomponent {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final FragmentComponentImpl self = this;
        private FragmentComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
        /**
         * Delegates to the activity component, which builds a new factory object on every call.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponentImpl.getHiltInternalFactoryFactory();
        }
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // The view component receives this fragment component as its parent, alongside the
            // activity and retained scopes.
            return new ViewWithFragmentComponentBuilderImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, self);
        }
    }
    /**
     * Holds only references to its parent scopes. The View is not kept, and this class offers no
     * injection methods.
     */
    public static final class ViewComponentImpl extends ViewSubcomponent {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final ViewComponentImpl self = this;
        private ViewComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, View viewParam) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
    }
    /**
     * The Service argument is not kept. The only injection offered is for SavingService.
     */
    public static final class ServiceComponentImpl extends ServiceSubcomponent {
        private final AppComponentImpl appComponent;
        private final ServiceComponentImpl self = this;
        private ServiceComponentImpl(AppComponentImpl appComponent, Service serviceParam) {
            this.appComponent = appComponent;
        }
        /**
         * Sets the component-wide Analytics on the service. Every SavingService therefore reports
         * through the same Analytics instance.
         */
        private SavingService injectSavingServiceMembers(SavingService instance) {
            SavingServiceMembersInjector.injectAnalytics(instance, appComponent.analyticsProvider.get());
            return instance;
        }
        @Override
        public void injectSavingService(SavingService savingService) {
            injectSavingServiceMembers(savingService);
        }
    }
    /**
     * Per-activity scope. It injects ShortcutActivity and TransparentActivity and builds the
     * fragment, view and view-model builders, passing along its retained parent.
     */
    public static final class ActivityComponentImpl extends ActivitySubcomponent {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl self = this;
        private ActivityComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
        /**
         * Builds a new factory each call from the Application, an empty key set and a fresh
         * view-model builder. The empty set matches getViewModelKeys, so no view model class is
         * listed as created through this component.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), ImmutableSet.<String>of(), new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponentImpl));
        }
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilderImpl(appComponent, activityRetainedComponentImpl, self);
        }
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewComponentBuilderImpl(appComponent, activityRetainedComponentImpl, self);
        }
        @Override
        public Set<String> getViewModelKeys() {
            // Always empty; it stays consistent with the empty map returned by
            // ViewModelComponentImpl.
            return ImmutableSet.<String>of();
        }
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponentImpl);
        }
        /**
         * Injects the scoped ShareHelper (id 44), so all ShortcutActivity instances share one.
         */
        private ShortcutActivity injectShortcutActivityMembers(ShortcutActivity instance) {
            ShortcutActivityMembersInjector.injectPlanktonSharing(instance, appComponent.shareHelperProvider.get());
            return instance;
        }
        @Override
        public void injectShortcutActivity(ShortcutActivity shortcutActivity) {
            injectShortcutActivityMembers(shortcutActivity);
        }
        /**
         * Injects the scoped PlanktonPlayServices (id 42), the same object returned by the
         * playServices() accessor.
         */
        private TransparentActivity injectTransparentActivityMembers(TransparentActivity instance) {
            TransparentActivityMembersInjector.injectPlanktonPlayServices(instance, appComponent.playServicesProvider.get());
            return instance;
        }
        @Override
        public void injectTransparentActivity(TransparentActivity transparentActivity) {
            injectTransparentActivityMembers(transparentActivity);
        }
    }
    /**
     * Keeps references to all three parent scopes. The View is not kept, and no injection methods
     * are defined.
     */
    public static final class ViewWithFragmentComponentImpl extends ViewWithFragmentSubcomponent {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final FragmentComponentImpl fragmentComponentImpl;
        private final ViewWithFragmentComponentImpl self = this;
        private ViewWithFragmentComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl,
                View viewParam) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.fragmentComponentImpl = fragmentComponentImpl;
        }
    }
    /**
     * Created per SavedStateHandle by ViewModelComponentBuilderImpl. The handle is not kept.
     */
    public static final class ViewModelComponentImpl extends ViewModelSubcomponent {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ViewModelComponentImpl self = this;
        private ViewModelComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle handleParam) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
        /**
         * Returns an empty map, so this component supplies no ViewModel providers.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return ImmutableMap.<String, Provider<ViewModel>>of();
        }
    }
    /**
     * Requires a Fragment before build and passes its parent scopes into the new
     * FragmentComponentImpl.
     */
    public static final class FragmentComponentBuilderImpl implements FragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;
        private FragmentComponentBuilderImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragmentParam) {
            this.fragment = Preconditions.checkNotNull(fragmentParam);
            return this;
        }
        @Override
        public FragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
        }
    }
    /**
     * Requires a View before build. The resulting ViewComponentImpl gets the activity and retained
     * scopes but no fragment.
     */
    public static final class ViewComponentBuilderImpl implements ViewSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private View view;
        private ViewComponentBuilderImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
        @Override
        public ViewComponentBuilderImpl view(View viewParam) {
            this.view = Preconditions.checkNotNull(viewParam);
            return this;
        }
        @Override
        public ViewSubcomponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, view);
        }
    }
    /**
     * Requires a SavedStateHandle before build. Each build creates a separate
     * ViewModelComponentImpl under the same retained component.
     */
    public static final class ViewModelComponentBuilderImpl implements ViewModelSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private SavedStateHandle handle;
        private ViewModelComponentBuilderImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handleParam) {
            this.handle = Preconditions.checkNotNull(handleParam);
            return this;
        }
        @Override
        public ViewModelSubcomponent build() {
            // Throws IllegalStateException naming SavedStateHandle if savedStateHandle was never
            // called.
            Preconditions.checkBuilderRequirement(handle, SavedStateHandle.class);
            return new ViewModelComponentImpl(appComponent, activityRetainedComponentImpl, handle);
        }
    }
}
