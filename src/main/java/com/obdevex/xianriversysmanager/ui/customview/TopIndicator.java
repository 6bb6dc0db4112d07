/*
 * Builds a tab strip of eight labelled tabs in a horizontal row, with an orange bar one eighth of
 * the screen wide beneath it. Tapping a tab only reports its index to the OnTopIndicatorListener.
 * The tabs change only when the caller passes an index to setTabsDisplay, which checks the
 * matching tab, shows its image and slides the bar under it. mUnderLineFromX keeps the bar's last
 * offset so that each slide starts where the previous one ended.
 */
package com.obdevex.xianriversysmanager.ui.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdevex.xianriversysmanager.R;

import java.util.ArrayList;
import java.util.List;

public class TopIndicator extends LinearLayout {

	/**
	 * init fills these lists in tab order, so index i in each list refers to the same tab.
	 */
	private List<CheckedTextView> mCheckedList;
	private List<ImageView> mCheckedimageList;
	private List<View> mViewList;

	private OnTopIndicatorListener mTabListener;

	private CharSequence[] mLabels;

	private View mUnderLine;
	private int mUnderLineWidth = 0;

	private int mUnderLineFromX = 0;
	private int mScreenWidth;

	public TopIndicator(Context context) {
		super(context);
		init(context);
	}

	public TopIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@SuppressLint("NewApi")
	public TopIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public void setOnTopIndicatorListener(OnTopIndicatorListener l) {
		mTabListener = l;
	}

	public void setViewPager(ViewPager l) {
	}

	/**
	 * Tabs are matched by the tag that init sets to each tab's position. An index outside 0 to 7
	 * unchecks every tab, but the bar still moves to that many widths.
	 */
	public void setTabsDisplay(Context context, int checkedIndex) {
		int len = mCheckedList.size();
		for (int i = 0; i < len; i++) {
			CheckedTextView checkedText = mCheckedList.get(i);
			int curIndex = (Integer) checkedText.getTag();
			if (curIndex == checkedIndex) {
				checkedText.setChecked(true);
				mCheckedimageList.get(i).setVisibility(View.VISIBLE);
			} else {
				checkedText.setChecked(false);
				mCheckedimageList.get(i).setVisibility(View.GONE);
			}
		}
		doUnderLineAnimation(checkedIndex);
	}

	private void doUnderLineAnimation(int toIndex) {
		// With a 1080-pixel screen the bar is 135 wide, so going from tab 0 to tab 3 slides the
		// bar from 0 to 405, and 405 is stored as the start of the next slide.
		TranslateAnimation animation = new TranslateAnimation(mUnderLineFromX,
				mUnderLineWidth * toIndex, 0f, 0f);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		// The animation never moves the bar's layout position, so fill-after is what keeps it
		// drawn at the end offset.
		animation.setFillAfter(true);
		animation.setDuration(150);
		mUnderLine.startAnimation(animation);
		mUnderLineFromX = toIndex * mUnderLineWidth;
	}

	private void init(Context context) {
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(Color.parseColor("#ffffff"));
		mCheckedList = new ArrayList<CheckedTextView>();
		mCheckedimageList = new ArrayList<ImageView>();
		mViewList = new ArrayList<View>();
		mLabels = new CharSequence[]{"地下水","地表水","水位","流量","气象","土壤","占用企业","排口"};

		mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;

		// This is integer division, so any remainder pixels stay uncovered to the right of the
		// last slot.
		mUnderLineWidth = mScreenWidth / mLabels.length;
		mUnderLine = new View(context);
		mUnderLine.setBackgroundColor(Color.parseColor("#FE6700"));
		LayoutParams underLineP = new LayoutParams(mUnderLineWidth, 4);// 下划线
		LinearLayout tabLayout = new LinearLayout(context);

		LayoutParams pT = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		tabLayout.setOrientation(HORIZONTAL);// 水平分布

		LayoutInflater inflater = LayoutInflater.from(context);
		LinearLayout.LayoutParams itemsP = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// All items share this one params object, and weight 1 splits the row's spare width evenly
		// among them.
		itemsP.weight = 1;
		itemsP.gravity = Gravity.CENTER;
		for (int i = 0, len = mLabels.length; i < len; i++) {
			final int index = i;
			View item = inflater.inflate(R.layout.top_indicator_item, null);
			CheckedTextView checkedText = (CheckedTextView) item.findViewById(R.id.item_name);
			ImageView iv_under = (ImageView) item.findViewById(R.id.iv_under);

			checkedText.setText(mLabels[i]);
			mCheckedimageList.add(iv_under);
			tabLayout.addView(item, itemsP);
			checkedText.setTag(i);
			mCheckedList.add(checkedText);
			mViewList.add(item);
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mTabListener != null) {
						mTabListener.onIndicatorSelected(index);
					}
				}
			});

			// Default is the first one
			if (i == 0) {
				checkedText.setChecked(true);
				iv_under.setVisibility(View.VISIBLE);
			} else {
				checkedText.setChecked(false);
				iv_under.setVisibility(View.GONE);
			}
		}
		addView(tabLayout, pT);
		// The bar is added after the tab row so it sits beneath it, starting at x 0 under the
		// default first tab.
		addView(mUnderLine, underLineP);

	}

	public interface OnTopIndicatorListener {
		void onIndicatorSelected(int index);
	}
}
