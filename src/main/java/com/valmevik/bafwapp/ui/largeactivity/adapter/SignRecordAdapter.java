/*
 * Binds SignRecordModel rows. It decorates the name and post with role and group labels, toggles a
 * borrow marker, and shows the sign-in time and a signed or unsigned icon.
 */
package com.valmevik.bafwapp.ui.largeactivity.adapter;

import android.view.View;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.largeactivity.model.SignRecordModel;
import com.valmevik.bafwapp.utils.DateUtils;
import com.valmevik.bafwapp.utils.StringHideUtil;

import java.util.Date;

public class SignRecordAdapter extends SmartRecyclerAdapter<SignRecordModel> {
    public SignRecordAdapter(){
        super(R.layout.adapter_signrecord_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, SignRecordModel model, int position) {
        String pname=model.getPname();
        String cid=model.getCid();
        String postname=model.getPostname();
        // A manager gets the （责任组长） suffix on the name and keeps the post unchanged. Everyone else
        // gets the group name appended to the post, for example post 安全检查员 with group 1组 becomes
        // 安全检查员（1组）. On-site leaders also get （现场组长） on the name.
        if("1".equals(model.getIsManager())){
            pname=pname+"（责任组长）";
        }else{
            if("1".equals(model.getIsGleader())){
                pname=pname+"（现场组长）";
                postname=postname+"（"+model.getGroupname()+"）";//安全检查员 （1组）
            }else{
                postname=postname+"（"+model.getGroupname()+"）";//安全检查员 （1组）
            }
        }
        holder.text(R.id.tvPname,pname);
        if("1".equals(model.getIsborrow())){
            // GONE rather than INVISIBLE, so the row reserves no space for the marker.
            holder.visible(R.id.ivBorrow,View.VISIBLE);
        }else{
            holder.visible(R.id.ivBorrow,View.GONE);
        }
        holder.text(R.id.tvCid,StringHideUtil.getEncryptCode(cid,6,4));
        holder.text(R.id.tvPost,postname);
        Date signtime=model.getSigntime();
        // A null signtime shows 未签到 (not signed in); otherwise only hours and minutes appear.
        holder.text(R.id.tvSigntime,signtime==null?"未签到":DateUtils.format(signtime,"HH:mm"));
        // The icon follows the issign flag alone and is not derived from signtime.
        if("1".equals(model.getIssign())){
            holder.image(R.id.ivSign,R.drawable.icon_signed);
        }else{
            holder.image(R.id.ivSign,R.drawable.icon_unsigned);
        }
    }
}
