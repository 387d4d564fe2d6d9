/*
 * Holds the fully qualified class names that represent each optional dependency, with one list per
 * DependencyType. PlanktonAspect passes a whole list to PlanktonUtils.areClassesAvailable before
 * running an annotated method, so each group is judged as one unit. Public getters expose the
 * private lists, and UNITY_PLAYER_CLASS is the one name published on its own. Changing a list
 * changes, for every method guarded by that type, which classes decide whether its body runs.
 */
package io.zentetia.plankton.dependency

object DependencyClassNames {
    private const val TASK = "Task"
    /**
     * The two review names feed REVIEW_CLASS_NAMES, the smallest group after Yandex.
     */
    private const val REVIEW_INFO_CLASS = "com.google.android.play.core.review.ReviewInfo"
    private const val REVIEW_MANAGER_FACTORY_CLASS = "com.google.android.play.core.review.ReviewManagerFactory"
    private const val YANDEX_METRICA_CLASS = "com.yandex.metrica.YandexMetrica"
    /**
     * The names from here through REWARDED_AD_LOAD_CALLBACK_CLASS make up all eleven entries of
     * AD_CLASS_NAMES, covering banner, interstitial and rewarded ads together.
     */
    private const val MOBILE_ADS_CLASS = "com.google.android.gms.ads.MobileAds"
    private const val AD_VIEW_CLASS = "com.google.android.gms.ads.AdView"
    private const val AD_REQUEST_CLASS = "com.google.android.gms.ads.AdRequest"
    private const val AD_SIZE_CLASS = "com.google.android.gms.ads.AdSize"
    private const val AD_LISTENER_CLASS = "com.google.android.gms.ads.AdListener"
    private const val LOAD_AD_ERROR_CLASS = "com.google.android.gms.ads.LoadAdError"
    private const val FULL_SCREEN_CONTENT_CALLBACK_CLASS = "com.google.android.gms.ads.FullScreenContentCallback"
    private const val INTERSTITIAL_AD_CLASS = "com.google.android.gms.ads.interstitial.InterstitialAd"
    private const val INTERSTITIAL_AD_LOAD_CALLBACK_CLASS =
        "com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback"
    private const val REWARDED_AD_CLASS = "com.google.android.gms.ads.rewarded.RewardedAd"
    private const val REWARDED_AD_LOAD_CALLBACK_CLASS = "com.google.android.gms.ads.rewarded.RewardedAdLoadCallback"
    private const val FIREBASE_CLASS = "com.google.firebase.ktx.Firebase"
    private const val FIREBASE_ANALYTICS_CLASS = "com.google.firebase.analytics.FirebaseAnalytics"
    private const val FIREBASE_REMOTE_CONFIG_CLASS = "com.google.firebase.remoteconfig.FirebaseRemoteConfig"
    private const val FIREBASE_REMOTE_CONFIG_SETTINGS_CLASS =
        "com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings"
    private const val GOOGLE_SIGN_IN_CLASS = "com.google.android.gms.auth.api.signin.GoogleSignIn"
    private const val GOOGLE_SIGN_IN_ACCOUNT_CLASS = "com.google.android.gms.auth.api.signin.GoogleSignInAccount"
    private const val GOOGLE_SIGN_IN_OPTIONS_CLASS = "com.google.android.gms.auth.api.signin.GoogleSignInOptions"
    private const val GAMES_CLASS = "com.google.android.gms.games.Games"
    private const val SNAPSHOTS_CLIENT_CLASS = "com.google.android.gms.games.SnapshotsClient"
    private const val SNAPSHOT_CLASS = "com.google.android.gms.games.snapshot.Snapshot"
    private const val SNAPSHOT_METADATA_CLASS = "com.google.android.gms.games.snapshot.SnapshotMetadata"
    private const val SNAPSHOT_METADATA_CHANGE_CLASS = "com.google.android.gms.games.snapshot.SnapshotMetadataChange"

    /**
     * Passed as a whole to PlanktonUtils.areClassesAvailable for DependencyType.Ad. Adding a name here
     * makes that check depend on one more class.
     */
    private val AD_CLASS_NAMES = listOf(
        MOBILE_ADS_CLASS,
        AD_VIEW_CLASS,
        AD_REQUEST_CLASS,
        AD_SIZE_CLASS,
        AD_LISTENER_CLASS,
        LOAD_AD_ERROR_CLASS,
        FULL_SCREEN_CONTENT_CALLBACK_CLASS,
        INTERSTITIAL_AD_CLASS,
        INTERSTITIAL_AD_LOAD_CALLBACK_CLASS,
        REWARDED_AD_CLASS,
        REWARDED_AD_LOAD_CALLBACK_CLASS,
    )

    /**
     * Checked as a single list for DependencyType.Firebase, so the Kotlin entry point, analytics
     * and remote config stand or fall together instead of each being its own dependency.
     */
    private val FIREBASE_CLASS_NAMES = listOf(
        FIREBASE_CLASS,
        FIREBASE_ANALYTICS_CLASS,
        FIREBASE_REMOTE_CONFIG_CLASS,
        FIREBASE_REMOTE_CONFIG_SETTINGS_CLASS,
    )

    /**
     * Checked for DependencyType.PlayServices. Google Sign-In and the Games snapshot classes form
     * one group, so sign-in is not checked apart from saved games.
     */
    private val PLAY_SERVICES_CLASS_NAMES = listOf(
        GOOGLE_SIGN_IN_CLASS,
        GOOGLE_SIGN_IN_ACCOUNT_CLASS,
        GOOGLE_SIGN_IN_OPTIONS_CLASS,
        GAMES_CLASS,
        SNAPSHOTS_CLIENT_CLASS,
        SNAPSHOT_CLASS,
        SNAPSHOT_METADATA_CLASS,
        SNAPSHOT_METADATA_CHANGE_CLASS,
    )

    /**
     * Used for DependencyType.Review, which guards in-app review calls.
     */
    private val REVIEW_CLASS_NAMES = listOf(
        REVIEW_INFO_CLASS,
        REVIEW_MANAGER_FACTORY_CLASS,
    )

    /**
     * Used for DependencyType.Yandex.
     */
    private val YANDEX_CLASS_NAMES = listOf(
        YANDEX_METRICA_CLASS,
    )

    /**
     * Kept outside every DependencyType group and has no getter, so no RequiresDependency check
     * ever looks at it.
     */
    const val UNITY_PLAYER_CLASS = "com.unity3d.player.UnityPlayer"

    /**
     * Each getter returns the same list object on every call. Because the lists are read-only
     * Lists, callers cannot add names through these getters.
     */
    val adClassNames get() = AD_CLASS_NAMES
    val firebaseClassNames get() = FIREBASE_CLASS_NAMES
    val playServicesClassNames get() = PLAY_SERVICES_CLASS_NAMES
    val reviewClassNames get() = REVIEW_CLASS_NAMES
    val yandexClassNames get() = YANDEX_CLASS_NAMES
}
