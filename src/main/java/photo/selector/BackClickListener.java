/*
 * On click, calls goBack on the picker it was built with.
 */
package photo.selector;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
	final PhotoPickerActivity picker;
	
	BackClickListener(final PhotoPickerActivity picker) 
	{
		this.picker = picker;
	}
	
	@Override
	public void onClick(final View v) 
	{
		picker.goBack();
	}
}
