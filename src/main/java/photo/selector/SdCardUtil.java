/*
 * Checks whether external storage is mounted for reading and writing, and shows short toast
 * messages.
 */
package photo.selector;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

/**
 * 存储卡检测。
 */
public class SdCardUtil
{
	public static boolean isAvailable()
	{
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
	
	public static void showMessage(final Context context, final String message)
	{
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
