/*
 * Koin definition function that opens the Room database and returns its DAO. The database is
 * stored in the static AppDatabase.instance field and is built here only while that field is null,
 * under a lock on AppDatabase.companion, so every caller that reads the field shares one database.
 * ModuleSetup also registers the result as a single.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tool.cleaner.phonebooster.data.db.AppDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class DatabaseFactory extends Lambda implements Function2 {
    public static final DatabaseFactory instance = new DatabaseFactory();

    public DatabaseFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObject, Object parametersObject) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) scopeObject;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) parametersObject;
        if (receiver == null) {
            Intrinsics.throwJavaNpe("$receiver");
            throw null;
        } else if (parameters != null) {
            Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext(receiver);
            if (context != null) {
                AppDatabase appDatabase = AppDatabase.instance;
                // Double-checked: the unlocked read skips the lock once the database exists, and
                // the second read inside the lock stops two threads that both saw null from
                // building two databases.
                if (appDatabase == null) {
                    synchronized (AppDatabase.companion) {
                        appDatabase = AppDatabase.instance;
                        if (appDatabase == null) {
                            // The application context is used so the database keeps no
                            // shorter-lived context; the database file is named app_database.
                            RoomDatabase built = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database").build();
                            Intrinsics.checkExpressionValueIsNotNull(built, "Room.databaseBuilder(\n  \u2026                ).build()");
                            appDatabase = (AppDatabase) built;
                            AppDatabase.instance = appDatabase;
                        }
                    }
                }
                return appDatabase.dao();
            }
            Intrinsics.throwJavaNpe("context");
            throw null;
        } else {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
    }
}
