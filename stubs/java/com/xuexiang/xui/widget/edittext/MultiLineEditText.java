// Stand-in for XUI (not served): a multi-line text box with a character counter below it ("n/max"); the
// text is cut at mlet_maxCount characters.
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.utils.StubAttrs;

public class MultiLineEditText extends LinearLayout {
    private final EditText mEditText;
    private final TextView mCountText;
    private final int mMaxCount;
    private final boolean mShowSurplus;

    public MultiLineEditText(Context context) {
        this(context, null);
    }

    public MultiLineEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mMaxCount = StubAttrs.integer(context, attrs, "mlet_maxCount", 240);
        mShowSurplus = StubAttrs.bool(context, attrs, "mlet_showSurplusNumber", false);
        mEditText = new EditText(context);
        mEditText.setGravity(Gravity.TOP | Gravity.START);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxCount)});
        mEditText.setHint(StubAttrs.string(context, attrs, "mlet_hintText"));
        int height = StubAttrs.dimen(context, attrs, "mlet_contentViewHeight", StubAttrs.dp(context, 140));
        mEditText.setHeight(height);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mCountText = new TextView(context);
        mCountText.setGravity(Gravity.END);
        addView(mCountText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) { updateCount(); }
        });
        String content = StubAttrs.string(context, attrs, "mlet_contentText");
        setContentText(content);
        updateCount();
    }

    private void updateCount() {
        int n = mEditText.length();
        mCountText.setText(mShowSurplus ? String.valueOf(mMaxCount - n) : n + "/" + mMaxCount);
    }

    public String getContentText() { return mEditText.getText().toString(); }

    public MultiLineEditText setContentText(String content) {
        mEditText.setText(content == null ? "" : content);
        mEditText.setSelection(mEditText.length());
        return this;
    }

    public EditText getEditText() { return mEditText; }

    public boolean isEmpty() { return mEditText.length() == 0; }
}
