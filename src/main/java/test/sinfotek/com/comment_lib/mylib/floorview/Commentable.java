/*
 * Read-only view of one comment: author, text, time and floor number.
 */
package test.sinfotek.com.comment_lib.mylib.floorview;

public interface Commentable {
    String getAuthorName();
    String getCommentContent();
    String getCommentTime();
    int getCommentFloorNum();
}
