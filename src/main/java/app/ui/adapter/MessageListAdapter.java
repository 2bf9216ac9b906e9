/*
 * Shows a list of messages, choosing an icon by title prefix and splitting each message's content
 * into a date part and an operator name. The content must contain the operator marker 操作员 and,
 * before it, the date marker 日期; getView cuts the text at those markers and formats the creation
 * time as relative time.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.core.DateUtils;

import com.belrenex.mp.bean.GetMessageListResponse;
import com.belrenex.mp.widget.IconFontTextView;
import com.xiaoyi.ciba.R;

import java.util.ArrayList;

public class MessageListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<GetMessageListResponse.Message> messages;
	public MessageListAdapter(Context context, ArrayList<GetMessageListResponse.Message> messages){
		this.context=context;
		inflater = LayoutInflater.from(context);
		this.messages=messages;
	}
	@Override
	public int getCount() {
		return messages.size();
	}
	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder;
		if (convertView == null) {
			holder = new MessageViewHolder();
			convertView = inflater.inflate(R.layout.item_message, null);
			holder.iconView = (IconFontTextView) convertView.findViewById(R.id.messageIcon);
			holder.titleText = (TextView) convertView.findViewById(R.id.messageTitle);
			holder.descriptionText = (TextView) convertView.findViewById(R.id.messageDescription);
			holder.dateText = (TextView) convertView.findViewById(R.id.messageDate);
			holder.staffNameText = (TextView) convertView.findViewById(R.id.staffname);

			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		final GetMessageListResponse.Message message = messages.get(position);
		// A null entry keeps whatever a recycled view showed before.
		if (message != null) {
			// Titles starting with 消费 get the consume icon and color; every other title, including
			// those starting with 充值, gets the recharge icon and color.
			if (message.getTitle().startsWith("消费")) {
				holder.iconView.setText(R.string.consume);
				holder.iconView.setTextColor(context.getResources().getColor(R.color.consume));
			} else if (message.getTitle().startsWith("充值")) {
				holder.iconView.setText(R.string.recharge);
				holder.iconView.setTextColor(context.getResources().getColor(R.color.recharge));
			} else {
				holder.iconView.setText(R.string.recharge);
				holder.iconView.setTextColor(context.getResources().getColor(R.color.recharge));
			}
			holder.titleText.setText(messages.get(position).getTitle());
			String content=messages.get(position).getContent();
			// contentArray[0] is the text before the operator marker and contentArray[1] the text
			// after it; with no marker, reading contentArray[1] throws
			// ArrayIndexOutOfBoundsException.
			String []contentArray=content.split("操作员");
			String []contentArray2=contentArray[0].split("日期");
			// Keeps the text from the date marker on and adds the marker back, since split removes
			// it.
			String contentStr="日期"+contentArray2[1];
			holder.descriptionText.setText(formatContent(contentStr));
			holder.dateText.setText(DateUtils.getTimeAgoFromString(messages.get(position).getCreate_time()));
			// substring(1) drops the first character after the operator marker, so the text must
			// have at least one character there.
			holder.staffNameText.setText(contentArray[1].substring(1));
		}
		return convertView;
	}

	private String formatContent(String content) {
		if(!content.endsWith("")) {
			// Splits on newlines and, with more than two lines, keeps only the first and third.
			String[] contentArray = content.split("[\\n]");
			if (contentArray.length > 2) {
				content = contentArray[0] + contentArray[2];
			}
		}
		return content;
	}

	class MessageViewHolder{
		public IconFontTextView iconView;
		public TextView titleText;
		public TextView descriptionText;
		public TextView dateText;
		public TextView staffNameText;
	}
}
