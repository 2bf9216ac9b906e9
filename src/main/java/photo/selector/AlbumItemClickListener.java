package photo.selector;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class AlbumItemClickListener implements AdapterView.OnItemClickListener
{
	final AlbumListActivity activity;
	
	private final ArrayList albums;
	
	AlbumItemClickListener(final AlbumListActivity sc, final ArrayList list) 
	{
		activity = sc;
		albums = list;
	}
	
	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View v, final int index,
							final long id) 
	{
		final Intent intent = new Intent( activity, PhotoPickerActivity.class );
		// 0x20000 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing picker is brought
		// forward and not stacked again.
		intent.addFlags(0x20000);
		// Position 0 sends code 100 with no folder. Every other row sends code 200 with that
		// album's folder path.
		if (index == 0) 
		{
			intent.putExtra("code", 100);
		} 
		else 
		{
			intent.putExtra("code", 200);
			intent.putExtra("folderPath",((AlbumItem)albums.get(index)).getFolderPath());
		}
		activity.startActivity(intent);
	}
}
