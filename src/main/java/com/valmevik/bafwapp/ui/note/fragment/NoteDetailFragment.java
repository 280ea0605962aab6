/*
 * Edits a single note's title and content, for both new notes and existing ones. newInstance
 * stores the NoteModel before the view is built, and initView fills the fields from it. A text
 * watcher compares the fields with the model on each edit, and adds the cancel and confirm actions
 * to the title bar only while the two differ. Confirm validates the fields, then asks the
 * presenter to add the note when its id is 0 and to edit it otherwise. Cancel puts the model's
 * text back into the fields.
 */
package com.valmevik.bafwapp.ui.note.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.note.model.NoteModel;
import com.valmevik.bafwapp.ui.note.presenter.NoteDetailPresenter;
import com.valmevik.bafwapp.ui.note.view.NoteDetailView;
import com.valmevik.bafwapp.utils.DateUtils;
import com.valmevik.bafwapp.utils.PixelTool;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

public class NoteDetailFragment extends BaseFragment<NoteDetailPresenter> implements NoteDetailView {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.etTitle)
    MaterialEditText etTitle;
    @BindView(R.id.metContent)
    MultiLineEditText metContent;
    @BindView(R.id.tvDate)
    TextView tvDate;

    /**
     * Set through newInstance before the view is built. initView, the watcher and both actions
     * read it with no null check, and its title and content are the saved baseline that the fields
     * are compared with.
     */
    private NoteModel model = null;
    /**
     * Records whether cancel and confirm are in the title bar, so that each keystroke adds or
     * removes them at most once.
     */
    private boolean addConfirmBtn = false;
    /**
     * Turned on after the first pre-draw pass, so the editor's height is adjusted only once.
     */
    private  boolean setContentHeight = false;

    TitleBar.ImageAction confirmBtn = new TitleBar.ImageAction(R.drawable.selector_btn_confirm) {
        @Override
        public void performAction(View view) {
            if(validate()){
                Integer id = model.getId();
                String title = etTitle.getText().toString();
                String content = metContent.getContentText();
                // An id of 0 marks a note that is not on the server yet, as NotelistFragment's add
                // action builds it; only the edit request carries the id.
                if(id == 0){
                    Map<String, Object> param = new HashMap<>(1);
                    param.put("title", title);
                    param.put("content", content);
                    presenter.addNote(param);
                }else {
                    Map<String, Object> param = new HashMap<>(1);
                    param.put("id", id);
                    param.put("title", title);
                    param.put("content", content);
                    presenter.editNote(param);
                }
            }
        }
    };

    TitleBar.ImageAction cancelBtn = new TitleBar.ImageAction(R.drawable.selector_btn_cancel) {
        @Override
        public void performAction(View view) {
            // Setting the text fires the watcher, which now finds no change and removes both
            // actions.
            etTitle.setText(model.getTitle());
            etTitle.clearFocus();
            metContent.setContentText(model.getContent());
            metContent.clearFocus();
        }

        @Override
        public int rightPadding() {
            // Converts 10 dp to pixels for the current screen density.
            return PixelTool.dpToPx(getContext(), 10);
        }
    };

    /**
     * One instance watches both the title and the content editor, so a change in either re-runs
     * the same comparison.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // onTextChanged runs after the text has changed, so isChange reads the new value.
            if(isChange()){
                addAction();
            }else {
                removeAction();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note_detail;
    }

    @Override
    protected NoteDetailPresenter createPresenter() {
        return new NoteDetailPresenter(this);
    }

    @Override
    protected void addListener() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        etTitle.addTextChangedListener(textWatcher);
        // The watcher is attached to the inner EditText, because content edits happen there.
        metContent.getEditText().addTextChangedListener(textWatcher);
    }

    public static NoteDetailFragment newInstance(NoteModel model){
        NoteDetailFragment f = new NoteDetailFragment();
        f.setModel(model);
        return f;
    }

    @Override
    protected void initView() {
        etTitle.setText(model.getTitle());
        metContent.setContentText(model.getContent());
        tvDate.setText(DateUtils.format(model.getCreatetime()));
        //调整metContent中的editText高度留出标题
        ViewTreeObserver vto = metContent.getViewTreeObserver();
        // Pre-draw fires before every frame; the flag limits the resize to the first one, and
        // returning true lets each draw go ahead. Example: a 600 px container at density 2 loses
        // 60 px (30 dp), leaving the editor 540 px.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if(!setContentHeight){
                    int contentHeight = metContent.getHeight();
                    metContent.getEditText().setHeight(metContent.getHeight() - PixelTool.dpToPx(getContext(), 30));
                    setContentHeight = true;
                }
                return true;
            }
        });
    }

    private void removeAction(){
        if(addConfirmBtn){
            mTitleBar.removeAction(cancelBtn);
            mTitleBar.removeAction(confirmBtn);
            addConfirmBtn = false;
        }
    }

    private void addAction(){
        if(!addConfirmBtn){
            mTitleBar.addAction(cancelBtn);
            mTitleBar.addAction(confirmBtn);
            addConfirmBtn = true;
        }
    }

    public NoteModel getModel() {
        return model;
    }

    public void setModel(NoteModel model) {
        this.model = model;
    }

    private boolean validate(){
        // Relies on the validators set on the title field; a false result stops the save before
        // any request is made.
        if(!etTitle.validate()){
            return false;
        }
        // Empty content shows a tip dialog instead of saving.
        if(metContent.isEmpty()){
            new MaterialDialog.Builder(getContext())
                    .iconRes(R.drawable.icon_tip)
                    .title(R.string.tip_infos)
                    .content(R.string.note_content_confirm_dialog)
                    .positiveText(R.string.lab_submit)
                    .show();
            return false;
        }
        return true;
    }

    /**
     * Returns true as soon as either field differs from the model by equals, so a trailing space
     * counts as a change. The model's title and content must be non-null, which is why new notes
     * start with empty strings.
     */
    private boolean isChange(){
        String title = etTitle.getText().toString();
        if(!model.getTitle().equals(title))
            return true;
        String content = metContent.getContentText();
        if(!model.getContent().equals(content))
            return true;
        return false;
    }

    /**
     * Once a save is reported, the saved text becomes the model's, so cancel and the change check
     * compare with it; both actions are hidden and focus dropped. addNote answers no id, so a new
     * note goes back to the list, which reloads it, rather than being added again by a second save.
     */
    @Override
    public void onEditSucc() {
        model.setTitle(etTitle.getText().toString());
        model.setContent(metContent.getContentText());
        removeAction();
        etTitle.clearFocus();
        metContent.clearFocus();
        if (model.getId() == 0) {
            getFragmentManager().popBackStack();
        }
    }
}
