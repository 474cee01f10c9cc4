/*
 * Implements the permission DAO on Room's runtime classes. The constructor builds one insertion
 * adapter that binds an entity's two columns. insert runs that adapter inside a transaction, and
 * query binds the permission string, walks the cursor and rebuilds the entities. Both paths share
 * the database passed to the constructor.
 */
package cn.daltefen.ipshanghai.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.daltefen.ipshanghai.database.PermissionLogTable;

/**
 * PermissionLogDao in the form Room's compiler generates (as CommentLikeDaoImpl).
 */
@SuppressWarnings({"unchecked", "deprecation", "RedundantSuppression"})
public final class PermissionLogDaoImpl implements PermissionLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PermissionLogTable> __insertionAdapterOfPermissionLogTable;

  public PermissionLogDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPermissionLogTable = new EntityInsertionAdapter<PermissionLogTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row whose id already exists fail the statement, which ends insert with
        // an exception.
        return "INSERT OR ABORT INTO `permission_log_table` (`id`,`permissions`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final PermissionLogTable entity) {
        // A null id is bound as NULL, so the key is left for the database to assign.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getPermissions() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPermissions());
        }
      }
    };
  }

  @Override
  public void insert(final PermissionLogTable permissionLogTable) {
    __db.assertNotSuspendingTransaction();
    // The row is committed only if setTransactionSuccessful is reached. If the adapter throws,
    // endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPermissionLogTable.insert(permissionLogTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PermissionLogTable> query(final String permissions) {
    final String _sql = "SELECT * FROM permission_log_table WHERE permissions = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and since SQL's = never matches NULL, the result is then an
    // empty list.
    if (permissions == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, permissions);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      // The list is sized to the row count, so an empty cursor gives an empty list, never null.
      final List<PermissionLogTable> _result = new ArrayList<PermissionLogTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpPermissions;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmpPermissions = null;
        } else {
          _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
        }
        _result.add(new PermissionLogTable(_tmpId, _tmpPermissions));
      }
      return _result;
    } finally {
      // Both steps run even when mapping throws. The cursor is closed and the statement is
      // returned to Room's pool, so _statement must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> emptyClassList() {
      return Collections.emptyList();
  }
}
