/*
 * Shows the album list. It checks the SD card, then builds the rows: an optional "latest images"
 * entry taken from intent extras, followed by the loaded albums. Row taps go to
 * AlbumItemClickListener, and both title-bar buttons and the back key go to closeWithCancel. A
 * static reference to the live instance lets other screens close it through finishIfRunning. That
 * reference is set in onCreate and cleared in onDestroy.
 */
package photo.selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * @Description 相册列表页面
 */
public class AlbumListActivity extends Activity 
{
	/**
	 * Holds the most recently created instance and is null once it is destroyed, so
	 * finishIfRunning then does nothing.
	 */
	private static AlbumListActivity instance = null;
	
	public static void finishIfRunning() 
	{
		if (instance != null) 
		{
			instance.finish();
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(final Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(this, "selector_photo_album"));
		
		// Set before the SD card check, so even an instance that finishes at once stays reachable
		// until onDestroy clears it.
		instance = this;
		
		if ( !SdCardUtil.isAvailable() )      // 检测内存卡
		{
			// 没找到内存卡
			SdCardUtil.showMessage(this, "SDCard Invisible");
			finish();
			return;
		}
		
		final Intent intent = getIntent();
		
		// 初始化标题栏
		((TextView)findViewById(ResourceUtil.getId(this, "topbar_title_tv")))
				.setText(ResourceUtil.getStringId(this, "mx_selector_select_album"));
		final Button backButton = (Button) findViewById(ResourceUtil.getId(this, "topbar_left_btn"));
		final Button cancelButton = (Button) findViewById(ResourceUtil.getId(this, "topbar_right_btn"));
		cancelButton.setText(ResourceUtil.getStringId(this, "mx_selector_main_cancel"));
		cancelButton.setVisibility(View.VISIBLE);
		
		final ListView listView = (ListView) findViewById(ResourceUtil.getId(this, "select_img_listView"));
		final ArrayList albumItems = new ArrayList();
		// Added first so it lands at index 0, where the click listener sends code 100. Its count
		// defaults to 0 when the extra is missing.
		if (PhotoPickerActivity.showLatest) 
		{
			albumItems.add(new AlbumItem(
					getResources().getString(ResourceUtil.getStringId(this, "mx_selector_latest_image")), intent
							.getIntExtra("recentlyPhotoNum", 0), intent
							.getStringExtra("recentlyImagePath")));
		}
		
		final ArrayList<AlbumItem> albums = AlbumLoader.loadAlbums(this);
		// loadAlbums may return null; the list then holds only the optional latest entry.
		if (albums != null) 
		{
			albumItems.addAll(albums);
		}
		listView.setAdapter(new AlbumAdapter(this, albumItems));
		
		listView.setOnItemClickListener(new AlbumItemClickListener(this, albumItems));
		
		backButton.setOnClickListener(new CancelClickListener(this));
		cancelButton.setOnClickListener(new CloseClickListener(this));
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		instance = null;
	}
	
	final void closeWithCancel() 
	{
		// Despite the name, it reports RESULT_OK with no data.
		setResult(RESULT_OK);
		finish();
	}
	
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) 
	{
		boolean handled;
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			// 返回
			closeWithCancel();
			handled = true;
		} 
		else 
		{
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
	
	@Override
	protected void onNewIntent(final Intent intent) 
	{
		super.onNewIntent(intent);
		overridePendingTransition(
			ResourceUtil.getAnimId(this, "selector_in_from_left"), 
			ResourceUtil.getAnimId(this, "selector_out_from_right")
		);
	}
}
