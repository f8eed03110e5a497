/*
 * Acts as the process-wide Application object: the constructor stores it in a static field that
 * the static helpers read, and onCreate branches on the process name. The game process loads the
 * native library, runs SdkInit, sets up CrashReport and the SVGA thread pool, then stops. The main
 * process also starts startup tasks and native keep-alive, and registers this class as an activity
 * lifecycle callback. As that callback it counts started activities to track foreground state, and
 * on each resume it starts and binds the two local services. It only starts them while in the
 * foreground. User id and token are cached in fields and reloaded from PreferenceStore under the
 * key in account while unset.
 */
package com.fensalin.singlite;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.billing.UserInfoManager;
import app.billing.ValidateManager;

import kotlin.Unit;

import com.adjust.sdk.Adjust;
import com.fensalin.singlite.datacenter.widget.room.SingLiteDB;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.service.HSingService;
import com.fensalin.singlite.deprecate.service.MediaService;
import com.fensalin.singlite.jniuse.JNILiveKitUse;
import com.opensource.svgaplayer.SVGAParser;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Locale;

import app.util.ThreadPools;
import app.util.ResourceProvider;
import app.util.AppInfo;
import app.util.LogUtil;
import app.util.PreferenceStore;
import app.build.UrlConfig;
import app.startup.QuickLoginTask;
import app.startup.SensorInitTask;
import app.startup.TaskLauncher;
import app.analytics.PartyRoomManager;
import app.eventbus.EventDispatcher;
import app.game.GameRoomRepository;
import app.language.LanguageManager;
import app.party.state3.PartyInfoProvider;
import app.diagnostics.ActivityLifecycleLogger;
import app.diagnostics.ReportUtil;
import sdk.SdkInit;
import evlavia.EvlaViaLifecycleCallbacks;
import startup.AppStartupHandler;
import startup.AppStartupStore;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class App extends SingliteHiltApplication implements Application.ActivityLifecycleCallbacks, LifecycleOwner, androidx.work.Configuration.Provider {

  /**
   * Assigned in the constructor, so it holds the Application object of the current process;
   * getInstance, getApp and getContext all return it, and static helpers such as isLogin read it.
   */
  public static App instance;
  private final String tag = "RcApplication";
  private MediaService mediaService;
  /**
   * Set once the media binding arrives and not cleared on disconnect, so after the first
   * connection getMediaService no longer waits.
   */
  private boolean mediaServiceReady = false;

  //自定义服务启动
  private HSingService hSingService;

  /**
   * 是否已创建过第一个 Activity
   */
  private boolean firstActivityCreated = false;

  //连接服务
  private final ServiceConnection hSingConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      // If the binder is not a HSingService.LocalBinder, the cast fails and hSingConnected stays
      // false, so startHSingService tries again on the next resume.
      try {
        hSingService = ((HSingService.LocalBinder) service).getService();
        hSingConnected = true;
        LogUtil.debug(tag, "Service connected");
      } catch (ClassCastException e) {
        LogUtil.debug(tag, "Service ClassCastException " + e);
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      // Clearing the flag lets the next startHSingService call start and bind the service again.
      hSingConnected = false;
      hSingService = null;
      LogUtil.debug(tag, "Service disconnected");
    }
  };

  private boolean hSingConnected = false;
  private boolean mediaConnected = false;

  /**
   * 用于媒体播放
   */
  private final ServiceConnection mediaConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      try {
        // The field is set and waiters are woken under the same monitor that getMediaService waits
        // on, so a woken caller reads the new service.
        synchronized (App.this) {
          mediaService = ((MediaService.LocalBinder) service).getService();
          App.this.notifyAll();
        }
        mediaServiceReady = true;
        mediaConnected = true;
      } catch (ClassCastException e) {
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      mediaConnected = false;
      mediaService = null;
    }
  };

  /**
   * 获取颜色值
   */
  public static int resolveColor(int id) {
    // On any failure this returns -1, which as an ARGB int is the same value as opaque white, so
    // callers cannot tell the two apart.
    try {
      int color = App.getInstance().getResources().getColor(id);
      return color;
    } catch (Exception ignored) {
    }

    return -1;
  }


  /**
   * boolean[] 类型数据
   */
  private static final boolean[] flags = new boolean[6];

  /**
   * 时间戳
   */
  public static long startTime;

  public static int state;

  /**
   * 应用是否在前台
   */
  private boolean foreground = false;

  /**
   * 是否与server link端连接
   */
  private boolean linkConnected;


  public static int orientation;

  public static boolean primaryFlag;

  public static boolean secondaryFlag;

  public static long lastTimestamp;

  public static String extraValue;

  SingLiteDB database;

  f3.a_2 workerFactory;

  private int userId;

  private String token;


  private boolean ready;


  /**
   * The platform creates the Application once per process, so the static instance is set before
   * attachBaseContext and onCreate run.
   */
  public App() {
    instance = this;
  }

  public void setReady(boolean ready) {
    this.ready = ready;
  }

  public static App getInstance() {
    return instance;
  }

  public static App getApp() {
    return instance;
  }

  public static App getContext() {
    return instance;
  }

  /**
   * Set once the user may use the app without the login prompt; false until then.
   */
  public static boolean isNotRestricted;

  public static boolean isNotRestricted() {
    return isNotRestricted;
  }

  /** Logged in when a user id and a token are stored. */
  public static boolean isLogin() {
    // Goes through getUserId and getToken, so the first call may read PreferenceStore; both an id
    // other than 0 and a non-empty token are required.
    return instance.getUserId() != 0 && !TextUtils.isEmpty(instance.getToken());
  }

  /** Times the launcher went on into MainActivity in this process; 0 in a process restarted by the system. */
  public static int launchCount;

  /** The forward URL of the last notification or link, handled once the main screen is ready. */
  public static String lastMessage;

  /** Whether notifications are enabled, as the chat screens last read it. */
  public static boolean testMode;

  public static int retryCount;

  public static final boolean TEST_CONF = false;

  public static String getStringById(int id) {
    return getLocalizedString(id);
  }

  public static String getResString(int id) {
    return getLocalizedString(id);
  }

  public static String getStringRes(int id) {
    return getLocalizedString(id);
  }

  public static String getAppString(int id) {
    return getLocalizedString(id);
  }

  public static int getResColor(int id) {
    return resolveColor(id);
  }

  public SingLiteDB getDatabase() {
    return database;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    k3.a_2.k(this);
  }

  @Override
  public Lifecycle getLifecycle() {
    return lifecycleRegistry;
  }

  /**
   * Returns the shared static array itself, so a caller that writes into it changes what every
   * other caller sees.
   */
  public static boolean[] getFlags() {
    return flags;
  }

  /**
   * 当前用户存在且状态值不为 1 时返回 true
   */
  public static boolean isUserStatusAbnormal() {
    // A missing user gives false; only a present user whose status is not 1 counts as abnormal.
    UserInfo2 user = UserInfoManager.getInstance().getCurrentUser();
    if (user != null && user.getStatus() != 1) {
      return true;
    }
    return false;
  }

  public MediaService getMediaService() {
    // The bind is asynchronous, so right after startMediaService the field is usually still null;
    // the code then waits on this object for up to 1000 ms, until onServiceConnected calls
    // notifyAll. It may still return null after a timeout or when the start was skipped in the
    // background.
    if (mediaService == null) {
      startMediaService();
    }
    if (mediaService == null && !mediaServiceReady) {
      synchronized (this) {
        try {
          wait(1000);
        } catch (InterruptedException e) {
          throw new RuntimeException(e);
        }
      }
    }
    return mediaService;
  }

  /**
   * 开启服务
   */
  private void startMediaService() {
    // Already bound means nothing to do; the foreground check skips startService from the
    // background, where newer Android versions throw IllegalStateException on background service
    // starts.
    if (mediaConnected) {
      return;
    }
    if (!isAppForeground()) {
      LogUtil.debug(tag, "open service background return ");
      return;
    }
    Intent intent = new Intent(this, MediaService.class);
    try {
      // Starting before binding keeps the service running after an unbind; if the start throws,
      // the bind is skipped too.
      this.startService(intent);
    } catch (IllegalStateException ignored) {
      return;
    }
    this.bindService(intent, mediaConnection, BIND_AUTO_CREATE);
  }

  /**
   * 开始自定义服务
   */
  private void startHSingService() {
    if (hSingConnected) {
      return;
    }
    if (!isAppForeground()) {
      LogUtil.debug(tag, "open service background return ");
      return;
    }
    LogUtil.debug(tag, "***********************open service******************* isAppForeground " + isAppForeground());
    Intent intent = new Intent(this, HSingService.class);
    try {
      this.startService(intent);
    } catch (IllegalStateException ignored) {
      return;
    }
    this.bindService(intent, hSingConnection, BIND_AUTO_CREATE);
  }

  public int getUserId() {
    // 0 means unset: the value is read from PreferenceStore for account, and if that is also 0 the
    // field stays 0, so every later call reads the store again.
    if (userId == 0) {
      userId = PreferenceStore.getInstance().getUid(account);
      if (userId == 0) {
        LogUtil.warn(tag, "uid in application is 0, check application");
      }
    }
    return userId;
  }

  /** The app's versionCode, from its package info. */
  public int getAppVersionCode() {
    return AppInfo.getVersionCode(this);
  }

  /** The app's versionName, from its package info. */
  public String getAppVersionName() {
    return AppInfo.getVersionName(this);
  }

  public void setUserId(int uid) {
    userId = uid;
    // Also tags crash reports with the uid and the device model, upper-cased with Locale.US so the
    // result does not depend on the device locale.
    CrashReport.setUserId(String.valueOf(uid));
    CrashReport.setDeviceModel(this, Build.MODEL.toUpperCase(Locale.US));
  }

  public void setLinkConnected(boolean linkConnected) {
    LogUtil.debug(tag, "set linkconnected " + linkConnected);
    this.linkConnected = linkConnected;
  }

  /**
   * 获取访问令牌
   */
  public String getToken() {
    // Same lazy load as getUserId: an empty or null token is read again from PreferenceStore on
    // every call until a value is found.
    if (TextUtils.isEmpty(token)) {
      token = PreferenceStore.getInstance().getToken(account);
      if (TextUtils.isEmpty(token)) {
        LogUtil.warn(tag, "token in application is null, check application");
      }
    }
    return token;
  }

  public void setToken(String token) {
    // Only changes the in-memory copy; nothing here writes it to PreferenceStore.
    this.token = token;
  }


  /**
   * 获取 HSingService，未连接时尝试启动服务
   */
  public HSingService getHSingService() {
    LogUtil.debug("TEST", "getService mService is null " + (hSingService == null) + " mServiceConnected " + hSingConnected);
    // Returns null until the asynchronous bind completes, so callers must handle null even right
    // after this call starts the service.
    if (hSingService == null) {
      startHSingService();
    }
    return hSingService;
  }

  public String account;
  public int counter;
  public int status;
  public int isSinger;
  public int attentionHallGuide;
  public double primaryValue;
  public double secondaryValue;


  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // Runs QuickLoginTask once per process, at the first activity created.
    if (!firstActivityCreated) {
      firstActivityCreated = true;
      //快速登录任务
      new QuickLoginTask().execute();
    }

    LogUtil.debug(tag, "----------" + activity + "------onCreate---------");
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // The count of started activities decides the foreground state. For example, A starts (0 to 1:
    // foreground work runs), B starts (1 to 2: log only), A stops (2 to 1), and B stops (1 to 0:
    // background).
    if (startedActivityCount == 0) {
      foreground = true;
      GameRoomRepository.getInstance().notifyGameVisibility(true);
      LogUtil.debug(tag, "----------" + activity + "------onStart-------------------app is foreground------------");
      if (hSingService != null) {
        hSingService.notifyActivityStarted(activity);
      }
      ReportUtil.fetchConfig();
      ValidateManager.Companion
              .getInstance()
              .requestConfig();
      // The lambda returns null because the callback is a Kotlin function returning Unit.
      PartyRoomManager.INSTANCE.withRoomState(roomState -> {
        handleLoginState(roomState);
        return null;
      });
      EventDispatcher.getInstance().post(new EventDispatcher.Event(3903));
    } else {
      LogUtil.debug(tag, "----------" + activity + "------onStart---------");
    }
    // The count goes up after the check, so the check sees the value from before this activity
    // started.
    startedActivityCount++;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    LogUtil.debug(tag, "currActivity----------" + activity + "------onResume---------");
    Adjust.onResume();
    // Both start calls return at once when already connected; onStart has already set foreground,
    // so the foreground check passes here.
    startHSingService();
    startMediaService();
  }

  @Override
  public void onActivityPaused(Activity activity) {
    LogUtil.debug(tag, "----------" + activity + "------onPause---------");
    Adjust.onPause();
  }

  //Activity启动和关闭计数器
  public static int startedActivityCount = 0;


  @Override
  public void onActivityStopped(Activity activity) {
    // Decrements before comparing, so this branch runs when the last started activity stops.
    if (--startedActivityCount == 0) {
      // App is now in the background.
      foreground = false;
      // Game visibility is set to false only when the stopping activity is neither finishing nor
      // destroyed.
      if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
        GameRoomRepository.getInstance().notifyGameVisibility(false);
      }
      LogUtil.debug(tag, "----------" + activity + "------onStop-------------------app is background------------");

      // The 6604 event is posted only while the party room state is active; 3903 and 5005 are
      // always posted on going to the background.
      boolean opened = PartyRoomManager.INSTANCE.getRoomStateStore().isActive().getValue();
      if (opened) {
        EventDispatcher.getInstance().post(new EventDispatcher.Event(6604));
      }
      EventDispatcher.getInstance().post(new EventDispatcher.Event(3903));
      EventDispatcher.getInstance().post(new EventDispatcher.Event(5005));
    } else {
      LogUtil.debug(tag, "----------" + activity + "------onStop---------");
    }

  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    LogUtil.debug(tag, "----------" + activity + "------onSaveInstanceState---------");
  }

  @Override
  public void onActivityDestroyed(Activity activity) {

    LogUtil.debug(tag, "----------" + activity + "------onDestroy---------");
  }


  /**
   * App是否在前台
   *
   * @return boolean
   */
  public boolean isAppForeground() {
    return foreground;
  }

  /**
   * Any exception from ResourceProvider gives an empty string; getStringById, getResString,
   * getStringRes and getAppString all delegate here.
   */
  public static String getLocalizedString(int id) {
    try {
      return ResourceProvider.getInstance().getString(id);
    } catch (Exception ignored) {
      return "";
    }
  }


  public static Bundle savedState;

  /**
   * 用于存储
   */
  public static DisplayImageOptions callbackHolder;


  AppStartupHandler appStartupHandler;
  AppStartupStore appStartupStore;

  @Override
  public androidx.work.Configuration getWorkManagerConfiguration() {
    // Through Configuration.Provider, WorkManager gets its configuration from this method, so
    // workers are built by the injected workerFactory.
    return new androidx.work.Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build();
  }

  private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The locale is set again after each configuration change, because the system applies its own
    // configuration to the resources.
    LanguageManager.applyLocale(getInstance());
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // The locale is applied before the process check, so every process gets it.
    LanguageManager.applyLocale(getInstance());

    //游戏进程
    boolean cProcess = (getPackageName() + ":game").equals(AppInfo.getProcessName());
    // The game process returns early, so the keep-alive, TaskLauncher and this class's own
    // callbacks are set up only in the main process.
    if (cProcess) {

      //JNI使用
      System.loadLibrary("LiveKit");
      //加载SDK
      SdkInit.init(appStartupHandler, appStartupStore);
      CrashReport.initCrashReport(this, UrlConfig.buglyId, false);
      SVGAParser.Companion.setThreadPoolExecutor(ThreadPools.getInstance().getSvgaExecutor());

      registerActivityLifecycleCallbacks(new EvlaViaLifecycleCallbacks());
      return;
    }
    //主Java進程
    if (!getPackageName().equals(AppInfo.getProcessName())) {
      // Processes other than the main and game ones stop after the locale step.
      return;
    }

    //传感器初始化
    new SensorInitTask().execute();


    //JNI使用
    System.loadLibrary("LiveKit");
    JNILiveKitUse.getInstance().startKeepLive();

    //加载SDK
    SdkInit.init(appStartupHandler, appStartupStore);

    //启动任务
    new TaskLauncher().launch();

    registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());
    registerActivityLifecycleCallbacks(new EvlaViaLifecycleCallbacks());
    // Callbacks are dispatched in the order they are registered, so this class's own handlers run
    // after the logger and EvlaViaLifecycleCallbacks.
    registerActivityLifecycleCallbacks(this);
  }

  private static final Unit handleLoginState(PartyInfoProvider roomState) {
    // Posts 6605 only while the room state is active; it returns null to satisfy the Unit return
    // type.
    boolean active = roomState.isActive().getValue();
    if (active) {
      EventDispatcher.getInstance().post(new EventDispatcher.Event(6605));
    }
    return null;
  }

}
