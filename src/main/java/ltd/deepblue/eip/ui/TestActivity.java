/*
 * Demo screen for trying elevation and Z on views: one seek bar sets elevation and the other sets
 * Z or translation Z on several views, with each value shown in a text field. The frame layout
 * gets a rounded-rectangle outline and the icon an oval outline so their shadows take those
 * shapes. Calls that need API 21 sit behind Lollipop checks, while the first included view uses
 * ViewCompat for elevation so that call can run at any level.
 */
package ltd.deepblue.eip.ui;

import base.util.log.Logger;

import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import ltd.deepblue.eip.R;

public class TestActivity extends AppCompatActivity {
    View includedView;
    View includedView2;
    FrameLayout frameLayout;
    ImageView iconView;
    SeekBar elevationSeekBar;
    SeekBar zSeekBar;
    TextView elevationValueText;
    TextView zValueText;


    /**
     * Corner radius is 30 pixels, not dp, and the rectangle uses the view's current width and
     * height.
     */
    ViewOutlineProvider roundOutline = new ViewOutlineProvider() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30f);
        }
    };

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 4 dp at density
     * 2.75 gives 11.0 + 0.5 = 11.5, truncated to 11.
     */
    public int dpToPx(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);

        includedView = findViewById(R.id.include);

        includedView2 = findViewById(R.id.include2);

        elevationSeekBar = findViewById(R.id.seekBar);
        zSeekBar = findViewById(R.id.seekBar2);
        elevationValueText = findViewById(R.id.text1);
        zValueText = findViewById(R.id.text2);


        iconView = findViewById(R.id.Icon);
        frameLayout = findViewById(R.id.frame_layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            frameLayout.setOutlineProvider(roundOutline);
        }


        // Stays null below Lollipop, but then it is never set on the icon, because the assignment
        // below has the same guard.
        ViewOutlineProvider ovalOutline = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ovalOutline = new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        outline.setOval(0, 0, view.getWidth(), view.getHeight());
                    }
                }
            };
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            iconView.setOutlineProvider(ovalOutline);
        }


        elevationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.i("====Elevation", progress + "");
                Logger.verbose("====Elevation", progress + "");
                // Progress goes in unchanged as pixels, so seek bar position 10 gives 10 px of
                // elevation.
                ViewCompat.setElevation(includedView, progress);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    includedView2.setElevation(progress);
                    iconView.setElevation(progress);
                    frameLayout.setElevation(progress);
                }
                elevationValueText.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        zSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.i("====setZ", progress + "");
                Logger.verbose("====setZ", progress + "");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // setZ stores Z minus the current elevation as translation Z, so this view
                    // ends at exactly the seek bar value, while the other two add it on top of
                    // their elevation.
                    includedView.setZ(progress);
                    includedView2.setTranslationZ(progress);
                    iconView.setTranslationZ(progress);
                }
                zValueText.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


}
