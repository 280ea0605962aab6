/*
 * A callback contract for the note detail screen that adds one success hook, shared by create and
 * edit, to BaseView.
 */
package com.valmevik.bafwapp.ui.note.view;

import com.valmevik.bafwapp.base.BaseView;

public interface NoteDetailView extends BaseView {

    /**
     * 新增编辑成功
     */
    void onEditSucc();


}
