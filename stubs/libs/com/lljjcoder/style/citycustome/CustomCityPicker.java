/* Stand-in for CityPickerView (not served by any registry here): only what this app calls, on Android's own Dialog and ListView. */
package com.lljjcoder.style.citycustome;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with one list per level (province, city, district) over the config's data. Picking
 * a province fills the city list, picking a city fills the district list; confirm reports the
 * highlighted entries.
 */
public class CustomCityPicker {
    private final Context context;
    private CustomConfig config = new CustomConfig();
    private OnCustomCityPickerItemClickListener listener;

    public CustomCityPicker(Context context) {
        this.context = context;
    }

    public void setCustomConfig(CustomConfig config) {
        this.config = config != null ? config : new CustomConfig();
    }

    public void setOnCustomCityPickerItemClickListener(OnCustomCityPickerItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor(config.titleBackgroundColor));
        TextView cancel = text("取消", config.cancelTextColor, config.cancelTextSize);
        TextView title = text(config.title, config.titleTextColor, config.titleTextSize);
        title.setGravity(Gravity.CENTER);
        TextView confirm = text("确定", config.confirmTextColor, config.confirmTextSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        root.addView(bar);
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor(config.lineColor));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        int levels = config.wheelType.ordinal() + 1;
        Level[] columns = new Level[levels];
        LinearLayout lists = new LinearLayout(context);
        for (int i = 0; i < levels; i++) {
            columns[i] = new Level();
            // Each level here is a plain ListView where a row is picked by tapping, unlike
            // CityPickerView, which shows scrolling wheels; visibleItemsCount only sets each
            // list's height here, at 44dp per row.
            ListView listView = new ListView(context);
            listView.setAdapter(columns[i]);
            int level = i;
            listView.setOnItemClickListener((parent, view, position, id) -> {
                columns[level].select(position);
                if (level + 1 < levels) fill(columns, level + 1);
            });
            lists.addView(listView, new LinearLayout.LayoutParams(0, dp(44) * config.visibleItemsCount, 1f));
        }
        root.addView(lists);
        columns[0].setItems(config.cityDataList);
        if (levels > 1) fill(columns, 1);

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelected(columns[0].selected(),
                        levels > 1 ? columns[1].selected() : null,
                        levels > 2 ? columns[2].selected() : null);
            }
            dialog.dismiss();
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /** Shows the children of the entry picked one level up, and so on down. */
    private static void fill(Level[] columns, int from) {
        for (int i = from; i < columns.length; i++) {
            CustomCityData parent = columns[i - 1].selected();
            columns[i].setItems(parent != null ? parent.getList() : null);
        }
    }

    private TextView text(String text, String color, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(sp);
        int pad = dp(14);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    /** Rows of one level; rows use the config's item layout when it has one. */
    private class Level extends BaseAdapter {
        private List<CustomCityData> items = new ArrayList<>();
        private int selected;

        void setItems(List<CustomCityData> items) {
            this.items = items != null ? items : new ArrayList<>();
            selected = 0;
            notifyDataSetChanged();
        }

        void select(int position) {
            selected = position;
            notifyDataSetChanged();
        }

        CustomCityData selected() {
            return selected < items.size() ? items.get(selected) : null;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                row = config.customItemLayout != 0
                        ? LayoutInflater.from(context).inflate(config.customItemLayout, parent, false)
                        : new TextView(context);
                row.setMinimumHeight(dp(44));
                if (row instanceof LinearLayout) ((LinearLayout) row).setGravity(Gravity.CENTER);
                if (row instanceof TextView) ((TextView) row).setGravity(Gravity.CENTER);
            }
            TextView name = row instanceof TextView ? (TextView) row : row.findViewById(config.customItemTextViewId);
            name.setText(items.get(position).getName());
            row.setBackgroundColor(position == selected ? Color.parseColor(config.lineColor) : Color.TRANSPARENT);
            return row;
        }
    }
}
