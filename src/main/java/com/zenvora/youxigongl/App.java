package com.zenvora.youxigongl;

import android.app.Application;
import android.os.Environment;

import com.zenvora.youxigongl.ads.AdSdkHelper;
import com.ys.zhushouys.R;

import java.io.File;

public class App extends Application {

    private static App context;

    /**
     * This returns null until onCreate has run.
     */
    public static App getContext() {
        return context;
    }

    /**
     * The app's own folder on the shared storage; CacheDirInitializer creates it when it is missing.
     */
    public String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before the ad SDK init, so code reached during that init can already use
        // getContext().
        context = this;
        // AdManager needs the ad SDK initialised before its first use.
        AdSdkHelper.init(this);
    }
}
