/*
 * Shows licence cards in a plain RecyclerView: each card's background image follows the model's
 * enterSubject, and its text views show the model's fields. Every card view handles its own clicks
 * and passes them, through its ViewHolder's reference to this adapter, to an AdapterView-style
 * item listener. The list starts empty and is replaced as a whole by setData.
 */
package com.valmevik.bafwapp.ui.cert.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.cert.model.TLicModel;
import com.valmevik.bafwapp.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TlicRecyclerViewAdapter extends RecyclerView.Adapter<TlicRecyclerViewAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 until setData is called.
     */
    private List<TLicModel> mItems = new ArrayList<>();

    private AdapterView.OnItemClickListener mOnItemClickListener;

    public static class Data {
        public String text;
        public Data(String s) {
            this.text = s;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, since the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_innerlayout_banner_tlicitem,viewGroup, false);
        return new ViewHolder(view,this);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.setContent(mItems.get(i));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    public void setData(List<TLicModel> dataList) {
        // Keeps the caller's list itself and notifies nothing. The RecyclerView sees the new
        // contents only when it next lays out or is notified.
        mItems = dataList;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private void onItemHolderClick(ViewHolder itemHolder) {
        if(mOnItemClickListener != null) {
            // The AdapterView parent is passed as null, so listeners must not rely on it. The
            // position is the holder's current adapter position, which can be NO_POSITION while an
            // update is pending. The id stays NO_ID unless the adapter has stable ids.
            mOnItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rootView;

        private TextView tvPname;
        private TextView tvScore;
        private TextView tvCid;
        private TextView tvSoid;
        private TextView tvExamDate;
        private TextView tvSgtname;
        private TlicRecyclerViewAdapter mAdapter;

        public ViewHolder(View itemView, TlicRecyclerViewAdapter adapter) {
            super(itemView);
            // The whole card is clickable, and each click goes back to the owning adapter.
            itemView.setOnClickListener(this);
            mAdapter = adapter;
            rootView = (RelativeLayout) itemView.findViewById(R.id.rootView);
            tvPname = (TextView) itemView.findViewById(R.id.tvPname);
            tvScore = (TextView) itemView.findViewById(R.id.tvScore);
            tvCid = (TextView) itemView.findViewById(R.id.tvCid);
            tvSoid = (TextView) itemView.findViewById(R.id.tvSoid);
            tvExamDate = (TextView) itemView.findViewById(R.id.tvExamDate);
            tvSgtname = (TextView) itemView.findViewById(R.id.tvSgtname);
        }

        public void setContent(TLicModel tLicModel) {
            // Only subjects "1", "2", "4" and "5" set a background. Any other value leaves
            // whatever background the reused holder already had.
            if ("1".equals(tLicModel.getEnterSubject())) {
                rootView.setBackground(itemView.getResources().getDrawable(R.drawable.tlic1));
            } else if ("2".equals(tLicModel.getEnterSubject())) {
                rootView.setBackground(itemView.getResources().getDrawable(R.drawable.tlic2));
            } else if ("4".equals(tLicModel.getEnterSubject())) {
                rootView.setBackground(itemView.getResources().getDrawable(R.drawable.tlic4));
            } else if ("5".equals(tLicModel.getEnterSubject())) {
                rootView.setBackground(itemView.getResources().getDrawable(R.drawable.tlic5));
            }
            tvPname.setText(tLicModel.getPname());
            // getScore must return non-null, since toString is called on it directly.
            tvScore.setText(tLicModel.getScore().toString());
            tvCid.setText(tLicModel.getCid());
            tvSoid.setText(tLicModel.getSoid());
            tvExamDate.setText(DateUtils.format(tLicModel.getExamDate()));
            tvSgtname.setText(tLicModel.getSgtname());
        }

        @Override
        public void onClick(View v) {
            mAdapter.onItemHolderClick(this);
        }
    }
}
