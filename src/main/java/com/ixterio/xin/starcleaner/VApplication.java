/*
 * Sets up the app process. attachBaseContext installs MultiDex, onCreate starts the MobVista SDK
 * from an id and key map and BatmobiLib with the application context, and a configuration change
 * refreshes resources with the new configuration.
 */
package com.ixterio.xin.starcleaner;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;

import com.batmobi.BatmobiLib;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MobVistaSDKFactory;

import java.util.Map;

public class VApplication extends Application{
    public void onCreate() {
        super.onCreate();
        // 开发者设定的AppID，
        String appId = "YOUR_MOBVISTA_APP_ID";
        // 开发者设定的AppKey，
        String appKey = "YOUR_MOBVISTA_APP_KEY";

        // 获取MobVista SDK实例
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        // 初始化SDK需要的参数Map
        Map<String, String> map = sdk.getMVConfigurationMap(appId,appKey);
        // 调用 int init(Map<String, String> map, Context context) 方法进行初始化
        sdk.init(map, this);

        //batmobi 广告初始化，传入ApplicationContext和appKey
        BatmobiLib.init(getApplicationContext(),"YOUR_BATMOBI_APP_KEY");
    }
    // 配置变化（如横竖屏切换）时调用
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        DisplayMetrics dm = getBaseContext().getResources().getDisplayMetrics();
        // Applies the new configuration, with the current display metrics, to the base context's
        // resources.
        getBaseContext().getResources().updateConfiguration(newConfig, dm);
    }
    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so classes in secondary dex files are loadable
        // before any SDK start-up touches them.
        super.attachBaseContext(base);
        //多Dex加载
        MultiDex.install(this);
    }
}
