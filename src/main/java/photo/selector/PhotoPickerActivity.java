/*
 * Shows one album's images in a grid and lets the user tick any number of them, starting with the
 * list loaded for a null folder. The grid adapter reads the images field on every call, so show
 * swaps the list, clears the ticks and refreshes the grid in one step. goBack sends the latest
 * list's count and first path to the album list. The chosen album, or a reload, comes back through
 * onNewIntent. Ticks are kept in tap order in selectedImages, which other classes in the package
 * can read.
 */
package photo.selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

/**
 * @Description 选择图片页面：显示一个相册（开始时为最近照片）的图片，点选后完成返回其路径（photoPaths）
 */
public class PhotoPickerActivity extends Activity 
{
	/** The album list shows the "latest pictures" row first. */
	static boolean showLatest = true;
	
	/**
	 * Tapped images in tap order. Membership is by object identity because ImageItem does not
	 * override equals, so an item from another load of the same path counts as a different entry.
	 */
	final ArrayList<ImageItem> selectedImages = new ArrayList<ImageItem>();
	
	/**
	 * Replaced as a whole by show rather than edited in place, so the adapter must be notified
	 * after every swap.
	 */
	private ArrayList<ImageItem> images = new ArrayList<ImageItem>();
	/**
	 * Kept separately so goBack can report the latest list even while another album is on screen.
	 */
	private ArrayList<ImageItem> latestImages;
	private TextView titleView;
	private BaseAdapter adapter;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(this, "selector_photo_picker"));
		titleView = (TextView) findViewById(ResourceUtil.getId(this, "topbar_title_tv"));
		findViewById(ResourceUtil.getId(this, "topbar_left_btn")).setOnClickListener(new BackClickListener(this));
		findViewById(ResourceUtil.getId(this, "topbar_right_btn")).setOnClickListener(new DismissClickListener(this));
		findViewById(ResourceUtil.getId(this, "photo_submit")).setOnClickListener(new SubmitClickListener(this));
		
		adapter = new BaseAdapter()
		{
			@Override
			public int getCount() 
			{
				return images.size();
			}
			
			@Override
			public Object getItem(final int position) 
			{
				return images.get(position);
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
					view = LayoutInflater.from(PhotoPickerActivity.this)
							.inflate(ResourceUtil.getLayoutId(PhotoPickerActivity.this, "selector_photo_item"), parent, false);
				}
				final ImageItem image = images.get(position);
				ImageLoader.getInstance().displayImage("file://" + image.path,
						(ImageView) view.findViewById(ResourceUtil.getId(PhotoPickerActivity.this, "photo_item_image")));
				view.findViewById(ResourceUtil.getId(PhotoPickerActivity.this, "photo_item_tick"))
						.setVisibility(selectedImages.contains(image) ? View.VISIBLE : View.GONE);
				return view;
			}
		};
		final GridView grid = (GridView) findViewById(ResourceUtil.getId(this, "photo_grid"));
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) 
			{
				final ImageItem image = images.get(position);
				// remove returns false when the image was not ticked, so one tap toggles it: an
				// image already present is unticked, otherwise it is appended.
				if (!selectedImages.remove(image)) 
				{
					selectedImages.add(image);
				}
				adapter.notifyDataSetChanged();
			}
		});
		
		latestImages = AlbumLoader.loadImages(this, null);
		show(latestImages, getString(ResourceUtil.getStringId(this, "mx_selector_latest_image")));
	}
	
	private void show(final ArrayList<ImageItem> list, final String title) 
	{
		images = list;
		// Ticks from the previous list are dropped because they point at items that are no longer
		// shown.
		selectedImages.clear();
		titleView.setText(title);
		adapter.notifyDataSetChanged();
	}
	
	/** Opens the album list; the chosen album comes back through onNewIntent. */
	void goBack() 
	{
		final Intent intent = new Intent(this, AlbumListActivity.class);
		intent.putExtra("recentlyPhotoNum", latestImages.size());
		// An empty latest list sends a null path rather than failing on get(0).
		intent.putExtra("recentlyImagePath", latestImages.isEmpty() ? null : latestImages.get(0).path);
		startActivity(intent);
	}
	
	@Override
	protected void onNewIntent(final Intent intent) 
	{
		super.onNewIntent(intent);
		// A missing code reads as 100. Any intent without code 200 therefore reloads the latest
		// images and refreshes the count that goBack reports next.
		if (intent.getIntExtra("code", 100) == 200) 
		{
			final String folderPath = intent.getStringExtra("folderPath");
			show(AlbumLoader.loadImages(this, folderPath), new File(folderPath).getName());
		} 
		else 
		{
			latestImages = AlbumLoader.loadImages(this, null);
			show(latestImages, getString(ResourceUtil.getStringId(this, "mx_selector_latest_image")));
		}
	}
}
