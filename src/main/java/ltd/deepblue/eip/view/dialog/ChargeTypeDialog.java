/*
 * Shows a bottom-anchored grid of charge types; tapping a cell reports that entry's code and name
 * from the response to the listener and then closes the dialog. The type list and the response
 * both go to ChargeTypeAdapter. The click handler reads the row index back from the cell's
 * ChargeTypeViewHolder tag, so that index must be valid for response.Data.
 */
package ltd.deepblue.eip.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import androidx.annotation.NonNull;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.requestmodel.GetPersonChargeTypesResponse;

public class ChargeTypeDialog extends Dialog {


    private GridView gridView;

    private final TypeSelectListener listener;

    private final GetPersonChargeTypesResponse response;

    private final List<String> types;

    /**
     * 费用类型选择监听器
     */
    public interface TypeSelectListener {
        void onTypeSelected(String code, String name);
    }
    public ChargeTypeDialog(@NonNull Context context, List<String> types, GetPersonChargeTypesResponse response, TypeSelectListener listener) {
        super(context, R.style.BottomDialog);
        this.response =response;
        this.types = types;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_content_type2);

        // Window params are changed after setContentView so the dialog spans the full width, takes
        // only its content's height and sits at the screen bottom.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        ((Button) findViewById(R.id.button2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel button only closes the dialog; the listener is not called.
                dismiss();
            }
        });

        gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new ChargeTypeAdapter(getContext(), types, response));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The index comes from the holder stored as the cell's tag, not from the i
                // argument; a cell whose tag is not a ChargeTypeViewHolder makes this cast fail.
                ChargeTypeViewHolder holder = (ChargeTypeViewHolder) view.getTag();
                int position = holder.position;
                // Code and name are both read from response.Data at that index, not from types;
                // for example, position 2 reports Data[2].Code and Data[2].Name.
                listener.onTypeSelected(response.Data.get(position).Code, response.Data.get(position).Name);
                dismiss();
            }
        });

    }

}
