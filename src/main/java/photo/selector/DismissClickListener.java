package photo.selector;

import android.app.Activity;
import android.view.View;

class DismissClickListener implements View.OnClickListener 
{
	final PhotoPickerActivity picker;
	
	DismissClickListener(final PhotoPickerActivity picker) 
	{
		this.picker = picker;
	}
	
	@Override
	public void onClick(final View v) 
	{
		// Sets RESULT_OK with no "photoPaths" extra, then closes the album list too.
		picker.setResult(Activity.RESULT_OK);
		
		AlbumListActivity.finishIfRunning();
		picker.finish();
	}
}
