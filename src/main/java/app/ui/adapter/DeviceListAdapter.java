/*
 * Lists device names in a ListView, one row per string, with the row views reused through a
 * tag-held view holder. The caller owns the list and must call notifyDataSetChanged after changing
 * it.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xiaoyi.ciba.R;

import java.util.List;

public class DeviceListAdapter extends BaseAdapter {

    private List<String> devices;

    private LayoutInflater inflater;

    public DeviceListAdapter(List<String> devices, Context context) {
        this.devices = devices;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Delegates to the caller's list, so changes to it show after the next refresh.
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceViewHolder holder;
        // A recycled view already carries its holder in its tag, so the layout is inflated and
        // looked up only once per row view.
        if (convertView == null) {
            holder = new DeviceViewHolder();
            convertView = inflater.inflate(R.layout.item_device, null);
            holder.deviceNameText = (TextView) convertView.findViewById(R.id.devicenName);
            holder.deviceStatusText = (TextView) convertView.findViewById(R.id.deviceStatus);

            convertView.setTag(holder);
        } else {
            holder = (DeviceViewHolder) convertView.getTag();
        }

        holder.deviceNameText.setText(devices.get(position));
        if(devices.get(position)=="没有匹配的设备") holder.deviceStatusText.setText("");

        return convertView;
    }

    /**
     * Caches the two text views of a row so getView skips findViewById on recycled views.
     */
    private final class DeviceViewHolder {
        public TextView deviceNameText;
        public TextView deviceStatusText;
    }
}
