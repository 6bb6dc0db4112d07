package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Android-PickerView library's OptionsPickerView (com.bigkoo.pickerview, not
 * served by any registry), in the variant this app calls (Builder.setVisibility, two-argument
 * setCyclic, show(gravity), a writable isShowing). Instead of wheels, a Dialog lists the options:
 * one row per first-level option, or with linked second-level lists one row per pair
 * ("option1 — option2", or option1 alone when it has none). Without a custom layout, tapping a row
 * picks it: the select listener gets its indexes and the dialog closes. With a custom layout
 * (shown above the list and handed to the CustomListener) a tap only marks the row, and
 * returnData() reports the marked one. Display type, cycling and linkage settings have no
 * meaning for a list and are accepted unchanged.
 */
public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /** Set by show(); cleared by the caller (the dismiss listener), not by dismiss(). */
    public boolean isShowing;

    private final Builder builder;
    private final Dialog dialog;
    private final ListView listView;
    /** For each list row, its (options1, options2). */
    private final List<int[]> rows = new ArrayList<>();
    private int selected;
    private View clickView;

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private int bgColor = Color.WHITE;
        private int textSize = 18;
        private int option1;
        private int option2;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        /** Always a dialog here. */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public Builder setVisibility(int visibility) {
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        /** In sp. */
        public Builder setContentTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setLinkage(boolean linkage) {
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2) {
            return this;
        }

        /** The row marked when the picker opens. */
        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            builder.customListener.customLayout(custom);
        }
        listView = new ListView(context);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selected = position;
            clickView = view;
            if (builder.layoutRes == 0) {
                returnData();
                dismiss();
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        rows.clear();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < options1Items.size(); i++) {
            List<T> second = options2Items == null ? null : options2Items.get(i);
            if (second == null || second.isEmpty()) {
                rows.add(new int[]{i, 0});
                labels.add(String.valueOf(options1Items.get(i)));
            }
            for (int j = 0; second != null && j < second.size(); j++) {
                rows.add(new int[]{i, j});
                labels.add(options1Items.get(i) + " — " + second.get(j));
            }
        }
        selected = 0;
        for (int r = 0; r < rows.size(); r++) {
            if (rows.get(r)[0] == builder.option1 && rows.get(r)[1] == builder.option2) {
                selected = r;
            }
        }
        listView.setAdapter(new ArrayAdapter<String>(builder.context,
                android.R.layout.simple_list_item_single_choice, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(builder.textSize);
                return view;
            }
        });
        if (!rows.isEmpty()) {
            listView.setItemChecked(selected, true);
            listView.setSelection(selected);
        }
    }

    /** Reports the marked row to the select listener (all zeros when there are no options). */
    public void returnData() {
        int[] row = rows.isEmpty() ? new int[2] : rows.get(selected);
        builder.listener.onOptionsSelect(row[0], row[1], 0, clickView);
    }

    public void setKeyBackCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dialog.setOnDismissListener(d -> listener.onDismiss(this));
    }

    public void show(int gravity) {
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        dialog.show();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        isShowing = true;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
