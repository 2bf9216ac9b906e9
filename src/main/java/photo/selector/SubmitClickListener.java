package photo.selector;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class SubmitClickListener implements View.OnClickListener 
{// 完成按钮 监听器
	
	final PhotoPickerActivity picker;
	
	SubmitClickListener(final PhotoPickerActivity sc) 
	{
		picker = sc;
	}
	
	@Override
	public void onClick(final View v) 
	{
		final ArrayList<String> list = new ArrayList<String>();
		// Paths are collected in the order the images were selected.
		for (int i = 0; i < picker.selectedImages.size(); i++) 
		{
			list.add( ((ImageItem) picker.selectedImages.get(i)).path );
		}
		
		final Intent intent = new Intent();
		intent.putStringArrayListExtra("photoPaths", list);
		// Returns the paths under "photoPaths" with result -1.
		picker.setResult(-1, intent);
		
		// Also closes the album list, so both screens close together.
		AlbumListActivity.finishIfRunning();
		picker.finish();
	}
}
