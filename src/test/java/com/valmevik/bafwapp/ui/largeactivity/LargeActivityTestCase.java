package com.valmevik.bafwapp.ui.largeactivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valmevik.bafwapp.AppTestCase;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.largeactivity.activity.LargeActivityActivity;
import com.valmevik.bafwapp.widget.qrcode.CustomCaptureActivity;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xui.widget.spinner.DropDownMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers of the large-activity tests: the module opened from its tile's intent after a login, the screen on
 * top, list rows, drop-down choices, dialogs read by their texts and QR codes put before the camera stand-in.
 */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public abstract class LargeActivityTestCase extends AppTestCase {
    /** Users of the seed: a guard who is the manager of a post of A001, a guard, and a 41 user. */
    static final String GUARD_MANAGER = "310101199001011234", GUARD = "310104199203152345", OFFICER = "310107198001015678";

    protected FragmentActivity activity;
    protected ActivityController<LargeActivityActivity> controller;

    /** Logs in and opens the module as the home tile 临保活动 does, with the user's type. */
    protected void open(String idcard, String usertype) {
        login(idcard, "123456");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LargeActivityActivity.class)
                .putExtra("usertype", usertype);
        controller = Robolectric.buildActivity(LargeActivityActivity.class, intent).setup();
        activity = controller.get();
        waitUntil(() -> rows() > 0 || top().getView() != null && texts(top().getView()).contains("暂无数据"));
    }

    /** The fragment shown on top. */
    protected Fragment top() {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (!all.get(i).isHidden() && all.get(i).getView() != null) return all.get(i);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T top(Class<T> type) {
        Fragment f = top();
        if (!type.isInstance(f)) throw new AssertionError("expected " + type.getSimpleName() + " on top, got " + f);
        return (T) f;
    }

    /** Waits until the screen of this type is on top and loaded. */
    protected <T extends Fragment> T await(Class<T> type) {
        waitUntil(() -> type.isInstance(top()));
        awaitLoaded();
        return top(type);
    }

    protected <T extends View> T view(int id) {
        return top().getView().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected RecyclerView list() {
        return laidOut(view(R.id.recyclerView), 4000);
    }

    protected int rows() {
        Fragment f = top();
        if (f == null || f.getView() == null) return 0;
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        return rv == null || rv.getAdapter() == null || !rv.isShown() ? 0 : rv.getAdapter().getItemCount();
    }

    /** The texts of every row shown, one row a line. */
    protected String rowTexts() {
        RecyclerView rv = list();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) sb.append(texts(rv.getChildAt(i)).trim().replace('\n', ' ')).append('\n');
        return sb.toString();
    }

    protected void tapRow(int position) {
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The choices of a tab of the drop-down menu. */
    protected ListView choices(int ddmId, int tab) {
        return all(view(ddmId), ListView.class).get(tab);
    }

    /** Opens the tab of the drop-down menu and picks the choice; waits for the reloaded list. */
    protected void choose(int ddmId, int tab, int position) {
        DropDownMenu ddm = view(ddmId);
        ((ViewGroup) ddm.getChildAt(0)).getChildAt(tab).performClick();
        ListView choices = choices(ddmId, tab);
        assertTrue("choices of tab " + tab, choices.isShown());
        choices.performItemClick(choices.getAdapter().getView(position, null, choices), position, position);
        awaitLoaded();
    }

    /** Sends a keyword from the screen's search box. */
    protected void search(String keyword) {
        ((MaterialSearchView) view(R.id.search_view)).setQuery(keyword, true);
        awaitLoaded();
    }

    /** Waits until no loading dialog is showing. */
    protected void awaitLoaded() {
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && !(d instanceof MaterialDialog)) return false;
            return true;
        });
    }

    /** Waits for a showing MaterialDialog with this text, and returns it. */
    protected MaterialDialog awaitDialog(String text) {
        MaterialDialog[] found = new MaterialDialog[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof MaterialDialog && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                    found[0] = (MaterialDialog) d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected void press(MaterialDialog dialog, DialogAction which) {
        dialog.getActionButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The camera before a QR code: a picture of it where the capture stand-in looks, the capture run, its result back. */
    protected void scan(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                java.util.Collections.singletonMap(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap bmp = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) bmp.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        File pic = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "qr" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pic.setLastModified(System.currentTimeMillis() + (++qrSeq) * 1000L);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        ShadowActivity capture = shadowOf(Robolectric.buildActivity(CustomCaptureActivity.class, request).setup().get());
        shadowOf(activity).receiveResult(request, capture.getResultCode(), capture.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int qrSeq;

    protected JsonObject last(String table) {
        List<JsonObject> rows = server.table(table);
        return rows.get(rows.size() - 1);
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static <T extends View> List<T> all(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), type));
        }
        return out;
    }
}
