package zalbelio.fullhdvideoplayer.videoplayer.SplashData;

import java.util.ArrayList;

import model.MoreAppItem;
import model.VideoItem;

/**
 * Settings shared by the screens. AppSplashActivity fills most of them from the config reply;
 * the paths are relative to MyApplication.baseUrl.
 */
public class AppConfig {

    public static boolean adEnabled;
    public static String admobAppId = "";
    public static String admobBanner = "";
    public static String interstitialAdUnitId = "";
    public static String nativeAdUnitId = "";
    public static String fbBanner = "";
    public static String fbInterstitial = "";
    public static String fbNative = "";
    public static String accName = "";
    public static String accLink = "";
    public static String accPolicy = "";

    /**
     * Comma separated ids of the more-apps feed: secondAppIds for AppSecondActivity, appIds for
     * AppLastActivity.
     */
    public static String secondAppIds = "";
    public static String appIds = "";

    public static String endpoint = "examplevendor/hdvideoplayer/";
    public static String endpointSuffix = "myappsdata";
    public static String moreAppsPath = "examplevendor/hdvideoplayer/";
    public static String moreAppsQuery = "moreapps.json";
    public static String moreAppsPackage = "zalbelio.fullhdvideoplayer.videoplayer";

    public static boolean moreAppsEnabled = true;
    public static int moreAppsCounter = 0;
    public static int secondCounter = 0;

    public static ArrayList<VideoItem> videoItems = new ArrayList<>();
    public static ArrayList<MoreAppItem> moreAppsList = new ArrayList<>();
    public static ArrayList<MoreAppItem> secondMoreAppsList = new ArrayList<>();
}
