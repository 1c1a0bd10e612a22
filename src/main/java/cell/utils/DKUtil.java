/*
 * Static helpers for an SDK inside an Android app: external-storage cache paths and flags, date
 * formatting, package and download queries, byte-size conversion, and a small serialized-object
 * cache. `writeFile`, `readFile` and `deleteFile` are synchronized on the class.
 * `setStatisticsCache` chains `readFile` then `writeFile` to keep a per-name counter map under
 * `CACHE_STATISTICS_DIR`. Methods that touch external storage first check that it is mounted and
 * otherwise do nothing.
 */
package cell.utils;

import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class DKUtil {
	public static String CACHE_DOWNLOAD_DIR = "duoku_singlesdk_download";
	/**
	 * These paths are resolved once, at class load, from the external storage root. They end with
	 * a slash, which `readFile` relies on because it joins directory and file name by plain
	 * concatenation.
	 */
	public static String CACHE_ADS_DIR = Environment
			.getExternalStorageDirectory() + "/duoku/singlesdk/ads/";
	public static String CACHE_LOGO_DIR = Environment
			.getExternalStorageDirectory() + "/duoku/singlesdk/logo/";
	public static String CACHE_TAG45_DIR = Environment
			.getExternalStorageDirectory() + "/duoku/singlesdk/suspension/";
	/**
	 * Unlike the other paths this one has no trailing slash. `isBugMode` only tests whether it
	 * exists.
	 */
	public static String CACHE_BUG_MODE = Environment
			.getExternalStorageDirectory() + "/duoku/singlesdk/bug";
	public static String CACHE_GAMEPLUS_DIR = Environment
			.getExternalStorageDirectory() + "/duoku/singlesdk/gameplus/";

	public static String CACHE_STATISTICS_DIR = Environment
			.getExternalStorageDirectory() + "/duoku/singlesdk/statistics/";

	public static String CACHE_FILE = Environment.getExternalStorageDirectory() + "/jsondata/";
	public static String CACHE_ADS_FILE = "dkadsdata";
	public static String CACHE_LOGO_FILE = "dklogodata";
	public static String CACHE_TAG45_FILE = "suspensiondata";
	public static String CACHE_GAMEPLUS_FILE = "gameplusdata";
	public static String CACHE_STATISTICS_FILE = "statisticsdata";
	
	/**
	 * Holds the result of the last `isBugMode` call and stays false until that method runs.
	 */
	public static boolean bugMode = false;



	private static MyLogger mLogger = MyLogger.getLogger(DKUtil.class.getSimpleName());

	/**
	 * Bug mode is on only when storage is mounted and the path exists, whether as a file or a
	 * directory. Each call also overwrites `bugMode` with the result.
	 */
	public  static boolean isBugMode(){
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File bugFile = new File(CACHE_BUG_MODE);
			if (bugFile.exists()) {
				bugMode = true;
			}
			else{
				bugMode = false;
			}
		}else{
			bugMode = false;
		}
		return bugMode;
	}

	/**
	 * Scans at most 30 running services and compares full class names, so `serviceName` must be
	 * fully qualified, e.g. "cell.service.AppDownloadService".
	 */
	public static boolean isServiceWorked(Context context, String serviceName) {
		ActivityManager myManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager
				.getRunningServices(30);
		for (int i = 0; i < runningService.size(); i++) {
			if (runningService.get(i).service.getClassName().toString()
					.equals(serviceName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Get  Application name .
	 * @param context  Application's Context
	 * @return  app name.
	 */
	public static String getApplicationName(Context context){
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = context.getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		String name = packageManager.getApplicationLabel(applicationInfo).toString();
		return name;
	}
	
	/**
	 * The date and time are joined by an underscore and formatted in the device's default time
	 * zone.
	 */
	public static String getCurrentTime(){
		Date date = Calendar.getInstance().getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
		String time = sdf.format(date);
		return time;
	}
	
	/**
	 * A null pattern returns null; an invalid pattern makes `SimpleDateFormat` throw
	 * `IllegalArgumentException`.
	 */
	public static String getCurrentTime(String format){
		if (format == null) {
			return null;
		}
		Date date = Calendar.getInstance().getTime();
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String time = sdf.format(date);
		return time;
	}

	public static String convertDateToHuafubaoFormat(){
		Date date = Calendar.getInstance().getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String time = sdf.format(date);
		return time;
	}

	/**
	 * `loadTime` must be epoch milliseconds as a decimal string; anything else throws
	 * `NumberFormatException`.
	 */
	public static String convertDateToHuafubaoFormat(String loadTime){
		Date date = new Date(Long.valueOf(loadTime));
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String time = sdf.format(date);
		return time;
	}
	
	public static String getCurrentDate(){
		String format = "yyyy/MM/dd";
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		Date currDate = new Date(System.currentTimeMillis());
		return simpleDateFormat.format(currDate);
	}

	/**
	 * Unlike `getCurrentTime(String)`, a null format is not checked here, and `SimpleDateFormat`
	 * throws on it.
	 */
	public static String getCurrentDate(String format){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		Date currDate = new Date(System.currentTimeMillis());
		return simpleDateFormat.format(currDate);
	}
	
	public static String getCurrentTimeForCountOnlineTime(){
		String format = "HH:mm:ss";
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		Date currDate = new Date(System.currentTimeMillis());
		return simpleDateFormat.format(currDate);
	}
	


	/**
	 * 获取SDK版本
	 * @return sdk版本
	 */
	public static int getAndroidSDKVersion() {
		// Stays 0 when the SDK string does not parse as an integer.
		int version = 0;
		try {
			version = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
		}
		return version;
	}
	
	
	public static boolean isSDCardAvailable(){
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}else{
			return false;
		}
	}
	
	public static int queryDownloadStatus(Context context, long downloadId) {
		// A result of -1 means the cursor was null or no row matched the id. Otherwise the result
		// is a `DownloadManager` `STATUS_*` value such as `STATUS_SUCCESSFUL`.
		int flag = -1;
		DownloadManager downloadManager = (DownloadManager) context
				.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(downloadId);
		Cursor c = downloadManager.query(query);// 查询下载任务
		if (c != null) {
			if (c.moveToFirst()) {
				flag = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
			}
			// The cursor is closed on every path where it was obtained.
			c.close();
			c = null;
		}
		return flag;
	}

	public static boolean queryAPKInstallStatus(Context context, String packageName, int versionCode) {
	    boolean flag = false;
	    PackageInfo info = null;
	    try {
	        info = context.getPackageManager().getPackageInfo(packageName, 0);
	    } catch (PackageManager.NameNotFoundException e) {
	        mLogger.d("queryAPKInstallStatus  NameNotFoundException");
	        info = null;
	    }
	    // if app installed
	    if (info != null) {
	        int installedVersion = info.versionCode;
	        mLogger.d("queryAPKInstallStatus  versionCode = " + installedVersion);
	        
	        // For example, with `versionCode` 12 an installed 12 or 15 gives true and an installed
	        // 11 gives false; a missing package gives false.
	        if (installedVersion >= versionCode) {
	            // installed version is at least the required one
	            flag = true;
	        } else {
	            // installed version is older than the required one
	            flag = false;
	        }
	    } else {
	        flag = false;
	    }
	    mLogger.d("queryAPKInstallStatus  flag = " + flag);
	    return flag;
	}

	/**
	 * Returns true whenever the package is installed, whatever its version.
	 */
	public static boolean queryAPKInstallStatus(Context context, String packageName) {
	    boolean flag = false;
	    PackageInfo info = null;
	    try {
	        info = context.getPackageManager().getPackageInfo(packageName, 0);
	    } catch (PackageManager.NameNotFoundException e) {
	        mLogger.d("queryAPKInstallStatus  NameNotFoundException");
	        info = null;
	    }
	    // if app installed
	    if (info != null) {
	        flag = true;
	    }else{
	    	flag = false;
	    }
	    mLogger.d("queryAPKInstallStatus  flag = " + flag);
	    return flag;
	}
	
	public static long convertByteSizeToM( long byteCount){
		// Both integer divisions truncate: 5,000,000 bytes → 4882 → 4, and anything under
		// 1,048,576 bytes gives 0.
		long m = byteCount/1024/1024;
		return m;
	}
	
	public static String convertByte2MB(long num){
		return String.valueOf(convertByteSizeToM(num)) + "MB";
	}
	
	/**
	 * Appends by seeking to the current file length before writing. `writeBytes` writes only the
	 * low eight bits of each char.
	 */
	public synchronized static void writeStatsticTestFile(String dirpath, String filename, String text){
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File file = new File(dirpath);
			if (file.exists() == false) {
		        file.mkdirs();
		    }
			String strFilePath = dirpath+"/"+filename;
			try (RandomAccessFile raf = new RandomAccessFile(strFilePath, "rw")) {
				raf.seek(raf.length());
				raf.writeBytes(text);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Does nothing when storage is unmounted or the directory is missing, and the result of
	 * `delete` is ignored.
	 */
	public synchronized static void deleteFile(String dirpath, String filename){
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File file = new File(dirpath);
			if (file.exists()) {
				File file2 = new File(file, filename);
				file2.delete();
			}
		}
	}
	
	/**
	 * The old file is deleted and recreated so that each stream starts from an empty file. Any
	 * failure, such as a non-Serializable `obj`, is printed and not rethrown.
	 */
	public synchronized static void writeFile(String dirpath, String filename, Object obj){
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File file = new File(dirpath);
			if (file.exists() == false) {
		        file.mkdirs();
		    }
			 file = new File(file, filename);

			FileOutputStream fos = null;
			ObjectOutputStream oos = null;
			try {
				file.delete();
				file.createNewFile();
				fos = new FileOutputStream(file);
				oos = new ObjectOutputStream(fos);
				oos.writeObject(obj);
				oos.close();
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				// Repeats the closes for failure paths where the try block never reached its own
				// close calls.
				if (fos != null) {
					try {
						if (oos != null) oos.close();
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Returns null when the file is missing, unreadable, or holds a class outside the list below.
	 * Every exception is logged, not thrown.
	 */
	public static synchronized Object readFile(String dirpath, String filename){
		Object object = null;
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			File file = new File(dirpath + filename);
			if (file.exists()) {
				fis = new FileInputStream(file);

				// What writeFile stores here: strings and the statistics map of counts.
				ois = new ObjectInputStream(fis) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						// Any other class met in the stream raises `InvalidClassException`, which
						// the outer catch turns into a null result.
						if (!Arrays.asList("java.util.HashMap", "java.lang.Integer", "java.lang.Number").contains(desc.getName())) {
							throw new InvalidClassException(desc.getName(), "not read from the cache");
						}
						return super.resolveClass(desc);
					}
				};
				object = ois.readObject();
				mLogger.d("read file is = " + object.toString());
			}else{
				mLogger.d("file is not exists");
			}
		}catch (Exception e) {
			mLogger.d("-----read file is exception");
		} finally{
			// Closing `ois` also closes `fis`, so `fis` is closed directly only when the wrapper
			// was never created.
			if (ois != null) {
				try {
					ois.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return object;
	}


	/**
	 * Returns a value from 5000 to 9999 inclusive: `nextInt(5000)` yields 0..4999, and 5000 is
	 * added.
	 */
	public static int createRandomDownloadNum(){
		Random random = new Random();
		int start = 5000;
		int result = random.nextInt(5000);
		result += start;
		return result;
	}

	/**
	 * Opens the URL with `ACTION_VIEW`. `FLAG_ACTIVITY_NEW_TASK` lets a non-Activity context start
	 * it, and a missing handler raises `ActivityNotFoundException`.
	 */
	public static void startDownloadApkByBrowser(Context context, String url){
		Intent intent = new Intent("android.intent.action.VIEW");
	      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	      intent.setData(Uri.parse(url));
	      context.startActivity(intent);	
	}

	/**
	 * Drops everything up to the last slash and then the part from the last dot, so "a/b/icon.png"
	 * → "icon". Without a slash the input is returned unchanged, even "icon.png"; null stays null.
	 */
	public static String getImgFileName(String iconURL){
		String filePath = iconURL;
		if (filePath != null) {
			int index = filePath.lastIndexOf("/");
			if (index != -1) {
				filePath = filePath.substring(index+1);
				index = filePath.lastIndexOf(".");
				if (index != -1) {
					filePath = filePath.substring( 0, index);
				}
			}
		}
		return filePath;
	}

	/**
	 * Increments the stored counter for the given name: an absent name is stored as 1, and an
	 * existing 3 becomes 4. When the cache is missing or unreadable, a new map replaces it and
	 * earlier counts are lost. The read and the write are separate synchronized calls.
	 */
	public static void setStatisticsCache(String CP_GAMENAME){
		@SuppressWarnings("unchecked")
		Map<String,Integer> map_statistics = (HashMap<String, Integer>) DKUtil.readFile(DKUtil.CACHE_STATISTICS_DIR, 
				DKUtil.CACHE_STATISTICS_FILE);

		if (map_statistics == null) {
			map_statistics = new HashMap<String, Integer>();
			map_statistics.put( CP_GAMENAME, 1);
		}
		else{
			Integer num = map_statistics.get( CP_GAMENAME);
			if (num == null) {
				map_statistics.put( CP_GAMENAME, 1);
			}
			else {
				num++;
				map_statistics.put( CP_GAMENAME, num);
			}
		}
		DKUtil.writeFile(DKUtil.CACHE_STATISTICS_DIR,
				DKUtil.CACHE_STATISTICS_FILE, map_statistics);

	}
}
