package ltd.deepblue.eip.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.util.FileUtils;

/**
 * The PDF files found on the device, for SelectPDFActivity. A tapped file becomes the picked one
 * (selectedPosition, -1 for none) and is handed to the listener to preview.
 */
public class PdfListAdapter extends BaseAdapter {

    public interface PdfItemListener {
        void onPdfSelected(String path);
    }

    public int selectedPosition = -1;
    private final Context context;
    private final PdfItemListener listener;
    private List<String> paths;

    public PdfListAdapter(Context context, List<String> paths, PdfItemListener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public String getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_pdf_file, parent, false);
        String path = paths.get(position);
        ((TextView) row.findViewById(R.id.tv_pdf_name)).setText(new File(path).getName());
        ((TextView) row.findViewById(R.id.tv_pdf_info)).setText(
                FileUtils.formatFileSize(path) + "  " + FileUtils.getFileModifiedDate(path));
        row.setBackgroundResource(position == selectedPosition ? R.color.eip_item_gray_pressed : android.R.color.transparent);
        row.setOnClickListener(v -> {
            selectedPosition = position;
            notifyDataSetChanged();
            listener.onPdfSelected(path);
        });
        return row;
    }
}
