/*
 * Quantity stepper: the two-argument constructor inflates a minus button, an amount field and a
 * plus button, and sizes them from AmountView attributes. The buttons move amount by one within
 * 1..goods_storage, while typed text is parsed in afterTextChanged and capped at goods_storage.
 * Both paths share the amount field and report to the OnAmountChangeListener. Writing the field
 * from code re-enters afterTextChanged, which returns early when the text already equals amount.
 */
package com.example.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.base.R;

/**
 *
 * 类的描述:加减器
 */
public class AmountView extends LinearLayout implements
        View.OnClickListener, TextWatcher {
    private static final String TAG = AmountView.class.getSimpleName();
    private int amount = 1;
    private int goods_storage = 1;
    private Button btnDecrease, btnIncrease;
    private EditText etAmount;

    /**监听器*/
    private OnAmountChangeListener mListener;

    public AmountView(Context context) {
        super(context);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.shop_amount_layout, this);
        etAmount = findViewById(R.id.etAmount);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // Removing before adding keeps this watcher registered only once, so each edit runs
        // afterTextChanged once.
        etAmount.removeTextChangedListener(this);//先移除
        etAmount.addTextChangedListener(this);//为TextView添加监听

        //从attrs.xml中读取自定义属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int btnWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Defaults: the buttons wrap their content and the field is 80 px wide. A text size of 0
        // means the layout's own size is kept.
        int tvWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);
        int tvTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        int btnTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        typedArray.recycle();

        //-动态设置按钮与输入框的属性
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(btnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnParams);
        btnIncrease.setLayoutParams(btnParams);
        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }
        LinearLayout.LayoutParams amountParams = new LinearLayout.LayoutParams(tvWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(amountParams);
        if (tvTextSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }

    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnDecrease) {
            // At either limit, amount stays as it is and a toast is shown; the listener below is
            // still called with the unchanged value.
            if (amount > 1) {
                amount--;
                // setText re-enters afterTextChanged, where the parsed text equals amount, so the
                // listener is notified only once, below.
                etAmount.setText("" + amount);
            } else {
                XToast.error("购买数量不可以小于1");
            }
        } else if (id == R.id.btnIncrease) {
            if (amount < goods_storage) {
                amount++;
                etAmount.setText("" + amount);
            } else {
                XToast.error("购买数量不可以大于" + goods_storage);
            }
        }


        etAmount.clearFocus();
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }

    }

    /**
     * With the one-argument constructor etAmount is null and only the field changes. Otherwise the
     * new text reaches afterTextChanged, which returns early because it equals amount.
     */
    public void setAmount(int amount) {
        this.amount = amount;
        if (etAmount != null) {
            etAmount.setText("" + amount);
        }
    }

    /**
     * 自定义控件对外公开的接口
     */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }


    //TextWatcher中的方法
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().isEmpty()) {
            return;
        }
        // Text too long for an int is taken as more than the storage.
        int currentAmount;
        try {
            currentAmount = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            etAmount.setText("" + goods_storage);
            return;
        }
        // Equal text, such as that written by onClick or setAmount, needs no update or notify.
        if (currentAmount == amount) {
            return;
        }

        // amount takes the typed value before the cap, so the setText below re-enters with a value
        // that differs. With storage 5 and typed 9, amount becomes 9 and 5 is written; the second
        // pass sets amount to 5 and notifies with 5.
        amount = currentAmount;

        if (currentAmount > goods_storage) {
            etAmount.setText("" + goods_storage);
            return;
        }

        if (mListener != null) {
            mListener.onAmountChange(this, currentAmount);
        }
    }
}
