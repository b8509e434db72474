// Stand-in for the CityPicker library (not served by the registry): a dialog with three single-choice
// columns (province, city, district) filled from com/lljjcoder/cities.json, preselecting the config's
// names, with cancel/confirm buttons that report to the OnCityItemClickListener.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    private Context context;
    private List<ProvinceBean> provinces;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
        try (InputStream in = CityPickerView.class.getResourceAsStream("/com/lljjcoder/cities.json")) {
            if (in == null) throw new IllegalStateException("city data missing");
            provinces = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<List<ProvinceBean>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException("city data unreadable", e);
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each call builds a new Dialog from the current config. The library shows its picker in a
     * popup window with scrolling wheels; here each column is a list, and a row is checked by
     * tapping it.
     */
    public void showCityPicker() {
        if (context == null) throw new IllegalStateException("call init first");
        float density = context.getResources().getDisplayMetrics().density;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor(config.titleBackgroundColor));
        Button cancel = button(config.cancelText, config.cancelTextColor, config.cancelTextSize);
        TextView title = new TextView(context);
        title.setText(config.title);
        title.setTextSize(config.titleTextSize);
        title.setTextColor(Color.parseColor(config.titleTextColor));
        title.setGravity(Gravity.CENTER);
        Button confirm = button(config.confirmText, config.confirmTextColor, config.confirmTextSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(context);
        ListView provinceList = column(columns), cityList = column(columns), districtList = column(columns);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(Math.max(1, config.visibleItemsCount) * 48 * density)));

        int p = Math.max(0, indexOf(provinces, config.province));
        int c = Math.max(0, indexOf(provinces.get(p).getCities(), config.city));
        int d = Math.max(0, indexOf(provinces.get(p).getCities().get(c).getDistricts(), config.district));
        fill(provinceList, provinces, p);
        fill(cityList, provinces.get(p).getCities(), c);
        fill(districtList, provinces.get(p).getCities().get(c).getDistricts(), d);
        provinceList.setOnItemClickListener((parent, view, position, id) -> {
            List<CityBean> cities = provinces.get(position).getCities();
            fill(cityList, cities, 0);
            fill(districtList, cities.get(0).getDistricts(), 0);
        });
        cityList.setOnItemClickListener((parent, view, position, id) -> {
            CityBean city = provinces.get(provinceList.getCheckedItemPosition()).getCities().get(position);
            fill(districtList, city.getDistricts(), 0);
        });

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onCancel();
        });
        dialog.setOnCancelListener(di -> { // back key or a tap outside
            if (listener != null) listener.onCancel();
        });
        confirm.setOnClickListener(v -> {
            ProvinceBean province = provinces.get(provinceList.getCheckedItemPosition());
            CityBean city = province.getCities().get(cityList.getCheckedItemPosition());
            DistrictBean district = city.getDistricts().get(districtList.getCheckedItemPosition());
            dialog.dismiss();
            if (listener != null) listener.onSelected(province, city, district);
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!config.showBackground) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.show();
    }

    private Button button(String text, String color, int size) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(Color.parseColor(color));
        button.setTextSize(size);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private ListView column(LinearLayout columns) {
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setDivider(new ColorDrawable(Color.parseColor(config.lineColor)));
        list.setDividerHeight(config.lineHeight);
        columns.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return list;
    }

    /** Shows the names of items in list and checks the one at checked. */
    private void fill(ListView list, List<?> items, int checked) {
        List<String> names = new ArrayList<>();
        for (Object item : items) names.add(nameOf(item));
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        list.setItemChecked(checked, true);
        list.setSelection(checked);
    }

    private static int indexOf(List<?> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            if (nameOf(items.get(i)).equals(name)) return i;
        }
        return -1;
    }

    private static String nameOf(Object item) {
        if (item instanceof ProvinceBean) return ((ProvinceBean) item).getName();
        if (item instanceof CityBean) return ((CityBean) item).getName();
        return ((DistrictBean) item).getName();
    }
}
