package com.obdevex.xianriversysmanager.ui.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.DialogSelectActionBinding;

/**
 * The patrol's action sheet: take a photo or video, report a problem, scan the sign-in code, stop.
 * A tap closes it and hands the tapped view to the listener.
 */
public class SelectDialog extends Dialog {
    private ItemClickListener clickListener;

    public interface ItemClickListener {
        void onItemClicked(View view);
    }

    public SelectDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        DialogSelectActionBinding binding = DialogSelectActionBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        View.OnClickListener listener = view -> {
            dismiss();
            clickListener.onItemClicked(view);
        };
        binding.tvTakePhoto.setOnClickListener(listener);
        binding.tvProblemSubmit.setOnClickListener(listener);
        binding.tvScanSign.setOnClickListener(listener);
        binding.tvStopChecking.setOnClickListener(listener);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
