/*
 * Does the same as the back button: a click calls closeWithCancel, setting RESULT_OK and finishing
 * the album list.
 */
package photo.selector;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
	final AlbumListActivity activity;
	
	CloseClickListener(final AlbumListActivity activity) 
	{
		this.activity = activity;
	}
	@Override
	public void onClick(final View v) 
	{
		activity.closeWithCancel();
	}
}
