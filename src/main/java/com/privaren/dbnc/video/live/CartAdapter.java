/*
 * Binds each product of a live stream's shop list into a row. It loads the product image, fills in
 * the title, the description rendered from HTML and the price, and sets the buy button to open the
 * product detail screen for that product's id.
 */
package com.privaren.dbnc.video.live;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.privaren.dbnc.R;
import com.privaren.dbnc.home.ShopDetailActivity;
import com.privaren.dbnc.home.bean.LiveShopListBean;

import java.util.List;

/**
 *
 * 直播的商品
 */
public class CartAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<LiveShopListBean.DataDTO.RecordsDTO, BaseViewHolder> {

    public CartAdapter(int layoutResId, List<LiveShopListBean.DataDTO.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveShopListBean.DataDTO.RecordsDTO item) {
        ImageView productImg = helper.itemView.findViewById(R.id.productImg);
        IHelper.ob().load(ImgC.New(getContext()).url(item.getPic()).fit().view(productImg));
        TextView buyTv=helper.itemView.findViewById(R.id.buyTv);
        // The listener is set again on every bind and replaces the one left by the row's previous
        // item, so a click always carries the current item's id. The id is turned into a string by
        // "" + before it is stored under the "shopId" extra.
        buyTv.setOnClickListener(v->{
            Intent intent=new Intent(getContext(), ShopDetailActivity.class);
            intent.putExtra("shopId",""+item.getId());
            getContext().startActivity(intent);
        });
        // The description is parsed as HTML in legacy mode so its tags show as styled text, and
        // the price is concatenated into a string before being set.
        helper
        .setText(R.id.titleTv,item.getName())
        .setText(R.id.describeTv, HtmlCompat.fromHtml(item.getDetailHtml(), HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setText(R.id.priceTv,""+item.getPrice())
        ;
    }
}
