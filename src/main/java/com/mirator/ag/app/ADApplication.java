/*
 * Application subclass that sets up the app's services once at start, keeps a static stack of open
 * BaseActivity screens, and tears everything down on exit or on an uncaught crash. onCreate runs
 * in order: crash reporting, the local Dao, push binding and the service container, then file
 * logging, the image engine, the version name, the OkGo client, map, QR and UHF reader setup, and
 * finally push messaging. exitApplication closes the reader, finishes every stacked activity and
 * kills the process, and handlerUncaughtException routes crashes to it.
 */
package com.mirator.ag.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.handheld.uhfr.UHFRManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.mirator.ag.BaseActivity;
import com.mirator.ag.Constants;
import com.mirator.ag.LibApp;
import com.mirator.ag.app.dao.Dao;
import com.mirator.ag.app.dao.IDao;
import com.mirator.ag.services.ServiceContainer;
import com.mirator.ag.services.push.ServerPushHelper;
import com.mirator.ag.util.ADLog;
import com.mirator.ag.util.CrashHandlerN;
import com.mirator.ag.util.ImageUtil;
import com.mirator.ag.util.SDCardUtil;
import com.mirator.ag.util.SharedPreferencesUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.uhf.api.cls.Reader;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;
import java.util.Iterator;
import java.util.Stack;

import org.apache.log4j.Level;

public class ADApplication extends LibApp implements CrashHandlerN.UncaughtExceptionHanlderListener {

    private IDao mDao;
    private static ADApplication sInstance = null;

    /**
     * Static, so the list is shared across the process; it holds only activities added through
     * push.
     */
    private static Stack<BaseActivity> stack = new Stack<BaseActivity>();
    /**
     * Public and static so other code can reach the reader directly; null if
     * UHFRManager.getIntance returned null or after exitApplication.
     */
    public static UHFRManager mUhfrManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance returns this object to code that runs later in onCreate.
        sInstance = this;
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        mDao = new Dao(getApplicationContext());
        ServerPushHelper.setBind(ADApplication.this, false, null, null);
        ServiceContainer.getInstance().init(getApplicationContext());

