/*
 * Shows a titled section with a grid RecyclerView of TypedMultiItem entries, drawn by
 * HomeAppBarAdapter. The column count and title alignment come from the constructor. Only that
 * constructor inflates the layout; the attribute constructors leave an empty view with an empty
 * item list.
 */
package ltd.deepblue.eip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.adapter.entity.home.TypedMultiItem;
import ltd.deepblue.eip.ui.adapter.recyclerview.HomeAppBarAdapter;

public class FunctionMoreToolView extends LinearLayout {
    /**
     * The constructor replaces this with the caller's list, so the field, the grid adapter and the
     * caller all share one list instance.
     */
    private ArrayList<TypedMultiItem> items = new ArrayList<>();

    public FunctionMoreToolView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FunctionMoreToolView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FunctionMoreToolView(Context context,ArrayList<TypedMultiItem> items, String toolName, int columns, int gravity) {
        super(context);
        this.items = items;
        initView(context,items, toolName, columns,gravity);
    }

    private void initView(Context context,ArrayList<TypedMultiItem> items, String toolName, int columns, int gravity) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_function_more_tool_view, this, true);
        TextView tvMyToolName = view.findViewById(R.id.tv_my_tool_name);
        tvMyToolName.setText(toolName);
        // gravity 0 left-aligns the title; gravity 1 centers it and clears its padding. Other
        // values keep the layout's settings.
        if (gravity == 0) {
            tvMyToolName.setGravity(Gravity.START);
        } else if (gravity == 1) {
            tvMyToolName.setGravity(Gravity.CENTER);
            tvMyToolName.setPadding(0, 0, 0, 0);
        }
        RecyclerView mToolRecyclerView = view.findViewById(R.id.rc_my_tool);
        // columns must be at least 1, since GridLayoutManager rejects a span count below 1 with
        // IllegalArgumentException.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,columns);
        mToolRecyclerView.setLayoutManager(gridLayoutManager);
        HomeAppBarAdapter homeAppBarAdapter = new HomeAppBarAdapter(items);
        mToolRecyclerView.setAdapter(homeAppBarAdapter);
    }
}
