package tool.cleaner.phonebooster.data.db;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.notifications.data.NotificationDao;

import androidx.room.RoomDatabase;

/**
 * Main database description.
 */
public abstract class AppDatabase extends RoomDatabase {

  public static final Companion companion = new Companion(null);

  /**
   * The only instance
   */
  public static volatile AppDatabase instance;

  /**
   * DAO for notification items and trusted apps
   */
  public abstract NotificationDao dao();

  /**
   * Companion holder of the database
   */
  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
