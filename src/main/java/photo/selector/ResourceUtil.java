/*
 * Resolves layout, id, string and anim resources by name at run time, in the running app's
 * package.
 */
package photo.selector;

import android.content.Context;

/**
 * 按名称查找资源 id。
 */
public class ResourceUtil
{
	private static int find(final Context context, final String name, final String type)
	{
		// getIdentifier returns 0 when no resource of that name and type exists, so callers get 0
		// rather than an exception.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
	
	public static int getLayoutId(final Context context, final String name)
	{
		return find(context, name, "layout");
	}
	
	public static int getId(final Context context, final String name)
	{
		return find(context, name, "id");
	}
	
	public static int getStringId(final Context context, final String name)
	{
		return find(context, name, "string");
	}
	
	public static int getAnimId(final Context context, final String name)
	{
		return find(context, name, "anim");
	}
}
