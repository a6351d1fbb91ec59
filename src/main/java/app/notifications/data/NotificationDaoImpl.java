package app.notifications.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.notification.entity.NotificationItemEntity;
import app.notification.entity.TrustedAppEntity;

import c0.q.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import x.w.c;
import x.w.e;
import x.w.f;
import x.w.i;
import x.w.j;
import x.w.k;
import x.w.m;
import x.w.n;
import x.w.p;

/**
 * Room-backed implementation of {@link NotificationDao}.
 */
public final class NotificationDaoImpl implements NotificationDao {
    public final k __db;

    public final f<NotificationItemEntity> __insertionAdapterOfNotificationItemEntity;

    public final f<TrustedAppEntity> __insertionAdapterOfTrustedAppEntity;

    public final e<NotificationItemEntity> __deletionAdapterOfNotificationItemEntity;

    public NotificationDaoImpl(k database) {
        this.__db = database;
        this.__insertionAdapterOfNotificationItemEntity = new f<NotificationItemEntity>(database) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `notification_item_table` (`name`,`text`,`post_time`,`package_name`,`id`,`is_checked`) VALUES (?,?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void d(x.y.a.f.f statement, NotificationItemEntity value) {
                if (value.name == null) {
                    statement.a.bindNull(1);
                }
                else {
                    statement.a.bindString(1, value.name);
                }
                if (value.text == null) {
                    statement.a.bindNull(2);
                }
                else {
                    statement.a.bindString(2, value.text);
                }
                statement.a.bindLong(3, value.postTime);
                if (value.packageName == null) {
                    statement.a.bindNull(4);
                }
                else {
                    statement.a.bindString(4, value.packageName);
                }
                statement.a.bindLong(5, value.iconResId);
                final int tmp = value.isChecked ? 1 : 0;
                statement.a.bindLong(6, tmp);
            }
        };
        this.__insertionAdapterOfTrustedAppEntity = new f<TrustedAppEntity>(database) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `trusted_app_table` (`package_name`) VALUES (?)";
            }

