/*
 * Opens the photo picker for a tapped album row. Row 0 sends code 100 alone; any other row sends
 * code 200 plus that album's folder path. The picker is brought forward if one already exists.
 */
package photo.selector;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class AlbumItemClickListener implements AdapterView.OnItemClickListener
{
	final AlbumListActivity activity;
	
	private final ArrayList albums;
	
	AlbumItemClickListener(final AlbumListActivity activity, final ArrayList albums) 
	{
		this.activity = activity;
		this.albums = albums;
	}
	
	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View v, final int index,
							final long id) 
	{
		final Intent intent = new Intent( activity, PhotoPickerActivity.class );
		// Brings an existing picker forward instead of stacking another.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// Row 0 always gets code 100 with no folder path, whichever item sits there; with the
		// latest entry present, that is the latest entry.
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
