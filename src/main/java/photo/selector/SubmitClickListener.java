/*
 * Collects the path of each selected image in selection order. It returns them to the caller under
 * "photoPaths" with RESULT_OK, closes the album list if one is still open, and finishes the
 * picker.
 */
package photo.selector;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class SubmitClickListener implements View.OnClickListener 
{// 完成按钮 监听器
	
	final PhotoPickerActivity picker;
	
	SubmitClickListener(final PhotoPickerActivity picker) 
	{
		this.picker = picker;
	}
	
	@Override
	public void onClick(final View v) 
	{
		final ArrayList<String> paths = new ArrayList<String>();
		for (int i = 0; i < picker.selectedImages.size(); i++) 
		{
			paths.add(picker.selectedImages.get(i).path);
		}
		
		final Intent intent = new Intent();
		intent.putStringArrayListExtra("photoPaths", paths);
		// Returns the paths under "photoPaths" with RESULT_OK.
		picker.setResult(Activity.RESULT_OK, intent);
		
		AlbumListActivity.finishIfRunning();
		picker.finish();
	}
}
