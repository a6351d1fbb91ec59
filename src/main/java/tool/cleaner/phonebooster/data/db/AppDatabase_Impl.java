package tool.cleaner.phonebooster.data.db;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.notifications.data.NotificationDao;
import app.notifications.data.NotificationDaoImpl;

import x.w.j;
import x.w.k;
import x.w.l;

/**
 * Generated Room implementation of the database
 */
public final class AppDatabase_Impl extends AppDatabase {

  public volatile NotificationDao daoInstance;

  @Override
  public x.y.a.c f(x.w.d_2 configuration) {
    final l _openHelper = new l(configuration, new l.a(1) {
      public void a(x.y.a.b _db) {
        final x.y.a.f.a frameworkDb = (x.y.a.f.a) _db;
        frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `notification_item_table` (`name` TEXT NOT NULL, `text` TEXT NOT NULL, `post_time` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_checked` INTEGER NOT NULL)");
        frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `trusted_app_table` (`package_name` TEXT NOT NULL, PRIMARY KEY(`package_name`))");
        frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        frameworkDb.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32be7822f1f3395990fb0935e4c66f02')");
      }

      public void b(x.y.a.b _db) {
        x.y.a.f.a frameworkDb = (x.y.a.f.a) _db;
        frameworkDb.a.execSQL("DROP TABLE IF EXISTS `notification_item_table`");
        frameworkDb.a.execSQL("DROP TABLE IF EXISTS `trusted_app_table`");
        List<k.b> callbacks = AppDatabase_Impl.this.h;
        if (callbacks != null) {
          int _size = callbacks.size();
          for (int i = 0; i < _size; i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.h.get(i));
          }
        }

      }

      public void c(x.y.a.b _db) {
        List<k.b> callbacks = AppDatabase_Impl.this.h;
        if (callbacks != null) {
          int _size = callbacks.size();
          for (int i = 0; i < _size; i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.h.get(i));
          }
        }

      }

      public void d(x.y.a.b _db) {
        AppDatabase_Impl.this.a_4 = _db;
        AppDatabase_Impl.this.i(_db);
        List<k.b> callbacks = AppDatabase_Impl.this.h;
        if (callbacks != null) {
          int _size = callbacks.size();
          for (int i = 0; i < _size; i++) {
            AppDatabase_Impl.this.h.get(i).a(_db);
          }
        }

      }

      public void e(x.y.a.b _db) {
      }

      public void f(x.y.a.b _db) {
        x.w.t.b.a(_db);
      }

      public l.b g(x.y.a.b _db) {
        HashMap<String, x.w.t.c.a> _columnsNotificationItemTable = new HashMap<>(6);
        _columnsNotificationItemTable.put("name", new x.w.t.c.a("name", "TEXT", true, 0, null, 1));
        _columnsNotificationItemTable.put("text", new x.w.t.c.a("text", "TEXT", true, 0, null, 1));
        _columnsNotificationItemTable.put("post_time", new x.w.t.c.a("post_time", "INTEGER", true, 0, null, 1));
        _columnsNotificationItemTable.put("package_name", new x.w.t.c.a("package_name", "TEXT", true, 0, null, 1));
        _columnsNotificationItemTable.put("id", new x.w.t.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsNotificationItemTable.put("is_checked", new x.w.t.c.a("is_checked", "INTEGER", true, 0, null, 1));
        HashSet<x.w.t.c.b> _foreignKeysNotificationItemTable = new HashSet<>(0);
        HashSet<x.w.t.c.d_2> _indicesNotificationItemTable = new HashSet<>(0);
        x.w.t.c _infoNotificationItemTable = new x.w.t.c("notification_item_table", _columnsNotificationItemTable, _foreignKeysNotificationItemTable, _indicesNotificationItemTable);
        x.w.t.c _existingNotificationItemTable = x.w.t.c.a(_db, "notification_item_table");
        if (!_infoNotificationItemTable.equals(_existingNotificationItemTable)) {
          return new l.b(false, "notification_item_table(tool.cleaner.phonebooster.data.db.entity.NotificationItemEntity).\n"
              + " Expected:\n" + _infoNotificationItemTable + "\n" + " Found:\n" + _existingNotificationItemTable);
        }
        HashMap<String, x.w.t.c.a> _columnsTrustedAppTable = new HashMap<>(1);
        _columnsTrustedAppTable.put("package_name", new x.w.t.c.a("package_name", "TEXT", true, 1, null, 1));
        HashSet<x.w.t.c.b> _foreignKeysTrustedAppTable = new HashSet<>(0);
        HashSet<x.w.t.c.d_2> _indicesTrustedAppTable = new HashSet<>(0);
        x.w.t.c _infoTrustedAppTable = new x.w.t.c("trusted_app_table", _columnsTrustedAppTable, _foreignKeysTrustedAppTable, _indicesTrustedAppTable);
        x.w.t.c _existingTrustedAppTable = x.w.t.c.a(_db, "trusted_app_table");
        if (!_infoTrustedAppTable.equals(_existingTrustedAppTable)) {
          return new l.b(false, "trusted_app_table(tool.cleaner.phonebooster.data.db.entity.TrustedAppEntity).\n"
              + " Expected:\n" + _infoTrustedAppTable + "\n" + " Found:\n" + _existingTrustedAppTable);
        }
        return new l.b(true, null);
      }
    }, "32be7822f1f3395990fb0935e4c66f02", "c1b81e4e7f91f7aa6f2945c887700d85"
    );
    final Context context = configuration.b;
    final String name = configuration.c;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final x.y.a.c.b _sqliteConfig = new x.y.a.c.b(context, name, _openHelper, false);
    final x.y.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public j e() {
    HashMap<String, String> shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<>(0);
    return new j(this, shadowTablesMap, viewTables, "notification_item_table", "trusted_app_table");
  }

  @Override
  public NotificationDao dao() {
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
