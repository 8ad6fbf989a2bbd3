/*
 * Shows a list of strings as rows of dialog_message_cellview_item, one TextView each, and reuses
 * recycled rows through a holder stored in the view tag.
 */
package ltd.deepblue.eip.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ltd.deepblue.eip.R;

/**
 * 文本内容 adapter
 */
public class TextMessageAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> messages;

    public TextMessageAdapter(Context c, List<String> messages) {
        context = c;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        // The list is read directly with no null check, so it must be non-null from the
        // constructor on.
        return messages.size();
    }

    @Override
    public Object getItem(int arg0) {
        return messages.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    public View getView(int id, View cView, ViewGroup arg2) {
        View convertView = cView;
        MessageViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dialog_message_cellview_item, null);
            holder = new MessageViewHolder();
            holder.textView = convertView.findViewById(R.id.tv_message_cellview);
            convertView.setTag(holder);
        } else
            holder = (MessageViewHolder) convertView.getTag();
        // Concatenating with an empty string turns a null entry into the text "null" instead of
        // passing null to setText.
        String str = "" + messages.get(id);
        holder.textView.setText(str);

        return convertView;
    }

    private class MessageViewHolder {
        TextView textView;
    }
}
