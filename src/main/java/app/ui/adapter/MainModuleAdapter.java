/*
 * Fills a grid or list of main-screen modules, each row showing an icon-font glyph tinted in the
 * module's color above its title. Row views are reused through a tag-held view holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrenex.mp.MainFragment;
import com.belrenex.mp.widget.IconFontTextView;
import com.xiaoyi.ciba.R;

import java.util.ArrayList;

public class MainModuleAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<MainFragment.MainModule> modules;
	public MainModuleAdapter(Context context, ArrayList<MainFragment.MainModule> modules){
		this.context=context;
		inflater = LayoutInflater.from(context);
		this.modules=modules;
	}
	@Override
	public int getCount() {
		return modules.size();
	}
	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the module.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MainModuleViewHolder holder;
		if (convertView == null) {
			holder = new MainModuleViewHolder();
			convertView = inflater.inflate(R.layout.item_main_module, null);
			holder.iconView = (IconFontTextView)convertView.findViewById(R.id.mainModuleIcon);
			holder.titleView = (TextView)convertView.findViewById(R.id.mainModuleTitle);
			convertView.setTag(holder);
		} else {
			holder = (MainModuleViewHolder)convertView.getTag();
		}
		// The module's string resource is the icon-font glyph, so setting it as text draws the
		// icon.
		holder.iconView.setText(modules.get(position).getStringRes());
		// The color resource id is resolved through the context before it is applied.
		holder.iconView.setTextColor(context.getResources().getColor(modules.get(position).getColorRes()));
		holder.titleView.setText(modules.get(position).getTitle());
		return convertView;
	}

	public class MainModuleViewHolder {
		public IconFontTextView iconView;
		public TextView titleView;
	}
}
