// Stand-in for XUI (not served): a dialog with an icon and title, a message, an optional custom view (from a
// layout, optionally scrollable), an optional list of items and up to three buttons whose callbacks get the
// dialog and the button; buttons close the dialog unless autoDismiss(false).
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.xuexiang.xui.utils.StubAttrs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class MaterialDialog extends Dialog {
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    private final Builder mBuilder;
    private final Map<DialogAction, Button> mButtons = new EnumMap<>(DialogAction.class);
    private View mCustomView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        mBuilder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);
        Context c = builder.context;
        int pad = StubAttrs.dp(c, 20);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setMinimumWidth(StubAttrs.dp(c, 280));

        if (builder.title != null || builder.iconRes != 0) {
            LinearLayout titleRow = new LinearLayout(c);
            titleRow.setGravity(Gravity.CENTER_VERTICAL);
            if (builder.iconRes != 0) {
                ImageView icon = new ImageView(c);
                icon.setImageResource(builder.iconRes);
                int size = StubAttrs.dp(c, 28);
                LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(size, size);
                ilp.rightMargin = StubAttrs.dp(c, 10);
                titleRow.addView(icon, ilp);
            }
            TextView title = new TextView(c);
            title.setText(builder.title);
            title.setTextSize(18);
            title.setTextColor(0xFF222222);
            titleRow.addView(title);
            root.addView(titleRow);
        }
        if (builder.content != null) {
            TextView content = new TextView(c);
            content.setText(builder.content);
            content.setTextSize(15);
            content.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(content);
        }
        if (builder.customView != null) {
            mCustomView = builder.customView;
            View v = mCustomView;
            if (builder.wrapInScroll) {
                ScrollView scroll = new ScrollView(c);
                scroll.addView(mCustomView);
                v = scroll;
            }
            root.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (builder.items != null) {
            ListView list = new ListView(c);
            list.setAdapter(new ArrayAdapter<>(c, android.R.layout.simple_list_item_1, builder.items));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mBuilder.listCallback != null) {
                        mBuilder.listCallback.onSelection(MaterialDialog.this, view, position, mBuilder.items.get(position));
                    }
                    if (mBuilder.autoDismiss) dismiss();
                }
            });
            root.addView(list);
        }
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        addButton(buttons, DialogAction.NEUTRAL, builder.neutralText);
        View space = new View(c);
        buttons.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        addButton(buttons, DialogAction.NEGATIVE, builder.negativeText);
        addButton(buttons, DialogAction.POSITIVE, builder.positiveText);
        root.addView(buttons);
        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    private void addButton(LinearLayout row, final DialogAction which, CharSequence text) {
        if (text == null) return;
        Button b = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        b.setText(text);
        b.setTextColor(StubAttrs.themeColor(getContext(), "colorAccent", 0xFF299EE3));
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleButtonCallback cb = which == DialogAction.POSITIVE ? mBuilder.onPositive
                        : which == DialogAction.NEGATIVE ? mBuilder.onNegative : mBuilder.onNeutral;
                if (cb != null) cb.onClick(MaterialDialog.this, which);
                if (mBuilder.autoDismiss) dismiss();
            }
        });
        mButtons.put(which, b);
        row.addView(b);
    }

    public Button getActionButton(DialogAction which) {
        return mButtons.get(which);
    }

    public View getCustomView() {
        return mCustomView;
    }

    public Builder getBuilder() {
        return mBuilder;
    }

    public static class Builder {
        protected final Context context;
        int iconRes;
        CharSequence title, content, positiveText, negativeText, neutralText;
        SingleButtonCallback onPositive, onNegative, onNeutral;
        View customView;
        boolean wrapInScroll;
        boolean autoDismiss = true;
        boolean cancelable = true;
        List<CharSequence> items;
        ListCallback listCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder iconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int res) {
            return positiveText(context.getText(res));
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(int res) {
            return negativeText(context.getText(res));
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder neutralText(CharSequence text) {
            this.neutralText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder onNeutral(SingleButtonCallback callback) {
            this.onNeutral = callback;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            return customView(LayoutInflater.from(context).inflate(layoutRes, null), wrapInScrollView);
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScroll = wrapInScrollView;
            return this;
        }

        public Builder items(Collection<? extends CharSequence> items) {
            this.items = new ArrayList<CharSequence>(items);
            return this;
        }

        public Builder items(CharSequence... items) {
            return items(Arrays.asList(items));
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
