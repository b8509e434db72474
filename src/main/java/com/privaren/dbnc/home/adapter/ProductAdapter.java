/*
 * Lists products, each with a title and a nested flow-layout list of classify chips. Only one chip
 * per product can be selected at a time. When a chip is tapped, FlowAdapter marks it as the only
 * selection, redraws its chips and reports the position and chip to its callback. ProductAdapter
 * forwards that report to the callback set through its own setCarCallback.
 */
package com.privaren.dbnc.home.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.AdapterFlowBinding;
import com.privaren.dbnc.databinding.AdapterProductBinding;
import com.privaren.dbnc.home.bean.Product;
import com.privaren.dbnc.home.view.FlowLayoutManager;
import com.privaren.dbnc.home.view.SpaceItemDecoration;

import java.util.List;

public class ProductAdapter extends CRecycleAdapter<AdapterProductBinding, Product> {

    /**
     * Read when a chip is tapped, not when the row is bound, so a callback set after binding still
     * receives events.
     */
    private FlowAdapter.FlowCallback carCallback;


    public ProductAdapter(Context mContext) {
        super(mContext);
    }

    public ProductAdapter(Context mContext, List<Product> mDataLists) {
        super(mContext, mDataLists);
    }

    @Override
    protected AdapterProductBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean isHoder) {
        return AdapterProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, isHoder);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterProductBinding> holder, int position, Product item) {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        holder.binding.productTitleItem.setText(item.getTitle());
        // The item view's tag marks that the 10 dp spacing decoration has already been added.
        // Recycled holders keep that tag, which stops the gaps from stacking.
        if (holder.itemView.getTag() == null) {
            holder.binding.productDesItem.addItemDecoration(new SpaceItemDecoration(dp2px( 10)));
            holder.itemView.setTag("item");
        }
        // A new flow layout manager and chip adapter are set on every bind, so the chips always
        // match the current product's classifies.
        holder.binding.productDesItem.setLayoutManager(flowLayoutManager);
        FlowAdapter flowAdapter = new FlowAdapter(mContext, item.getClassifies());
        flowAdapter.setCarCallback((position1, cla) -> {
            if (carCallback != null) {
                carCallback.notifyItem(position1, cla);
            }
        });
        holder.binding.productDesItem.setAdapter(flowAdapter);
    }

    /**
     * Converts dp to pixels with the platform's density rule and truncates. For example, 10 dp at
     * density 3 gives 30 pixels.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    public void setCarCallback(FlowAdapter.FlowCallback carCallback) {
        this.carCallback = carCallback;
    }


    public static class FlowAdapter extends CRecycleAdapter<AdapterFlowBinding, Product.Classify> {

        private FlowCallback carCallback;

        public FlowAdapter(Context mContext, List<Product.Classify> mDataLists) {
            super(mContext, mDataLists);
        }

        @Override
        protected AdapterFlowBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean isHoder) {
            return AdapterFlowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, isHoder);
        }

        @Override
        protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterFlowBinding> holder, int position, Product.Classify item) {
            if (item.isSelect()) {
                holder.binding.flowTextItem.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_red_box));
            } else {
                holder.binding.flowTextItem.setBackground(mContext.getResources().getDrawable(R.drawable.circular_grey_box));
            }
            holder.binding.flowTextItem.setText(item.getTitle());
            holder.itemView.setOnClickListener(v -> {
                // Clears every other chip before selecting this one, so exactly one chip in the
                // list stays selected. Chips are compared by reference.
                for (int i = 0; i < mDataLists.size(); i++) {
                    if (item != mDataLists.get(i)) {
                        mDataLists.get(i).setSelect(false);
                    }
                }
                item.setSelect(true);
                if (carCallback != null) {
                    // Reports the position captured when this chip was bound.
                    carCallback.notifyItem(position, item);
                }
                // A full refresh is needed because the chip that was previously selected also has
                // to redraw its unselected background.
                notifyDataSetChanged();
            });
        }

        public void setCarCallback(FlowCallback carCallback) {
            this.carCallback = carCallback;
        }


        public interface FlowCallback {
            void notifyItem(int position, Product.Classify cla);
        }

    }

}
