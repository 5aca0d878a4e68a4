/*
 * Creates the app's storage directory, and any missing parent directories, when it does not exist
 * yet.
 */
package com.zenvora.youxigongl

import java.io.File

/**
 * 【描述】：目录不存在时创建应用存储目录
 */
internal object CacheDirInitializer : Runnable {

    override fun run() {
        val cacheDir =
            File(App.getContext().getStoragePath())
        if (!cacheDir.exists()) {
            // The result of mkdirs is ignored, so a failure to create the directory goes
            // unreported.
            cacheDir.mkdirs()
        }
    }
}
