/*
 * Hosts the note list screen by placing a NotelistFragment in the layout's fragment container. It
 * needs no presenter, so createPresenter returns null.
 */
package com.valmevik.bafwapp.ui.note.activity;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.note.fragment.NotelistFragment;

public class NotesActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_clue;
    }

    @Override
    protected void initView() {
        // The tag lookup means a fragment the manager has already restored, for example after the
        // activity is recreated, is not added a second time.
        if (getSupportFragmentManager().findFragmentByTag("notelistFrag") == null) {
            getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container,new NotelistFragment(),"notelistFrag")
                .commit();
        }
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
