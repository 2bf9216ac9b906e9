/*
 * On click, closes the album list through closeWithCancel, which sets RESULT_OK and finishes it.
 */
package photo.selector;

import android.view.View;

class CancelClickListener implements View.OnClickListener 
{
	final AlbumListActivity activity;
	
	CancelClickListener(final AlbumListActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View view) 
	{
		activity.closeWithCancel();
	}
}
