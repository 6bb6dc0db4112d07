/*
 * Builds a contact list screen: it requests the address list from the server, flattens the nested
 * JSON reply into AddreBean rows, derives each row's initial letter and regroups the rows under
 * sorted letter headers. The regrouped mList is shared by the RecyclerView adapter, the side index
 * bar and the scroll listener, so a position means the same row in all three. A floating header
 * above the list follows the first visible row and is pushed up when the next header reaches it.
 * Tapping a contact opens a confirm dialog whose positive button checks the call permission and
 * dials the stored number.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityAddrListBinding;
import com.obdevex.xianriversysmanager.model.bean.AddreBean;
import com.obdevex.xianriversysmanager.model.bean.AddreListBean;
import com.obdevex.xianriversysmanager.presenter.AddreListPresenter;
import com.obdevex.xianriversysmanager.ui.customview.CustomNoticeDialog;
import com.obdevex.xianriversysmanager.util.PermissionUtils;
import com.trycatch.mysnackbar.Prompt;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

@Route(path = "/app/AddreListActivity")
public class AddreListActivity extends BaseActivity {

    private ActivityAddrListBinding mBinding;
    /**
     * One ContentValues per top-level JSON entry, filled by updateView; entries parsed before a
     * JSONException stay in it.
     */
    List<ContentValues> contactValues;
    private AddreListPresenter presenter;
    /**
     * Holds contacts and, after initData(List), header rows too; the adapter is given this same
     * list object, so adapter positions and mList positions stay in step.
     */
    private List<AddreBean> mList;
    private LinearLayoutManager layoutManager;
    AddreIndexAdapter indexAdapter;
    /**
     * Number of the contact last tapped, kept so the permission callback and a configuration
     * change can reuse it.
     */
    String phone;//电话号码
    CustomNoticeDialog dialog;
    /**
     * Ascending boundary values: 24 entries bracket 23 half-open ranges, and range i maps to
     * li_FirstLetter[i] in toInitialLetter.
     */
    final static int[] li_SecPosValue = {1601, 1637, 1833, 2078, 2274,
            2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635,
            3722, 3730, 3858, 4027, 4086, 4390, 4558,
            4684, 4925, 5249, 5600};
    /**
     * 23 letters, one per range of li_SecPosValue; with no 'i', 'u' or 'v' here, toInitialLetter
     * can never return those.
     */
    final static char[] li_FirstLetter = {'a', 'b', 'c', 'd', 'e',
            'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o',
            'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    @Override
    void initData() {
        // Without a network only a warning is shown and the list stays empty; with one, the
        // loading dialog is shown and handed to the presenter together with the fixed project id.
        if (ComUtils.checkNetwork(this)) {
            showLoading();
            HashMap<String, String> params = new HashMap<>();
            params.put("projId", "124");
            logger.i("vvvvvvvvvvvvvvvvvv" + params);
            presenter.fetchDataFromNet(loadingDialog, params, "http://203.0.113.10:9907/app/river/addressList");
        } else {
            showSnackbar(Prompt.WARNING, "网络未连接!");
        }
    }

    /**
     * 初始化数据
     */
    public Map<String, Object> convertSortList(List<AddreBean> contacts) {
        // key,contacts
        Map<String, List<AddreBean>> sortMap = new HashMap<>();
        // Groups contacts by upper-cased initial; a null or empty firstWord goes into the "#"
        // group, and within a group the input order is kept.
        for (AddreBean contact : contacts) {
            String key;
            if (TextUtils.isEmpty(contact.getFirstWord())) {
                key = "#";
            } else {
                key = contact.getFirstWord().toUpperCase();
            }
            if (sortMap.containsKey(key)) {
                sortMap.get(key).add(contact);
            } else {
                List<AddreBean> rowList = new ArrayList<>();
                rowList.add(contact);
                sortMap.put(key, rowList);
            }
        }

        // list 拼装和排序
        // 分类字索引
        Object[] letter = sortMap.keySet().toArray();
        // 排序
        Arrays.sort(letter);
        // Keys sort in String order, so "#" (code 35) precedes the letters. Example: initials "z",
        // "a", "" and "a" give keys Z, A, # and sortList [# header, 3rd, A header, 2nd, 4th, Z
        // header, 1st].
        List<AddreBean> sortList = new ArrayList<>();
        for (Object s : letter) {
            // 标识此行为索引
            sortList.add(getIndexItem(s.toString()));
            // Each header row sits directly before its group, which the index bar lookup and the
            // floating header depend on.
            sortList.addAll(sortMap.get(s.toString()));
        }

        // 拼装最后返回map
        Map<String, Object> resultMap = new HashMap<>();
        // The flat list goes under "sortList" and the sorted keys as Object[] under "keys";
        // initData(List) casts both back.
        resultMap.put("sortList", sortList);
        resultMap.put("keys", letter);
        return resultMap;
    }

    /**
     * 弹窗
     * @param phone
     */
    private void CallUpDialog(String phone) {
        // Stored in the field before the dialog opens because dialing may happen later, in
        // onRequestPermissionsResult.
        this.phone = phone;
        dialog = new CustomNoticeDialog(this);
        dialog.show();
        dialog.setNegtBtnTextColor("取消", ContextCompat.getColor(this, R.color.color6), 16);
        dialog.setPosiBtnText("拨打", ContextCompat.getColor(this, R.color.color6), 16);
        dialog.setMessage(this.phone, ContextCompat.getColor(this, R.color.color6), 18);
        dialog.setmClickListener(new CustomNoticeDialog.ClickListener() {
            @Override
            public void onNegtiveListener() {
                dialog.dismiss();
            }

            @Override
            public void onPositiveListener() {
                // When a runtime request is needed, the actual call happens in
                // onRequestPermissionsResult with request code 200, after this dialog is gone.
                checkCALLPermissions();
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取索引数据
     *
     * @param name
     * @return
     */
    private AddreBean getIndexItem(String name) {
        // Header rows are AddreBean instances with isIndex true and the group key as firstWord;
        // the adapter renders them with the index layout.
        AddreBean index = new AddreBean();
        index.setFirstWord(name);
        index.setIndex(true);
        return index;
    }

    @Override
    void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_addr_list);
        setStatusBarColorRes(R.color.default_bar);
        setupToolbar(true, "通讯录");
        // Presenter and binding are created here, so initView must run before initData, which uses
        // both.
        presenter = new AddreListPresenter(this);
        presenter.onAttached(this);
        layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 初始化数据
     *
     * @param data
     */
    private void initData(List<AddreBean> data) {
        // 处理数据
        Map<String, Object> stringListMap = convertSortList(data);
        // The grouped list is copied back into the same list object (mList), so mList now includes
        // header rows; clearing only after convertSortList keeps the contacts, since sortList
        // holds its own references.
        data.clear();
        data.addAll((Collection<? extends AddreBean>)
                stringListMap.get("sortList"));

        // 索引
        Object[] objKeys = (Object[]) stringListMap.get("keys");
        // Keys become Strings for the index bar, in the same sorted order as the headers.
        String[] keys = new String[objKeys.length];
        for (int i = 0; i < objKeys.length; i++) {
            keys[i] = objKeys[i].toString();
        }
        // 配置索引栏
        initIndexBar();
        // 配置悬浮索引
        initFlowIndex();
        mBinding.indexbar.setIndexs(keys);
        // A new adapter is built on each call and gets the mList object itself.
        indexAdapter = new AddreIndexAdapter(getApplicationContext(), data);
        mBinding.recyclerView.setAdapter(indexAdapter);
        indexAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化悬浮索引条目
     */
    private void initFlowIndex() {
        // Initial floating header text is the first row's key, which after grouping is the first
        // header.
        mBinding.recyclerView.addOnScrollListener(new mScrollListener());
        if (mList.size() > 0) {
            mBinding.tvIndex.setText(mList.get(0).getFirstWord());
            mBinding.llIndex.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 初始化索引栏
     */
    private void initIndexBar() {
        mBinding.indexbar.setSelectedIndexTextView(mBinding.tvToast);
        // Scans mList for the first row whose firstWord equals the tapped key; since each header
        // precedes its group, this lands on the header and scrolls it to the top. A key not found
        // leaves the position unchanged.
        mBinding.indexbar.setOnIndexChangedListener(s -> {
            for (int i = 0; i < mList.size(); i++) {
                if (s.equals(mList.get(i).getFirstWord())) {
                    layoutManager.scrollToPositionWithOffset(i,
                            0);
                    return;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // 200 is the request code passed to PermissionUtils.requestCallPhonePermissions in
            // checkCALLPermissions.
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Re-checked through ContextCompat before the ACTION_CALL intent; if it still
                    // reports denied, nothing happens.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
                    startActivity(intent);

                } else {
                    Toasty.info(this, R.string.tel_permission, Toast.LENGTH_LONG, true).show();
                }
                break;
        }
    }

    /**
     * check电话权限
     */
    public void checkCALLPermissions() {
        // Three outcomes: not granted on API 23+ triggers the runtime request, not granted below
        // 23 only shows a toast, granted dials the stored phone at once.
        if (!PermissionUtils.checkCallPhonePermissions(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtils.requestCallPhonePermissions(this, 200);
            } else {
                Toasty.info(this, R.string.tel_permission, Toast.LENGTH_LONG, true).show();
            }
        } else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A showing dialog is dismissed and rebuilt with the same stored number so it follows the
        // new configuration.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            CallUpDialog(phone);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void updateView(int flag) {
        // A null bean means nothing is done at all, not even the empty view.
        AddreListBean addreBean = presenter.getAddreListBean();
        if (addreBean == null) return;
        if (addreBean.data != null) {
            JSONObject data = null;
            try {
                // The reply's data is parsed via toString; each top-level value must itself be a
                // JSON object, whose properties are copied as strings into one ContentValues.
                // Example: {"1":{"name":"x","TEL":"5"}} yields one entry with name and TEL.
                data = new JSONObject(addreBean.data.toString());
                contactValues = new ArrayList<>();
                Iterator it = data.keys();
                while (it.hasNext()) {
                    String key = it.next().toString();// 获得key
                    String values = data.getString(key);
                    JSONObject property = new JSONObject(values);
                    ContentValues pro = new ContentValues();
                    for (Iterator<String> iterator = property.keys(); iterator
                            .hasNext(); ) {
                        String propertyKey = iterator.next();
                        String propertyValues = property
                                .getString(propertyKey);
                        pro.put(propertyKey, propertyValues);
                    }
                    contactValues.add(pro);
                }
            } catch (JSONException e) {
                // On a parse error the exception is only printed; entries already added remain and
                // are shown.
                e.printStackTrace();
            }
            // No entries, like a null data field, adds emptyView to the root, which must be a
            // LinearLayout for the cast.
            if (contactValues != null && contactValues.size() > 0) {
                mList = new ArrayList<>();
                for (int i = 0; i < contactValues.size(); i++) {
                    // Rows without a name get an empty initial and land in the "#" group.
                    if (contactValues.get(i).get("name") != null) {
                        // When ComUtils.checkChar accepts the name it is converted with getSpells,
                        // otherwise the name itself is used; its first character becomes
                        // firstWord. A missing headerImg is stored as an empty string, not null.
                        String Spell = String.valueOf(ComUtils.checkChar(contactValues.get(i).get("name").toString()) ? getSpells(String.valueOf(contactValues.get(i).get("name"))) : contactValues.get(i).get("name").toString());
                        mList.add(
                                new AddreBean(contactValues.get(i).getAsString("TEL"),
                                        contactValues.get(i).getAsString("name"),
                                        contactValues.get(i).get("headerImg") == null ? "" : contactValues.get(i).get("headerImg").toString(),
                                        contactValues.get(i).getAsString("river"),
                                        Spell.isEmpty() ? "" : String.valueOf(Spell.charAt(0))));
                    } else {
                        mList.add(
                                new AddreBean(contactValues.get(i).getAsString("TEL"),
                                        contactValues.get(i).getAsString("name"),
                                        contactValues.get(i).get("headerImg") == null ? "" : contactValues.get(i).get("headerImg").toString(),
                                        contactValues.get(i).getAsString("river"),
                                        ""));
                    }
                }
                initData(mList);
            } else {
                ((LinearLayout) mBinding.getRoot()).addView(emptyView);
            }
        } else {
            ((LinearLayout) mBinding.getRoot()).addView(emptyView);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Binding is released before the presenter is detached.
        super.onDestroy();
        mBinding.unbind();
        presenter.onDestroy();
    }

    @Override
    public void showErrorSnack(String errorMsg, int code) {
        // The code argument is ignored; every error appears as the same warning snackbar.
        this.showSnackbar(Prompt.WARNING, errorMsg);
    }


    /**
     * Keeps only chars with a value of 128 or more (ch >> 7 != 0) and appends each one's letter
     * from getFirstLetter; ASCII chars are skipped, and a char whose value falls outside every
     * range contributes '-'.
     */
    public static String getSpells(String strChinese) {
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < strChinese.length(); i++) {
            char ch = strChinese.charAt(i);
            /**判断字符是否为汉字字符**/
            if ((ch >> 7) != 0) {
                Character letter = getFirstLetter(ch);
                if (letter != null) {
                    buffer.append(letter.charValue());
                }
            }

        }
        return buffer.toString();
    }


    /**
     * Modifies the passed array in place. Compound assignment on a byte wraps to the signed range,
     * so an unsigned byte value v becomes v - 160: 176 (stored as -80) gives -240, which wraps to
     * 16.
     */
    static char toInitialLetter(byte[] li_SrcBytes) {
        char lc_FirstLetter;
        for (int i = 0; i < li_SrcBytes.length; i++) {
            li_SrcBytes[i] -= 160;
        }

        // First byte counts as hundreds, second as units, so at least two bytes are needed: bytes
        // 16 and 50 give 1650.
        int li_FirstLetterValue = li_SrcBytes[0] * 100 + li_SrcBytes[1];

        lc_FirstLetter = '-';
        // Finds the range li_SecPosValue[i] <= value < li_SecPosValue[i+1]; 1650 lies in
        // 1637..1833, so i = 1 and 'b' is returned. Values below 1601 or at or above 5600 keep
        // '-'.
        for (int i = 0; i < 23; i++) {
            if ((li_FirstLetterValue >= li_SecPosValue[i]) && (li_FirstLetterValue < li_SecPosValue[i + 1])) {
                lc_FirstLetter = li_FirstLetter[i];
                break;
            }
        }
        return lc_FirstLetter;
    }


    public static Character getFirstLetter(char ce) {
        byte[] array = null;

        try {
            // GBK gives one byte for ASCII chars and two for chars it encodes as double-byte.
            array = String.valueOf(ce).getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        // A byte is always below 128, so this returns null exactly when the first byte is between
        // 1 and 127; otherwise the bytes go to toInitialLetter.
        if (array[0] < 128 && array[0] > 0) {
            return null;
        } else {
            return toInitialLetter(array);
        }
    }


    /**
     * Drives the floating header llIndex/tvIndex from scroll events, relying on mList and the
     * adapter having the same positions.
     */
    private class mScrollListener extends RecyclerView.OnScrollListener {
        /**
         * -1 makes the first onScrolled set the header text.
         */
        private int mCurrentPosition = -1;
        /**
         * Header height in px, re-measured on every scroll-state change; it stays 0 until the
         * first one, so the push-up effect starts only after that.
         */
        private int mFlowHeight;

        /**
         * Returns true when the row at position is a header row.
         */
        private boolean isItem(@IntRange(from = 0) int position) {
            return indexAdapter.getItemViewType(position) == AddreIndexAdapter.VIEW_INDEX;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            mFlowHeight = mBinding.llIndex.getMeasuredHeight();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int tmpPosition = layoutManager.findFirstVisibleItemPosition();
            // Looks at the row just below the first visible one; only a header there can push the
            // floating header.
            View tmpView = layoutManager.findViewByPosition(tmpPosition + 1);
            if (null != tmpView) {
                // When that header's top is inside the floating header's height, the floating
                // header shifts up by the overlap: height 40 and top 25 give setY(-15). Otherwise
                // it is reset to 0.
                if (tmpView.getTop() <= mFlowHeight && isItem(tmpPosition + 1)) {
                    mBinding.llIndex.setY(tmpView.getTop() - mFlowHeight);
                } else {
                    mBinding.llIndex.setY(0);
                }
            }

            // Text changes only when the first visible position changes; it shows that row's
            // firstWord, whether the row is a header or a contact.
            if (mCurrentPosition != tmpPosition) {
                mCurrentPosition = tmpPosition;
                mBinding.tvIndex.setText(mList.get(mCurrentPosition).getFirstWord());
            }
        }
    }

    /**
     * Two view types over one list, header rows (VIEW_INDEX) and contact rows (VIEW_CONTENT),
     * chosen by AddreBean.isIndex.
     */
    public class AddreIndexAdapter extends RecyclerView.Adapter {
        private Context mContext;
        List<AddreBean> beans;

        public static final int VIEW_INDEX = 0;
        public static final int VIEW_CONTENT = 1;

        public AddreIndexAdapter(Context context, List<AddreBean> beans) {
            this.mContext = context;
            this.beans = beans;
        }

        @Override
        public int getItemCount() {
            return beans.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (beans.get(position).isIndex()) {
                return VIEW_INDEX;
            } else {
                return VIEW_CONTENT;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type == VIEW_INDEX) {
                ((IndexViewHolder) holder).indexView.setText(beans.get(position).getFirstWord());
            } else {
                // Empty fields fall back to placeholder text: "无" for phone, "未知河段" for river,
                // "未知" for name; the name is shown in addressView.
                String tel = "";
                String name = "";
                String river = "";
                if (TextUtils.isEmpty(beans.get(position).getTEL())) {
                    tel = "无";
                } else {
                    tel = beans.get(position).getTEL();
                }
                if (tel == null) {
                    tel = "无";
                }
                if (TextUtils.isEmpty(beans.get(position).getriver())) {
                    river = "未知河段";
                } else {
                    river = beans.get(position).getriver();
                }
                if (TextUtils.isEmpty(beans.get(position).getname())) {
                    name = "未知";
                } else {
                    name = beans.get(position).getname();
                }
                ((ContentViewHolder) holder).telView.setText(tel);
                ((ContentViewHolder) holder).riverView.setText(river);
                ((ContentViewHolder) holder).addressView.setText(name);
                ((ContentViewHolder) holder).rowLayout.setOnClickListener(v -> {
                    // Opens the call dialog with the raw TEL value, not the "无" placeholder shown
                    // on screen.
                    CallUpDialog(beans.get(position).getTEL());
                });
                // headerImg is a server path appended to the fixed host; default_image shows while
                // it loads.
                if (beans.get(position).getheaderImg() != null) {
                    Glide.with(mContext).load("http://203.0.113.10:9907" + beans.get(position).getheaderImg().toString())
                            .centerCrop()
                            .placeholder(R.drawable.default_image)//占位图
                            .crossFade()
                            .into(((ContentViewHolder) holder).avatarView);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates item_index for headers and item_content for contacts and caches their child
            // views in the holder fields.
            if (viewType == VIEW_INDEX) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_index, parent, false);
                IndexViewHolder viewHolder = new IndexViewHolder(view);
                viewHolder.indexView = view.findViewById(R.id.tv_index);
                return viewHolder;
            } else {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_content, parent, false);
                ContentViewHolder viewHolder = new ContentViewHolder(view);
                viewHolder.nameView = view.findViewById(R.id.tv_name);
                viewHolder.rowLayout = view.findViewById(R.id.linearLayout);
                viewHolder.avatarView = view.findViewById(R.id.iv_head);
                viewHolder.addressView = view.findViewById(R.id.tv_addr_name);
                viewHolder.telView = view.findViewById(R.id.tv_tel);
                viewHolder.riverView = view.findViewById(R.id.tv_river);
                return viewHolder;
            }
        }

        private class IndexViewHolder extends RecyclerView.ViewHolder {
            TextView indexView;

            public IndexViewHolder(View itemView) {
                super(itemView);
            }
        }

        private class ContentViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            TextView telView;
            TextView addressView;
            TextView riverView;
            CircleImageView avatarView;
            LinearLayout rowLayout;

            public ContentViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

}
