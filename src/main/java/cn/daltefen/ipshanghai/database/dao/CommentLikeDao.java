/*
 * Room data-access interface for the local comment-like table: one query looks up a stored like by
 * comment id, and one call writes a like.
 */
package cn.daltefen.ipshanghai.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltefen.ipshanghai.database.CommentLikeBody;

/**
 * 点赞本地表
 */
@Dao
public interface CommentLikeDao {
    /**
     * 根据评论id查询对象
     * @param commentId 评论id
     * @return 点赞本地表
     */
    @Query("SELECT * FROM comment_like_body where commentId =:commentId limit 1")
    @Nullable
    CommentLikeBody findByCommentId(@NonNull String commentId);

    /**
     * A row that conflicts on a unique key is replaced instead of failing, so writing the same
     * like twice leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull CommentLikeBody commentLikeBody);
}