            @Override
            public void d(x.y.a.f.f statement, TrustedAppEntity value) {
                if (value.packageName == null) {
                    statement.a.bindNull(1);
                }
                else {
                    statement.a.bindString(1, value.packageName);
                }
            }
        };
        this.__deletionAdapterOfNotificationItemEntity = new e<NotificationItemEntity>(database) {
            @Override
            public String b() {
                return "DELETE FROM `notification_item_table` WHERE `id` = ?";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public LiveData<List<NotificationItemEntity>> getNotificationsByPackage(String packageName) {
        final String _sql = "SELECT * FROM notification_item_table WHERE package_name = ? ORDER BY post_time DESC";
        final m _statement = m.f(_sql, 1);
        int _argIndex = 1;
        _statement.m(_argIndex, packageName);
        j invalidationTracker = __db.e;
        final Callable call = new Callable() {
            @Override
            public Object call() {
                final Cursor _cursor = x.w.t.b.b(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfName = x.u.m.m(_cursor, "name");
                    final int _cursorIndexOfText = x.u.m.m(_cursor, "text");
                    final int _cursorIndexOfPostTime = x.u.m.m(_cursor, "post_time");
                    final int _cursorIndexOfPackageName = x.u.m.m(_cursor, "package_name");
                    final int _cursorIndexOfIconResId = x.u.m.m(_cursor, "id");
                    final int _cursorIndexOfChecked = x.u.m.m(_cursor, "is_checked");
                    final List<NotificationItemEntity> _result = new ArrayList<NotificationItemEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NotificationItemEntity _item;
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpText;
                        _tmpText = _cursor.getString(_cursorIndexOfText);
                        final long _tmpPostTime;
                        _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final int _tmpIconResId;
                        _tmpIconResId = _cursor.getInt(_cursorIndexOfIconResId);
                        final boolean _tmpChecked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfChecked);
                        _tmpChecked = _tmp != 0;
                        _item = new NotificationItemEntity(_tmpName, _tmpText, _tmpPostTime, _tmpPackageName, _tmpIconResId, _tmpChecked);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.p();
            }
        };
        i tracker = invalidationTracker.i;
        String[] strings = invalidationTracker.d(new String[]{"notification_item_table"});
        for (String tableName: strings) {
            if (!invalidationTracker.a_4.containsKey(tableName.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + tableName);
            }
        }
        Objects.requireNonNull(tracker);
        return new n<>(tracker.b, tracker, false, call, strings);
    }

    @Override
    public v.a.g2.a<List<NotificationItemEntity>> observeAllNotifications() {
        final String _sql = "SELECT * FROM notification_item_table ORDER BY post_time DESC";
        final m _statement = m.f(_sql, 0);
        k database = __db;
        final String _tableName = "notification_item_table";
        final Callable call = new Callable() {
            @Override
            public Object call() {
                final Cursor _cursor = x.w.t.b.b(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfName = x.u.m.m(_cursor, "name");
                    final int _cursorIndexOfText = x.u.m.m(_cursor, "text");
                    final int _cursorIndexOfPostTime = x.u.m.m(_cursor, "post_time");
                    final int _cursorIndexOfPackageName = x.u.m.m(_cursor, "package_name");
                    final int _cursorIndexOfIconResId = x.u.m.m(_cursor, "id");
                    final int _cursorIndexOfChecked = x.u.m.m(_cursor, "is_checked");
                    final List<NotificationItemEntity> _result = new ArrayList<NotificationItemEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NotificationItemEntity _item;
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpText;
                        _tmpText = _cursor.getString(_cursorIndexOfText);
                        final long _tmpPostTime;
                        _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final int _tmpIconResId;
                        _tmpIconResId = _cursor.getInt(_cursorIndexOfIconResId);
                        final boolean _tmpChecked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfChecked);
                        _tmpChecked = _tmp != 0;
                        _item = new NotificationItemEntity(_tmpName, _tmpText, _tmpPostTime, _tmpPackageName, _tmpIconResId, _tmpChecked);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.p();
            }
        };
        x.w.a flowBuilder = new x.w.a(new String[]{_tableName}, false, database, call, null);
        return new v.a.g2.e<>(flowBuilder);
    }

    @Override
    public Object insertNotifications(final List<NotificationItemEntity> notificationItemEntities,
            d_2<? super c0.n> _continuation) {
        return c.a(__db, true, new Callable<c0.n>() {
            @Override
            public c0.n call() {
                __db.c();
                try {
                    __insertionAdapterOfNotificationItemEntity.e(notificationItemEntities);
                    __db.l();
                    return c0.n.a;
                } finally {
                    __db.g();
                }
            }
        }, _continuation
        );
    }

    @Override
    public Object insertTrustedApps(final List<TrustedAppEntity> trustedAppEntity,
            d_2<? super c0.n> _continuation) {
        return c.a(__db, true, new Callable<c0.n>() {
            @Override
            public c0.n call() {
                __db.c();
                try {
                    __insertionAdapterOfTrustedAppEntity.e(trustedAppEntity);
                    __db.l();
                    return c0.n.a;
                } finally {
                    __db.g();
                }
            }
        }, _continuation
        );
    }

    @Override
    public Object insertTrustedApp(final TrustedAppEntity trustedAppEntity, d_2<? super c0.n> _continuation) {
        return c.a(__db, true, new Callable<c0.n>() {
            @Override
            public c0.n call() {
                __db.c();
                try {
                    __insertionAdapterOfTrustedAppEntity.f(trustedAppEntity);
                    __db.l();
                    return c0.n.a;
                } finally {
                    __db.g();
                }
            }
        }, _continuation
        );
    }

    @Override
    public Object getTrustedApps(d_2<? super List<TrustedAppEntity>> _continuation) {
        final String _sql = "SELECT * FROM trusted_app_table";
        final m _statement = m.f(_sql, 0);
        return c.a(__db, false, new Callable() {
            @Override
            public Object call() {
                final Cursor _cursor = x.w.t.b.b(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = x.u.m.m(_cursor, "package_name");
                    final List<TrustedAppEntity> _result = new ArrayList<TrustedAppEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        _result.add(new TrustedAppEntity(_tmpPackageName));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.p();
                }
            }
        }, _continuation
        );
    }

    @Override
    public List<NotificationItemEntity> getAllNotifications() {
        final String _sql = "SELECT * FROM notification_item_table ORDER BY post_time DESC";
        final m _statement = m.f(_sql, 0);
        __db.b();
        final Cursor _cursor = x.w.t.b.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = x.u.m.m(_cursor, "name");
            final int _cursorIndexOfText = x.u.m.m(_cursor, "text");
            final int _cursorIndexOfPostTime = x.u.m.m(_cursor, "post_time");
            final int _cursorIndexOfPackageName = x.u.m.m(_cursor, "package_name");
            final int _cursorIndexOfIconResId = x.u.m.m(_cursor, "id");
            final int _cursorIndexOfChecked = x.u.m.m(_cursor, "is_checked");
            final List<NotificationItemEntity> _result = new ArrayList<NotificationItemEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NotificationItemEntity _item;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpText;
                _tmpText = _cursor.getString(_cursorIndexOfText);
                final long _tmpPostTime;
                _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                final int _tmpIconResId;
                _tmpIconResId = _cursor.getInt(_cursorIndexOfIconResId);
                final boolean _tmpChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChecked);
                _tmpChecked = _tmp != 0;
                _item = new NotificationItemEntity(_tmpName, _tmpText, _tmpPostTime, _tmpPackageName, _tmpIconResId, _tmpChecked);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.p();
        }
    }

    @Override
    public Object deleteNotifications(final List<NotificationItemEntity> notificationItemEntity,
            d_2<? super c0.n> _continuation) {
        return c.a(__db, true, new Callable<c0.n>() {
            @Override
            public c0.n call() {
                __db.c();
                try {
                    // deletes each entity's row by its id with one reused statement
                    p deletion = __deletionAdapterOfNotificationItemEntity;
                    x.y.a.f.f stmt = deletion.a();
                    try {
                        for (NotificationItemEntity entity : notificationItemEntity) {
                            stmt.a.bindLong(1, entity.iconResId);
                            stmt.b();
                        }
                    } finally {
                        deletion.c(stmt);
                    }
                    __db.l();
                    return c0.n.a;
                } finally {
                    __db.g();
                }
            }
        }, _continuation
        );
    }
}
