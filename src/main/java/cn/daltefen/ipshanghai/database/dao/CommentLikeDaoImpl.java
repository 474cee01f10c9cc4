/*
 * Implements the comment-like queries on the RoomDatabase passed to its constructor. Inserts go
 * through a reusable insertion adapter inside a transaction. Lookups bind the comment id to a
 * pooled statement and build at most one CommentLikeBody from the first matching row. Every call
 * asserts it is not inside a suspending transaction before touching the database.
 */
package cn.daltefen.ipshanghai.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import cn.daltefen.ipshanghai.database.CommentLikeBody;

@SuppressWarnings({"unchecked", "deprecation", "RedundantSuppression"})
public final class CommentLikeDaoImpl implements CommentLikeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommentLikeBody> __insertionAdapterOfCommentLikeBody;

  public CommentLikeDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once per DAO; it holds the INSERT OR REPLACE SQL and fills its two
    // parameters from each entity.
    this.__insertionAdapterOfCommentLikeBody = new EntityInsertionAdapter<CommentLikeBody>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved entity with id 0 is written without
        // that value.
        return "INSERT OR REPLACE INTO `comment_like_body` (`id`,`commentId`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CommentLikeBody entity) {
        statement.bindLong(1, entity.getId());
        // A null commentId is bound as SQL NULL, because bindString does not accept null.
        if (entity.getCommentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCommentId());
        }
      }
    };
  }

  @Override
  public void insert(final CommentLikeBody commentLikeBody) {
    __db.assertNotSuspendingTransaction();
    // The adapter insert runs in a transaction that commits only if setTransactionSuccessful is
    // reached; if the insert throws, endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommentLikeBody.insert(commentLikeBody);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CommentLikeBody findByCommentId(final String commentId) {
    final String _sql = "SELECT * FROM comment_like_body where commentId =? limit 1";
    // The statement comes from a shared pool and is handed back in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (commentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final CommentLikeBody _result;
      // Only the first row is read, which matches the LIMIT 1 in the query.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCommentId;
        if (_cursor.isNull(_cursorIndexOfCommentId)) {
          _tmpCommentId = null;
        } else {
          _tmpCommentId = _cursor.getString(_cursorIndexOfCommentId);
        }
        _result = new CommentLikeBody(_tmpId,_tmpCommentId);
      } else {
        // No matching row gives null, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> emptyClassList() {
      return Collections.emptyList();
  }
}
