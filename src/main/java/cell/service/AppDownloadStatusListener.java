/*
 * Defines the integer download-state codes 1 to 5 (active, waiting, finish, delete, failed). It
 * keeps the application context derived from the Context it is built with.
 */
package cell.service;

import android.content.Context;

public class AppDownloadStatusListener {
    /**
     *  下载管理 - 下载状态 - 活动
     * */
    public static final int DOWNLOAD_STATUS_ACTIVE = 1;

    /**
     *  下载管理 - 下载状态 - 等待
     * */
    public static final int DOWNLOAD_STATUS_WATING = 2;

    /**
     *  下载管理 - 下载状态 - 完成
     * */
    public static final int DOWNLOAD_STATUS_FINISH = 3;

    /**
     *  下载管理 - 下载状态 - 删除
     * */
    public static final int DOWNLOAD_STATUS_DELETE = 4;

    /**
     *  下载管理 - 下载状态 - 失败
     * */
    public static final int DOWNLOAD_STATUS_FAILED = 5;

    private final Context mContext;

    public AppDownloadStatusListener(Context context) {
        // Holding the application context rather than the caller's avoids keeping an Activity
        // alive. A null context throws `NullPointerException`.
        mContext = context.getApplicationContext();
    }
}
