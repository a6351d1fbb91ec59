package app.base.core.model;

/** The offers DailyOfferActivity shows in turn, one per new day (AppSettings.lastShownStartPromoType is the ordinal). */
public enum StartPromoType {
    BATTERY,
    DEFENSE
}
