package app.cleaner.core.types;

/** The exit dialog's promos in the order it rotates through them (stored as the ordinal). */
public enum ExitPromoType {
    BATTERY,
    BOOST,
    CLEAN,
    CPU
}
