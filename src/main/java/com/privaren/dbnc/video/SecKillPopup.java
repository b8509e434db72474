/*
 * Popup attached to a bullet chat item that shows the item's product image, name and price and
 * lets the user open the product detail. The button first checks login through
 * BaseConfig.LOGIN_STATUS, which SplashActivity sets from the saved token. A user who is not
 * logged in is sent to the login screen and the popup stays open. A logged-in user gets the popup
 * dismissed and ShopDetailActivity opened.
 */
package com.privaren.dbnc.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.base.BaseConfig;
import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.lxj.xpopup.core.AttachPopupView;
import com.privaren.dbnc.R;
import com.privaren.dbnc.home.ShopDetailActivity;
import com.privaren.dbnc.video.bean.BulletChatBean;

public class SecKillPopup extends AttachPopupView {

    private BulletChatBean item;
    private Context mContext;

    public SecKillPopup(@NonNull Context context, BulletChatBean item) {
        super(context);
        this.item = item;
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView image = findViewById(R.id.popup_shop_sec_kill_image);
        IHelper.ob().load(ImgC.New(mContext).url(item.getUrl()).fit().view(image));
        TextView title = findViewById(R.id.popup_shop_sec_kill_title);
        TextView price = findViewById(R.id.popup_shop_sec_kill_price);
        title.setText(item.getProductName());
        // The price is the currency sign followed by whatever getPrice returns, with no number
        // formatting.
        price.setText("￥" + item.getPrice());
        View secKillBtn = findViewById(R.id.popup_shop_sec_kill_btn);
        secKillBtn.setOnClickListener(view -> {
            if (isLoginCode(mContext)) {
                dismiss();
                Intent intent = new Intent(getContext(), ShopDetailActivity.class);
                // The id is passed as a String extra under "shopId", built by string
                // concatenation.
                intent.putExtra("shopId", item.getId() + "");
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Returns true when logged in. Otherwise it starts the activity named by the class-name
     * string, so no compile-time reference is needed, and returns false.
     */
    public boolean isLoginCode(Context mContext) {
        if (!BaseConfig.LOGIN_STATUS) {
            Intent intent = new Intent();
            intent.setClassName(mContext, "com.privaren.dbnc.ui.LoginActivity");
            mContext.startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_shop_seckill;
    }
}
