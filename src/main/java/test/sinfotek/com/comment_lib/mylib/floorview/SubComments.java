/*
 * Holds its own copy of a list of comments under one floor and gives indexed access, size and
 * iteration over it; a null list stays null, so size() returns 0 and iterator() returns null.
 */
package test.sinfotek.com.comment_lib.mylib.floorview;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SubComments {

    private List<? extends Commentable> list;

    public SubComments(List<? extends Commentable> list){
        if (list != null) {
            //创建list的一个拷贝
            this.list = new ArrayList<>(list);
        }else {
            this.list = null;
        }
    }

    public Commentable get(int position){
        return list.get(position);
    }

    public int getFloorNum(){
        // Takes the floor number of the last element, so an empty or null list throws here rather
        // than returning a default.
        return  list.get(list.size() - 1).getCommentFloorNum();
    }

    public Iterator<? extends Commentable> iterator() {
        return list == null ? null : list.iterator();
    }
    public int size() {
        return list == null ? 0 : list.size();
    }
}
