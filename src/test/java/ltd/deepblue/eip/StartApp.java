package ltd.deepblue.eip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import ltd.deepblue.eip.invoice.config.ApiConfig;
import ltd.deepblue.eip.ui.activity.WelcomeActivity;
import stubs.server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app under Robolectric from its Application and launcher activity, with
 * the backend stand-in on loopback, and writes what the screen shows to target/start/ (screen.png and screen.txt, then main.png and main.txt).
 * Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiConfig.getInstance().setBaseUrl(BackendServer.start());
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        snapshot("screen");
        // agreeing to the consent leads on to the main screen
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            consent.findViewById(R.id.btnComfirm).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            for (int i = 0; i < 30; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            snapshot("main");
        }
    }

    /** Writes what the top screen (and a dialog over it) shows to target/start/NAME.png and NAME.txt. */
    private static void snapshot(String name) throws Exception {
        Activity top = App.getInstance().getTopActivity();
        File out = new File("target/start");
        out.mkdirs();
        View root = top.getWindow().getDecorView().getRootView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int width = 1080, height = 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(root, canvas, width, height);
        StringBuilder texts = new StringBuilder("screen: " + top.getClass().getName() + "\n");
        collect(root, texts);
        if (dialog != null && dialog.isShowing()) {
            canvas.drawColor(0x80000000);
            View dialogRoot = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate(0, height / 3f);
            draw(dialogRoot, canvas, width, height / 2);
            canvas.restore();
            texts.append("dialog:\n");
            collect(dialogRoot, texts);
        }
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter writer = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
            writer.print(texts);
        }
        System.out.print(texts);
    }

    private static void draw(View view, Canvas canvas, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        view.draw(canvas);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
