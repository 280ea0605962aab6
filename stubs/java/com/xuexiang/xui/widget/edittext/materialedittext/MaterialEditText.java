// Stand-in for XUI (not served): an EditText whose validate() checks the rules its layout attributes set
// (met_allowEmpty/met_errorEmpty, met_minCharacters/met_maxCharacters, met_regexp/met_errorMessage) and shows
// the failed rule's message as the field's error. met_floatingLabelText serves as the hint.
package com.xuexiang.xui.widget.edittext.materialedittext;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.xuexiang.xui.utils.StubAttrs;

public class MaterialEditText extends AppCompatEditText {
    private boolean mAllowEmpty = true;
    private String mErrorEmpty;
    private String mRegexp;
    private String mErrorMessage;
    private int mMinCharacters;
    private int mMaxCharacters;
    private boolean mValidateOnFocusLost;

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context c, AttributeSet attrs) {
        mAllowEmpty = StubAttrs.bool(c, attrs, "met_allowEmpty", true);
        mErrorEmpty = StubAttrs.string(c, attrs, "met_errorEmpty");
        mRegexp = StubAttrs.string(c, attrs, "met_regexp");
        mErrorMessage = StubAttrs.string(c, attrs, "met_errorMessage");
        mMinCharacters = StubAttrs.integer(c, attrs, "met_minCharacters", 0);
        mMaxCharacters = StubAttrs.integer(c, attrs, "met_maxCharacters", 0);
        mValidateOnFocusLost = StubAttrs.bool(c, attrs, "met_validateOnFocusLost", false);
        String label = StubAttrs.string(c, attrs, "met_floatingLabelText");
        if (label != null && getHint() == null) setHint(label);
    }

    /** Checks the field against its rules; on failure shows the message as the error and returns false. */
    public boolean validate() {
        String text = getText() == null ? "" : getText().toString();
        String error = null;
        if (text.isEmpty() && !mAllowEmpty) {
            error = mErrorEmpty != null ? mErrorEmpty : "输入不能为空";
        } else if (mMinCharacters > 0 && text.length() < mMinCharacters) {
            error = "至少输入" + mMinCharacters + "个字符";
        } else if (mMaxCharacters > 0 && text.length() > mMaxCharacters) {
            error = "最多输入" + mMaxCharacters + "个字符";
        } else if (mRegexp != null && !text.matches(mRegexp)) {
            error = mErrorMessage != null ? mErrorMessage : "输入格式不正确";
        }
        setError(error);
        return error == null;
    }

    /** Empties the field and its error. */
    public void clear() {
        setText("");
        setError(null);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!focused && mValidateOnFocusLost) validate();
    }
}
