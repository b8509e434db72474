/*
 * Shows chat messages in two layouts, chosen by each message's item type. Every row, whatever its
 * layout, loads the same avatar from the static PersonalFragment.headImgUrl and shows the message
 * text.
 */
package com.privaren.dbnc.personal.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.makeramen.roundedimageview.RoundedImageView;
import com.privaren.dbnc.R;
import com.privaren.dbnc.personal.PersonalFragment;
import com.privaren.dbnc.personal.bean.MessageResp;

import java.util.List;

public class ChatAdapter extends BaseMultiItemQuickAdapter<MessageResp, BaseViewHolder> {
    public ChatAdapter(List<MessageResp> data) {
        super(data);
        // Item type 1 uses the right-aligned layout and type 2 the other one. Both layouts must
        // contain the ivAvatar and tvContent ids that convert looks up.
        addItemType(1, R.layout.rv_chat_right_item);
        addItemType(2, R.layout.rv_chat_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageResp item) {
        RoundedImageView roundedImageView = baseViewHolder.itemView.findViewById(R.id.ivAvatar);
        // The head-portrait image is used both while loading and on failure, so a missing URL
        // still shows a default avatar.
        IHelper.ob().load(ImgC.New(getContext()).placeholder(R.mipmap.head_portrait).error(R.mipmap.head_portrait).url(PersonalFragment.headImgUrl).view(roundedImageView));
        baseViewHolder.setText(R.id.tvContent, item.getMessage());
    }
}
