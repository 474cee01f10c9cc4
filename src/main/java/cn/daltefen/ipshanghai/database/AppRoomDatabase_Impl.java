/*
 * Gives Room the schema, open helper, change tracking and DAOs for AppRoomDatabase.
 * createOpenHelper wraps a delegate that creates, drops and checks the two tables in a
 * RoomOpenHelper, then has the configured factory build the SQLite helper from it. Room calls the
 * delegate's hooks when the file is created, opened or migrated, and each hook forwards to any
 * callbacks the builder registered. Each DAO is built at most once per database object, on first
 * request, and shared after that.
 */
package cn.daltefen.ipshanghai.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.daltefen.ipshanghai.database.dao.CommentLikeDao;
import cn.daltefen.ipshanghai.database.dao.CommentLikeDaoImpl;
import cn.daltefen.ipshanghai.database.dao.PermissionLogDao;
import cn.daltefen.ipshanghai.database.dao.PermissionLogDaoImpl;

/**
 * AppRoomDatabase in the form Room's compiler generates; Room.databaseBuilder loads it by this
 * name. Its DAOs are the app's CommentLikeDaoImpl and PermissionLogDaoImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  // Volatile so a thread reading outside the lock sees a fully built DAO, which the double-checked
  // getters below rely on.
  private volatile CommentLikeDao _commentLikeDao;

  private volatile PermissionLogDao _permissionLogDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 1 is the schema version this helper expects, matching the @Database version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Here id is NOT NULL, while permission_log_table's id below may be null; the checks in
        // onValidateSchema expect exactly this difference.
        db.execSQL("CREATE TABLE IF NOT EXISTS `comment_like_body` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commentId` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `permission_log_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `permissions` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the two passed after this delegate; Room compares them on
        // open to tell whether the file's schema matches this code.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c76fef6761340875b47cc43e78cc46d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; room_master_table stays for the hash written
        // again on create.
        db.execSQL("DROP TABLE IF EXISTS `comment_like_body`");
        db.execSQL("DROP TABLE IF EXISTS `permission_log_table`");
        // Callbacks hear of the drop so they can react to the lost data.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored before the invalidation tracker starts, since the tracker works
        // on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room removes its FTS sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, type, not-null, primary-key position (0 outside the key) and
        // default; e.g. id is not-null and first in the key, commentId nullable and outside it.
        final HashMap<String, TableInfo.Column> _columnsCommentLikeBody = new HashMap<String, TableInfo.Column>(2);
        _columnsCommentLikeBody.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentLikeBody.put("commentId", new TableInfo.Column("commentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentLikeBody = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentLikeBody = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommentLikeBody = new TableInfo("comment_like_body", _columnsCommentLikeBody, _foreignKeysCommentLikeBody, _indicesCommentLikeBody);
        // Reads the table as it is on disk; any difference in columns, keys or indices fails
        // validation with both forms in the message.
        final TableInfo _existingCommentLikeBody = TableInfo.read(db, "comment_like_body");
        if (!_infoCommentLikeBody.equals(_existingCommentLikeBody)) {
          return new RoomOpenHelper.ValidationResult(false, "comment_like_body(cn.daltefen.ipshanghai.database.CommentLikeBody).\n"
                  + " Expected:\n" + _infoCommentLikeBody + "\n"
                  + " Found:\n" + _existingCommentLikeBody);
        }
        final HashMap<String, TableInfo.Column> _columnsPermissionLogTable = new HashMap<String, TableInfo.Column>(2);
        // Not-null false here matches the CREATE statement, which gives this id no NOT NULL.
        _columnsPermissionLogTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionLogTable.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPermissionLogTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPermissionLogTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPermissionLogTable = new TableInfo("permission_log_table", _columnsPermissionLogTable, _foreignKeysPermissionLogTable, _indicesPermissionLogTable);
        final TableInfo _existingPermissionLogTable = TableInfo.read(db, "permission_log_table");
        if (!_infoPermissionLogTable.equals(_existingPermissionLogTable)) {
          return new RoomOpenHelper.ValidationResult(false, "permission_log_table(cn.daltefen.ipshanghai.database.PermissionLogTable).\n"
                  + " Expected:\n" + _infoPermissionLogTable + "\n"
                  + " Found:\n" + _existingPermissionLogTable);
        }
        // Both tables matched, so the file may be used.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4c76fef6761340875b47cc43e78cc46d", "4c76fef6761340875b47cc43e78cc46d");
    // A null config name makes the factory open an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so only the two table names are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "comment_like_body", "permission_log_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `comment_like_body`");
      _db.execSQL("DELETE FROM `permission_log_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, success or not, so the write-ahead log is folded into the
      // file; the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type-converter classes its Impl declares through emptyClassList.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommentLikeDao.class, CommentLikeDaoImpl.emptyClassList());
    _typeConvertersMap.put(PermissionLogDao.class, PermissionLogDaoImpl.emptyClassList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist for version 1.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CommentLikeDao commentLikeDao() {
    // Fast path without the lock once the DAO exists; inside it the second null check stops two
    // threads from each building one.
    if (_commentLikeDao != null) {
      return _commentLikeDao;
    } else {
      synchronized(this) {
        if(_commentLikeDao == null) {
          _commentLikeDao = new CommentLikeDaoImpl(this);
        }
        return _commentLikeDao;
      }
    }
  }

  @Override
  public PermissionLogDao permissionLogDao() {
    // Same double-checked creation as commentLikeDao, for the permission log.
    if (_permissionLogDao != null) {
      return _permissionLogDao;
    } else {
      synchronized(this) {
        if(_permissionLogDao == null) {
          _permissionLogDao = new PermissionLogDaoImpl(this);
        }
        return _permissionLogDao;
      }
    }
  }
}
