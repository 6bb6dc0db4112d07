/*
 * Builds child views for a nested comment floor from one shared layout, item_comment_floor, which
 * holds an expanded section and a collapsed section. buildSubFloor shows the expanded section and
 * fills its four text views from a Commentable. buildSubHideFloor shows the collapsed section with
 * a down-arrow icon and a hidden progress view. Both get the inflater from the parent's context
 * and inflate without attaching, so the caller adds the returned view to the parent itself.
 */
package test.sinfotek.com.comment_lib.mylib.floorview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import test.sinfotek.com.comment_lib.R;

public class SubFloorFactory {


    /**
     * 创建子楼层展开视图
     * @param parentView
     * @return
     */
    public View buildSubFloor(Commentable commentItem,ViewGroup parentView) {
        Context context = parentView.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root leaves the view unattached, and layout parameters from the
        // layout's root tag are not applied.
        View subFloorView = inflater.inflate(R.layout.item_comment_floor, null);
        RelativeLayout showSubFloorContent = (RelativeLayout) subFloorView.findViewById(R.id.show_sub_floor_content);
        RelativeLayout hideSubFloorContent = (RelativeLayout) subFloorView.findViewById(R.id.hide_sub_floor_content);
        // Both sections live in the same layout, so each mode makes one visible and hides the
        // other.
        showSubFloorContent.setVisibility(View.VISIBLE);
        hideSubFloorContent.setVisibility(View.GONE);
        TextView subFloorNum = (TextView) subFloorView.findViewById(R.id.sub_floor_num);
        TextView subFloorUsername = (TextView) subFloorView.findViewById(R.id.sub_floor_username);
        TextView subFloorContent = (TextView) subFloorView.findViewById(R.id.sub_floor_content);
        TextView subFloorTime =  (TextView) subFloorView.findViewById(R.id.sub_floor_time);
        subFloorTime.setText(commentItem.getCommentTime());
        // The floor number is an int; String.valueOf keeps setText(int) from treating it as a
        // string resource id.
        subFloorNum.setText(String.valueOf(commentItem.getCommentFloorNum()));
        subFloorUsername.setText(commentItem.getAuthorName());
        subFloorContent.setText(commentItem.getCommentContent());
        return subFloorView;
    }

    /**
     * 创建子楼层折叠视图
     * @param parentView
     * @return
     */
    public View buildSubHideFloor(Commentable commentItem,ViewGroup parentView) {
        Context context = parentView.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View subHideFloorView = inflater.inflate(R.layout.item_comment_floor, null);
        RelativeLayout showSubFloorContent = (RelativeLayout) subHideFloorView.findViewById(R.id.show_sub_floor_content);
        RelativeLayout hideSubFloorContent = (RelativeLayout) subHideFloorView.findViewById(R.id.hide_sub_floor_content);
        showSubFloorContent.setVisibility(View.GONE);
        hideSubFloorContent.setVisibility(View.VISIBLE);
        TextView hideText = (TextView) subHideFloorView.findViewById(R.id.hide_text);
        // Puts the arrow drawable to the left of the text; the zeros leave the top, right and
        // bottom without drawables.
        hideText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_comment_down_arrow, 0, 0, 0);
        View hidePb = subHideFloorView.findViewById(R.id.hide_pb);
        // The progress view is hidden so only the label and arrow show in the collapsed state.
        hidePb.setVisibility(View.GONE);
        return subHideFloorView;
    }
}
