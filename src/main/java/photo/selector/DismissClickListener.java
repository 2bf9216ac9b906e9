package photo.selector;

import android.view.View;

class DismissClickListener implements View.OnClickListener 
{
	final PhotoPickerActivity picker;
	
	DismissClickListener(final PhotoPickerActivity sc) 
	{
		picker = sc;
	}
	
	@Override
	public void onClick(final View v) 
	{
		// Sets result -1 with no "photoPaths" extra, then closes the album list too.
		picker.setResult(-1);
		
		AlbumListActivity.finishIfRunning();
		picker.finish();
	}
}
