package tool.cleaner.phonebooster.data.db;

import c0.s.b.f;

import app.notifications.data.NotificationDao;

import x.w.k;

/**
 * Main database description.
 */
public abstract class AppDatabase extends k {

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

    public Companion(f fVar) {
    }
  }
}
