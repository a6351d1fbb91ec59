/*
 * Room's concrete database class. On first open it creates the two tables and Room's master table;
 * on later opens it checks that the on-disk columns match the expected schema. It forwards create,
 * open and destructive-migration events to registered callbacks. The invalidation tracker watches
 * both tables so observers learn of changes. clearAllTables empties both tables off the main
 * thread, and dao() lazily builds one shared NotificationDaoImpl.
 */
package tool.cleaner.phonebooster.data.db;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.notifications.data.NotificationDao;
import app.notifications.data.NotificationDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Generated Room implementation of the database
 */
public final class AppDatabase_Impl extends AppDatabase {

  /**
   * volatile lets the double-checked lazy init in dao() hand a fully built DAO to other threads.
   */
  public volatile NotificationDao daoInstance;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. RoomOpenHelper invokes this delegate's methods as the database is created,
    // opened, migrated or validated.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      public void createAllTables(SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase frameworkDb = _db;
        // id is AUTOINCREMENT, so SQLite never reuses the id of a deleted row.
        frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `notification_item_table` (`name` TEXT NOT NULL, `text` TEXT NOT NULL, `post_time` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_checked` INTEGER NOT NULL)");
        // package_name is the primary key, so each package can be stored as trusted at most once.
        frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `trusted_app_table` (`package_name` TEXT NOT NULL, PRIMARY KEY(`package_name`))");
        frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash, which RoomOpenHelper compares with the same hash
        // passed below to detect a schema change.
        frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32be7822f1f3395990fb0935e4c66f02')");
      }

      public void dropAllTables(SupportSQLiteDatabase _db) {
        SupportSQLiteDatabase frameworkDb = _db;
        frameworkDb.execSQL("DROP TABLE IF EXISTS `notification_item_table`");
        frameworkDb.execSQL("DROP TABLE IF EXISTS `trusted_app_table`");
        // After a destructive migration drops the tables, each registered callback gets
        // onDestructiveMigration.
        List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          int _size = callbacks.size();
          for (int i = 0; i < _size; i++) {
            AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
          }
        }

      }

      public void onCreate(SupportSQLiteDatabase _db) {
        List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          int _size = callbacks.size();
          for (int i = 0; i < _size; i++) {
            AppDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
          }
        }

      }

      public void onOpen(SupportSQLiteDatabase _db) {
        // The database and invalidation tracker are set before the callbacks run, so a callback
        // already sees a usable, tracked database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          int _size = callbacks.size();
          for (int i = 0; i < _size; i++) {
            AppDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
          }
        }

      }

      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before migrating; this schema registers no
        // shadow tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes the name, SQL type, NOT NULL, position in the primary key (0 if not
        // part of it), default value and definition source. Only id has position 1.
        HashMap<String, TableInfo.Column> _columnsNotificationItemTable = new HashMap<>(6);
        _columnsNotificationItemTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsNotificationItemTable.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsNotificationItemTable.put("post_time", new TableInfo.Column("post_time", "INTEGER", true, 0, null, 1));
        _columnsNotificationItemTable.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, 1));
        _columnsNotificationItemTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotificationItemTable.put("is_checked", new TableInfo.Column("is_checked", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysNotificationItemTable = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesNotificationItemTable = new HashSet<>(0);
        TableInfo _infoNotificationItemTable = new TableInfo("notification_item_table", _columnsNotificationItemTable, _foreignKeysNotificationItemTable, _indicesNotificationItemTable);
        // Reads the live table structure; any mismatch returns a failed result with the expected
        // and found descriptions, and RoomOpenHelper then refuses to open the database.
        TableInfo _existingNotificationItemTable = TableInfo.read(_db, "notification_item_table");
        if (!_infoNotificationItemTable.equals(_existingNotificationItemTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_item_table(tool.cleaner.phonebooster.data.db.entity.NotificationItemEntity).\n"
              + " Expected:\n" + _infoNotificationItemTable + "\n" + " Found:\n" + _existingNotificationItemTable);
        }
        HashMap<String, TableInfo.Column> _columnsTrustedAppTable = new HashMap<>(1);
        _columnsTrustedAppTable.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysTrustedAppTable = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesTrustedAppTable = new HashSet<>(0);
        TableInfo _infoTrustedAppTable = new TableInfo("trusted_app_table", _columnsTrustedAppTable, _foreignKeysTrustedAppTable, _indicesTrustedAppTable);
        TableInfo _existingTrustedAppTable = TableInfo.read(_db, "trusted_app_table");
        if (!_infoTrustedAppTable.equals(_existingTrustedAppTable)) {
          return new RoomOpenHelper.ValidationResult(false, "trusted_app_table(tool.cleaner.phonebooster.data.db.entity.TrustedAppEntity).\n"
              + " Expected:\n" + _infoTrustedAppTable + "\n" + " Found:\n" + _existingTrustedAppTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "32be7822f1f3395990fb0935e4c66f02", "c1b81e4e7f91f7aa6f2945c887700d85"
    );
    final Context context = configuration.context;
    final String name = configuration.name;
    // A null context stops creation with an IllegalArgumentException before any helper is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The file name comes from the configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<>(0);
    // No shadow tables or views, so only the two real tables are tracked.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "notification_item_table", "trusted_app_table");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notification_item_table`");
      _db.execSQL("DELETE FROM `trusted_app_table`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; if a DELETE throws,
      // both tables stay unchanged.
      super.endTransaction();
      // Outside the transaction, a full WAL checkpoint copies the log into the main file. VACUUM
      // then reclaims the freed space; SQLite refuses VACUUM inside a transaction, so it is
      // skipped while an outer transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NotificationDao dao() {
    // Once the DAO is built, reads skip the lock; the re-check inside synchronized keeps two
    // threads from each building one.
    if (daoInstance != null) {
      return daoInstance;
    } else {
      synchronized(this) {
        if(daoInstance == null) {
          daoInstance = new NotificationDaoImpl(this);
        }
        return daoInstance;
      }
    }
  }
}
