// Stand-in for XUI (not served): a search bar (back button, text field, clear button) shown over the title
// bar by showSearch(); the keyboard's search action submits the query, back closes it.
package com.xuexiang.xui.widget.searchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.xuexiang.xui.utils.StubAttrs;

public class MaterialSearchView extends LinearLayout {
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private final EditText mSearchText;
    private OnQueryTextListener mQueryListener;
    private SearchViewListener mSearchViewListener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        setMinimumHeight(StubAttrs.dp(context, 52));
        Button back = new Button(context);
        back.setText("\u2190");
        back.setOnClickListener(v -> closeSearch());
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mSearchText = new EditText(context);
        mSearchText.setSingleLine();
        mSearchText.setHint("搜索");
        mSearchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchText.setOnEditorActionListener((v, actionId, event) -> {
            submitQuery();
            return true;
        });
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mQueryListener != null) mQueryListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addView(mSearchText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button clear = new Button(context);
        clear.setText("\u00d7");
        clear.setOnClickListener(v -> mSearchText.setText(""));
        addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    private void submitQuery() {
        String query = mSearchText.getText().toString();
        if (mQueryListener == null || !mQueryListener.onQueryTextSubmit(query)) {
            closeSearch();
            mSearchText.setText("");
        }
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) { mQueryListener = listener; }

    public void setOnSearchViewListener(SearchViewListener listener) { mSearchViewListener = listener; }

    /** Kept for callers; there is no voice input here. */
    public void setVoiceSearch(boolean voiceSearch) {
    }

    /** Kept for callers; there are no suggestions to click here. */
    public void setSubmitOnClick(boolean submit) {
    }

    public void setHint(CharSequence hint) { mSearchText.setHint(hint); }

    /** Puts the query into the field and, if submit, submits it as the search action does. */
    public void setQuery(CharSequence query, boolean submit) {
        mSearchText.setText(query);
        if (submit) submitQuery();
    }

    public boolean isSearchOpen() { return getVisibility() == VISIBLE; }

    public void showSearch() {
        if (isSearchOpen()) return;
        setVisibility(VISIBLE);
        mSearchText.requestFocus();
        if (mSearchViewListener != null) mSearchViewListener.onSearchViewShown();
    }

    public void closeSearch() {
        if (!isSearchOpen()) return;
        mSearchText.clearFocus();
        setVisibility(GONE);
        if (mSearchViewListener != null) mSearchViewListener.onSearchViewClosed();
    }
}
