// Stand-in for XUI (not served): a dialog with an icon and title, a message, an optional custom view (from a
// layout, optionally scrollable) and positive/negative buttons whose callbacks get the dialog and the button;
// the buttons close the dialog unless autoDismiss(false).
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.xuexiang.xui.utils.StubAttrs;

import java.util.EnumMap;
import java.util.Map;

public class MaterialDialog extends Dialog {
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private final Builder mBuilder;
    private final Map<DialogAction, Button> mButtons = new EnumMap<>(DialogAction.class);

    protected MaterialDialog(Builder b) {
        super(b.context);
        mBuilder = b;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(b.cancelable);
        Context c = b.context;
        int pad = StubAttrs.dp(c, 20);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setMinimumWidth(StubAttrs.dp(c, 280));
        if (b.title != null || b.iconRes != 0) {
            LinearLayout titleRow = new LinearLayout(c);
            titleRow.setGravity(Gravity.CENTER_VERTICAL);
            if (b.iconRes != 0) {
                ImageView icon = new ImageView(c);
                icon.setImageResource(b.iconRes);
                int size = StubAttrs.dp(c, 28);
                LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(size, size);
                ilp.rightMargin = StubAttrs.dp(c, 10);
                titleRow.addView(icon, ilp);
            }
            TextView title = new TextView(c);
            title.setText(b.title);
            title.setTextSize(18);
            title.setTextColor(0xFF222222);
            titleRow.addView(title);
            root.addView(titleRow);
        }
        if (b.content != null) {
            TextView content = new TextView(c);
            content.setText(b.content);
            content.setTextSize(15);
            content.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(content);
        }
        if (b.customView != null) {
            View v = b.customView;
            if (b.wrapInScroll) {
                ScrollView scroll = new ScrollView(c);
                scroll.addView(v);
                v = scroll;
            }
            root.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        addButton(buttons, DialogAction.NEGATIVE, b.negativeText, b.onNegative);
        addButton(buttons, DialogAction.POSITIVE, b.positiveText, b.onPositive);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    private void addButton(LinearLayout row, DialogAction which, CharSequence text, SingleButtonCallback cb) {
        if (text == null) return;
        Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setTextColor(StubAttrs.themeColor(getContext(), "colorAccent", 0xFF299EE3));
        button.setOnClickListener(v -> {
            if (cb != null) cb.onClick(this, which);
            if (mBuilder.autoDismiss) dismiss();
        });
        mButtons.put(which, button);
        row.addView(button);
    }

    public Button getActionButton(DialogAction which) { return mButtons.get(which); }

    public static class Builder {
        protected final Context context;
        int iconRes;
        CharSequence title, content, positiveText, negativeText;
        SingleButtonCallback onPositive, onNegative;
        View customView;
        boolean wrapInScroll, autoDismiss = true, cancelable = true;

        public Builder(Context context) { this.context = context; }

        public Builder iconRes(int iconRes) { this.iconRes = iconRes; return this; }
        public Builder title(int titleRes) { return title(context.getText(titleRes)); }
        public Builder title(CharSequence title) { this.title = title; return this; }
        public Builder content(int contentRes) { return content(context.getText(contentRes)); }
        public Builder content(CharSequence content) { this.content = content; return this; }
        public Builder positiveText(int res) { return positiveText(context.getText(res)); }
        public Builder positiveText(CharSequence text) { this.positiveText = text; return this; }
        public Builder negativeText(int res) { return negativeText(context.getText(res)); }
        public Builder negativeText(CharSequence text) { this.negativeText = text; return this; }
        public Builder onPositive(SingleButtonCallback callback) { this.onPositive = callback; return this; }
        public Builder onNegative(SingleButtonCallback callback) { this.onNegative = callback; return this; }
        public Builder autoDismiss(boolean autoDismiss) { this.autoDismiss = autoDismiss; return this; }
        public Builder cancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            customView = LayoutInflater.from(context).inflate(layoutRes, null);
            wrapInScroll = wrapInScrollView;
            return this;
        }

        public MaterialDialog build() { return new MaterialDialog(this); }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
