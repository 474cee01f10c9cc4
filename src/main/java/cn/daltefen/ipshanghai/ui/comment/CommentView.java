/*
 * Contract for a screen that shows comments: loading state, a comment count, replacing or
 * appending a page of comments with a has-next flag, and inserting one comment at a position. The
 * nested CommentViewDefaults class provides a static helper that fills in the default position
 * argument. For example, mask 2 turns any pos into -1, while mask 0 passes pos through. The call
 * is then forwarded to the view's own addComment.
 */
package cn.daltefen.ipshanghai.ui.comment;

import androidx.annotation.Nullable;

import cn.daltefen.ipshanghai.data.CommentBody;

import java.util.ArrayList;

public interface CommentView {
    void showLoading();

    void hideLoading();

    int getCommentCount();

    void setComments(@Nullable ArrayList<CommentBody> comments, boolean isHasNext);

     void addComment(@Nullable CommentBody commentBody , int pos);

     void appendComments(@Nullable ArrayList<CommentBody> comments, boolean isHasNext);


    final class CommentViewDefaults {
        public static void addComment(CommentView commentView, CommentBody commentBody, int pos ,
                                        int mask , Object marker) {
            // Any non-null marker is rejected with UnsupportedOperationException before the mask
            // is looked at.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addComment");
            }
            // bit 2 of the mask means pos was left out and defaults to -1
            if ((mask & 0x00000002) != 0) {
                pos = -1;
            }

            commentView.addComment(commentBody , pos);

        }

    }



}
