/*
 * Sets up the process-wide libraries and the local data layer when the application starts.
 * onCreate first stores the instance in the static field, then calls each init method in a fixed
 * sequence. The DAO session and the data provider are created on first use and then cached, so
 * getDaoSession and getDataManager also work before their own init step has run. Other code
 * reaches them through MyApp.getInstance(), which returns null until onCreate has run.
 */
package com.mivevo.xinjiyuan.mndxh.config;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import cn.bmob.v3.Bmob;
import cn.jpush.android.api.JPushInterface;

import com.greendao.DaoMaster;
import com.greendao.DaoSession;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ToastUtil;
import app.trade.repo.UtilProvider;
import app.config.AppConfig;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.tencent.smtt.sdk.QbSdk;

import me.yokeyword.fragmentation.Fragmentation;

import okhttp3.OkHttpClient;

public class MyApp extends Application {

    /**
     * Copied once from AppConfig.debugMode when the class loads. The init methods read this value
     * to choose their log and debug settings.
     */
    public static final boolean debug = AppConfig.debugMode;

    public static MyApp instance;

    public DaoSession daoSession;

    public UtilProvider dataManager;

    static {
        //设置全局默认的刷新头
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(context));
        // SmartRefreshLayout 1.x gave a layout without footer a BallPulseFooter; 2.x loads no more without one.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new BallPulseFooter(context));
    }

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * Calls initDaoSession first, so the first caller opens the database and every later caller
     * gets the cached session.
     */
    public DaoSession getDaoSession() {
        initDaoSession();
        return daoSession;
    }

    /**
     * Builds the provider on first use. That build itself calls getDaoSession, so the first
     * request for the data manager can also open the database.
     */
    public UtilProvider getDataManager() {
        initDataManager();
        return dataManager;
    }

    public final void initBmob() {
        Bmob.initialize(MyApp.this.getApplicationContext(), "YOUR_BMOB_APP_ID");
    }

    public final void initFragmentation() {
        Fragmentation.FragmentationBuilder builder = Fragmentation.builder();
        builder.stackViewMode(Fragmentation.BUBBLE);
        //关闭日志显示
        builder.debug(!debug);
        // The builder has to be configured with stackViewMode and debug before install is called.
        builder.install();
    }

    /**
     * The database name is fixed, so every session in the process opens the same database. Once
     * daoSession is set, it is never rebuilt.
     */
    public final void initDaoSession() {
        //初始化greendao
        if (daoSession == null) {
            // OpenHelper keeps the tables and their rows when the schema version changes.
            SQLiteDatabase db = new DaoMaster.OpenHelper(getApplicationContext(), "TempleGreenDao") {
            }.getWritableDatabase();
            daoSession = new DaoMaster(db).newSession();
        }
    }

    public final void initJPush() {
        JPushInterface.setDebugMode(!debug);
        JPushInterface.init(getApplicationContext());
    }

    public final void initOkGo() {
        //初始化OkGo
        OkGo.getInstance().init(this);
        //构建OkHttpClient
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //添加OkGo默认debug日志
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("OkGO");
        httpLoggingInterceptor.setPrintLevel(
                debug ?
                        HttpLoggingInterceptor.Level.NONE :
                        HttpLoggingInterceptor.Level.BASIC);
        //使用拦截器
        builder.addInterceptor(httpLoggingInterceptor);
        // The client built above carries the logging interceptor. It is handed to OkGo after
        // init(this), so requests made through OkGo use this client.
        OkGo.getInstance().setOkHttpClient(builder.build());
    }

    public final void initSwipeBackManager() {
        QMUISwipeBackActivityManager.init(this);
    }

    public final void initX5() {
        QbSdk.initX5Environment(this.getApplicationContext(), null);
    }

    public final void initToast() {
        //初始化ToastUtil
        ToastUtil.initContext(getApplicationContext());
    }

    public final void initDataManager() {
        // A null dataManager means the provider has not been built yet. It is built here once,
        // with the app instance and the DAO session, and then reused.
        if (dataManager == null) {
            //获取数据层提供者
            dataManager = new UtilProvider("llxbh019", MyApp.getInstance(), getDaoSession());
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // This assignment must come before initDataManager, which passes MyApp.getInstance() to
        // the provider. If it came later, the provider would receive null.
        instance = this;
        initFragmentation();
        initSwipeBackManager();
        initToast();
        initOkGo();
        initX5();
        initDaoSession();
        initDataManager();
        initJPush();
        initBmob();
    }
}
