/*
 * Reads picture paths from the system media store, newest first by date added. loadImages returns
 * every path, or only those whose parent folder equals folderPath; loadAlbums groups the full list
 * by parent folder and turns each group into an AlbumItem. Both return an empty list when the
 * query gives no cursor.
 */
package photo.selector;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 从系统媒体库读取图片（最新的在前）和按目录分组的相册。
 */
public class AlbumLoader
{
	/** Paths of the device's pictures, the latest first; with folderPath only that folder's. */
	public static ArrayList<ImageItem> loadImages(final Context context, final String folderPath)
	{
		final ArrayList<ImageItem> images = new ArrayList<ImageItem>();
		// Only the DATA column, the file path, is requested, so index 0 below is that path.
		final Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor == null)
		{
			return images;
		}
		while (cursor.moveToNext())
		{
			final String path = cursor.getString(0);
			// The match is exact string equality with the parent path, which has no trailing
			// slash, so a folderPath ending in a slash matches nothing.
			if (folderPath == null || folderPath.equals(new File(path).getParent()))
			{
				images.add(new ImageItem(path));
			}
		}
		cursor.close();
		return images;
	}
	
	/** One album per folder, in the order of each folder's latest picture, its cover that picture. */
	public static ArrayList<AlbumItem> loadAlbums(final Context context)
	{
		// A LinkedHashMap keeps folders in the order they first appear in the newest-first list,
		// so get(0) of each group is its newest picture.
		final Map<String, ArrayList<ImageItem>> folders = new LinkedHashMap<String, ArrayList<ImageItem>>();
		for (final ImageItem image : loadImages(context, null))
		{
			final String folder = new File(image.path).getParent();
			if (!folders.containsKey(folder))
			{
				folders.put(folder, new ArrayList<ImageItem>());
			}
			folders.get(folder).add(image);
		}
		final ArrayList<AlbumItem> albums = new ArrayList<AlbumItem>();
		for (final Map.Entry<String, ArrayList<ImageItem>> folder : folders.entrySet())
		{
			// A group is created only when an image goes into it, so every group has a first
			// element; /x/DCIM/Camera gives the album name Camera.
			albums.add(new AlbumItem(new File(folder.getKey()).getName(), folder.getValue().size(),
					folder.getValue().get(0).path));
		}
		return albums;
	}
}
