/*
 * List adapter over an untyped list of AlbumItem rows. Positions index the list directly and
 * double as item ids. getView inflates the row layout only when no recycled view is passed in,
 * looks up the layout and view ids by name through ResourceUtil on every call, and fills in the
 * name, count and cover.
 */
package photo.selector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 相册列表的行：封面、名称和图片数。
 */
public class AlbumAdapter extends BaseAdapter
{
	private final Context context;
	/**
	 * Raw list; getView casts each element to AlbumItem, so any other type fails with
	 * ClassCastException.
	 */
	private final ArrayList albums;
	
	public AlbumAdapter(final Context context, final ArrayList albums)
	{
		this.context = context;
		this.albums = albums;
	}
	
	@Override
	public int getCount()
	{
		// The list is stored, not copied; after changing it, call notifyDataSetChanged.
		return albums.size();
	}
	
	@Override
	public Object getItem(final int position)
	{
		return albums.get(position);
	}
	
	@Override
	public long getItemId(final int position)
	{
		return position;
	}
	
	@Override
	public View getView(final int position, View view, final ViewGroup parent)
	{
		if (view == null)
		{
			view = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "selector_album_item"), parent, false);
		}
		final AlbumItem album = (AlbumItem) albums.get(position);
		((TextView) view.findViewById(ResourceUtil.getId(context, "album_name"))).setText(album.name);
		((TextView) view.findViewById(ResourceUtil.getId(context, "album_count"))).setText(album.count + "张");
		final ImageView cover = (ImageView) view.findViewById(ResourceUtil.getId(context, "album_cover"));
		if (album.imagePath != null)
		{
			ImageLoader.getInstance().displayImage("file://" + album.imagePath, cover);
		}
		return view;
	}
}