        // 初始化日志系统
        try {
            // Log4j file logging at INFO and above, each line with time, level, the last two parts
            // of the logger name, source line and message; files roll at 10 * 1024 * 1024 =
            // 10,485,760 bytes with up to 7 backups, flushed on every write.
            LogConfigurator logConfigurator = new LogConfigurator();
            String parent = Environment.getExternalStorageDirectory().getAbsolutePath();
            parent += "/CattleCrashLog/logs";
            String fileName = parent + File.separator + "ad.log";
            checkAndCreateLogFolder(parent);
            logConfigurator.setFileName(fileName);
            logConfigurator.setRootLevel(Level.INFO);
            logConfigurator.setFilePattern("%d %-5p [%c{2}]-[%L] %m%n");
            logConfigurator.setUseFileAppender(true);
            logConfigurator.setMaxFileSize(10 * 1024 * 1024);
            logConfigurator.setMaxBackupSize(7);
            logConfigurator.setImmediateFlush(true);
            logConfigurator.configure();
            ADLog.f("App", "AD App start...");
            // 创建应用程序文件夹
            if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().exists()) {
                File file = new File(Constants.ImageLoader.IMAGE_ENGINE_CACHE);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 初始化图片引擎
        ImageUtil.initImageEngine(this, Constants.ImageLoader.IMAGE_ENGINE_CACHE);

        try {
            PackageInfo pinfo;
            // The version name is stored in the service container; if the package is not found,
            // the trace is printed and no version is set.
            pinfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pinfo.versionName;
            ServiceContainer.getInstance().setVersion(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // OkGo must be initialized before its instance is configured; every request then gets
        // 60-second connect, read and write timeouts, no caching, a persistent cookie store and
        // the client_id header.
        OkGo.init(this);
        HttpHeaders headers = new HttpHeaders();
        headers.put("client_id", "android_client");
        OkGo.getInstance()
                .debug("OkGo", java.util.logging.Level.INFO, true)
                .setConnectTimeout(60 * 1000)
                .setReadTimeOut(60 * 1000)
                .setWriteTimeOut(60 * 1000)
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setCookieStore(new PersistentCookieStore())
                .addCommonHeaders(headers);
        SDKInitializer.initialize(this);
        //初始化二维码显示
        ZXingLibrary.initDisplayOpinion(this);
        //设置设备类型
        SharedPreferencesUtil.getInstance(this).putInt("device_type", 1);
        initUhfr();
        //初始化推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    private void initUhfr() {
        // With no reader returned, nothing is set; otherwise the saved settings are applied,
        // defaulting to 30 for both read and write power and 1 for the region code.
        mUhfrManager = UHFRManager.getIntance();
        if (mUhfrManager != null) {
            int readPower = SharedPreferencesUtil.getInstance(this).getInt(SharedPreferencesUtil.READ_POWER, 30);
            int wirteRF = SharedPreferencesUtil.getInstance(this).getInt(SharedPreferencesUtil.WRITE_POWER, 30);
            mUhfrManager.setPower(readPower, wirteRF);
            int fre_region = SharedPreferencesUtil.getInstance(this).getInt(SharedPreferencesUtil.FRE_REGION, 1);
            mUhfrManager.setRegion(Reader.Region_Conf.valueOf(fre_region));
        }
    }

    public UHFRManager getUHFRManager() {
        return mUhfrManager;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Closes the database and drops the reference, so getDao returns null afterwards.
        if (mDao != null) {
            mDao.closeDb();
            mDao = null;
        }
        sInstance = null;
    }

    public static ADApplication getInstance() {
        if (sInstance == null)
            sInstance = new ADApplication();
        return sInstance;
    }

    public IDao getDao() {
        return mDao;
    }

    /**
     * The reader is released before the activities finish and the process is killed.
     */
    public void exitApplication() {
        if(mUhfrManager != null){
            mUhfrManager.close();
            mUhfrManager = null;
        }
        finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Uses getRootDir when external storage is available, and otherwise falls back to a path of
     * the form /sdcard/<package>/CrashLog/.
     */
    protected String getCrashLogDir() {
        StringBuffer buffer = new StringBuffer();
        if (getRootDir() != null) {
            buffer.append(getRootDir()).append(File.separator).append("CrashLog/");
        } else {
            buffer.append(File.separator).append("sdcard").append(File.separator)
                    .append(getPackageName()).append(File.separator).append("CrashLog/");
        }
        return buffer.toString();
    }

    /**
     * Returns null when no SD card is available, which getCrashLogDir takes as the signal to use
     * its fallback.
     */
    protected String getRootDir() {
        String dir = null;
        if (SDCardUtil.isSDCardAvaiable()) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(Environment.getExternalStorageDirectory().getPath());
            buffer.append(File.separator);
            buffer.append(getPackageName()).append("/CrashHandler/");
            dir = buffer.toString();
        }
        return dir;
    }

    public void checkAndCreateLogFolder(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * An activity already on the stack is ignored, so each one is stored at most once.
     */
    public void push(BaseActivity e) {
        if (!stack.contains(e)) {
            stack.push(e);
        }
    }

    public boolean isExist(BaseActivity e) {
        if (stack.contains(e)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Calls finish on the activity even when it was not on the stack; the return value tells
     * whether it was removed.
     */
    public boolean remove(BaseActivity object) {
        boolean temp = stack.remove(object);
        object.finish();
        return temp;
    }

    /**
     * Removing through the iterator while walking avoids a ConcurrentModificationException; each
     * activity leaves the stack before finish is called on it.
     */
    public void finishAll() {
        Iterator<BaseActivity> iter = stack.iterator();
        while (iter.hasNext()) {
            BaseActivity a = iter.next();
            iter.remove();
            a.finish();
        }
    }

    @Override
    public void handlerUncaughtException() {
        exitApplication();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
