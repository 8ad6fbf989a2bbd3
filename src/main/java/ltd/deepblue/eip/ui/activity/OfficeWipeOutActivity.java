/*
 * Shows a fixed grid of seven office app entries, each with an icon and a label, through
 * WipeOutGridAdapter. onCreate sets the layout, then looks up the views and fills the grid, and
 * only then attaches listeners, since those need the views already found. Back closes the screen,
 * and send only shows a short "not yet open" tip.
 */
package ltd.deepblue.eip.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.response.GridItemModel;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;
import ltd.deepblue.eip.ui.adapter.WipeOutGridAdapter;
import ltd.deepblue.eip.view.CustomGridView;

public class OfficeWipeOutActivity extends BasicAnimActivity {

    private ImageButton backButton;
    private CustomGridView gridView;
    private WipeOutGridAdapter adapter;
    private Button sendButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_wipe_out);
        initViews();
        bindListeners();
    }

    private void initViews(){
        backButton = (ImageButton)findViewById(R.id.btn_back);
        sendButton = (Button)findViewById(R.id.btn_send);
        gridView = (CustomGridView) findViewById(R.id.grid_view);

        // List order decides the order of the grid cells; every entry pairs a drawable with its
        // display label.
        List<GridItemModel> itemModelList = new ArrayList<>();
        GridItemModel modelDingDing = new GridItemModel(R.drawable.ic_dingding,"钉钉");
        GridItemModel modelEcm = new GridItemModel(R.drawable.ic_ecm,"ECM");
        GridItemModel modelCloudHome = new GridItemModel(R.drawable.ic_cloud_home,"云之家");
        GridItemModel modelworkCircle = new GridItemModel(R.drawable.ic_office_rec,"工作圈");
        GridItemModel modelWipeOut = new GridItemModel(R.drawable.ic_easy_wipe_out,"简单报销");
        GridItemModel modelFanWei = new GridItemModel(R.drawable.ic_fanwei,"泛微");
        GridItemModel modelTuceng = new GridItemModel(R.drawable.ic_tuceng,"分享逍客");

        itemModelList.add(modelDingDing);
        itemModelList.add(modelEcm);
        itemModelList.add(modelCloudHome);
        itemModelList.add(modelworkCircle);
        itemModelList.add(modelWipeOut);
        itemModelList.add(modelFanWei);
        itemModelList.add(modelTuceng);

        // The adapter gets the whole list once; nothing here changes it afterwards.
        adapter = new WipeOutGridAdapter(this,itemModelList);
        gridView.setAdapter(adapter);
    }

    private void bindListeners(){
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Send does no work and only shows the "not yet open" tip as a short toast.
                Toast.makeText(OfficeWipeOutActivity.this,R.string.eip_tips_unopen,Toast.LENGTH_SHORT).show();
            }
        });

    }
}
