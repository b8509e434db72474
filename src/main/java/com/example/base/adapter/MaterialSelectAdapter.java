/*
 * Shows picked pictures and one add cell in a grid, all drawn from a single cell layout whose
 * image and "+" views are switched by each item's isSelect flag. Binding loads a picture through
 * IHelper with a center-cropped ImgC. A tap reads the item at the holder's current position from
 * the base adapter and reports it to the one registered listener, split by the same flag into the
 * add and select callbacks. Without a listener, taps do nothing.
 */
package com.example.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.base.databinding.AdapterMaterialSelectBinding;
import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.ui.CRecycleAdapter;

/**
 * 图片选择: the grid of picked pictures plus one "+" cell. A MaterialSelectBean(false) item is the
 * "+" cell; a MaterialSelectBean(path, true) item shows the picture at path (a URL or a file).
 * The caller adds the "+" cell and inserts pictures where it wants them.
 */
public class MaterialSelectAdapter extends CRecycleAdapter<AdapterMaterialSelectBinding, MaterialSelectAdapter.MaterialSelectBean> {

    /**
     * Null until setOnMaterialClickListener runs; taps are dropped while it is null, and a later
     * set replaces the earlier listener.
     */
    private onMaterialClickListener mOnMaterialClickListener;

    public MaterialSelectAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected AdapterMaterialSelectBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean attachToParent) {
        // The same cell layout is used for every viewType; the picture or "+" look is chosen at
        // bind time, not by view type.
        return AdapterMaterialSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, attachToParent);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterMaterialSelectBinding> holder, int position, MaterialSelectBean item) {
        // Both views are set on every bind because a recycled holder keeps the visibility left by
        // the item it showed before.
        if (item.isSelect) {
            holder.binding.materialSelectAdd.setVisibility(View.GONE);
            holder.binding.materialSelectImage.setVisibility(View.VISIBLE);
            // fit() makes the picture fill the square cell, cropping what overflows.
            IHelper.ob().load(ImgC.New(mContext).url(item.path).fit().view(holder.binding.materialSelectImage));
        } else {
            holder.binding.materialSelectImage.setVisibility(View.GONE);
            holder.binding.materialSelectAdd.setVisibility(View.VISIBLE);
        }
        // The position is read at click time, so it stays right after items are inserted.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            // NO_POSITION means the holder has been removed or is mid-update, so the tap is
            // ignored.
            if (pos == RecyclerView.NO_POSITION || mOnMaterialClickListener == null) {
                return;
            }
            MaterialSelectBean bean = getDataItem(pos);
            // A null item is dropped rather than passed on to the listener.
            if (bean == null) {
                return;
            }
            // The branch uses the item now at pos, not the one bound earlier, so a moved cell
            // reports its present data.
            if (bean.isSelect) {
                mOnMaterialClickListener.onSelectClickListener(pos, bean);
            } else {
                mOnMaterialClickListener.onAddClickListener(pos, bean);
            }
        });
    }

    /**
     * Passing null stops taps from being reported.
     */
    public void setOnMaterialClickListener(onMaterialClickListener onMaterialClickListener) {
        mOnMaterialClickListener = onMaterialClickListener;
    }

    /**
     * 点击监听
     */
    public interface onMaterialClickListener {
        /**
         * The "+" cell was tapped.
         */
        void onAddClickListener(int position, MaterialSelectBean itemData);

        /**
         * A picture was tapped.
         */
        void onSelectClickListener(int position, MaterialSelectBean selectBean);
    }

    /**
     * Has no equals, so two beans with the same path are still different items.
     */
    public static class MaterialSelectBean {
        /**
         * "" for the "+" cell, never null.
         */
        private String path = "";
        /**
         * true for a picture, false for the "+" cell.
         */
        private boolean isSelect;

        public MaterialSelectBean(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public MaterialSelectBean(String path, boolean isSelect) {
            // A null path is stored as "", so getPath never returns null, even for a picture.
            this.path = path == null ? "" : path;
            this.isSelect = isSelect;
        }

        public String getPath() {
            return path;
        }
    }
}
