/*
 * A callback contract that NotelistPresenter drives. One hook delivers a loaded page of notes, and
 * one each reports a successful delete, mark or unmark. Waiting, loading and error display come
 * from BaseView.
 */
package com.valmevik.bafwapp.ui.note.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.note.model.NoteModel;

public interface NotelistView extends BaseView {

    /**
     * 获取备注列表
     */
    void onGetNoteListSucc(PagedataModel<NoteModel> dataResponse);

    /**
     * 删除备注成功
     */
    void onDeleteNoteSucc();

    /**
     * 标记备注成功
     */
    void onMarkNoteSucc();

    /**
     * 取消标记成功
     */
    void onCancelMarkNoteSucc();

}
