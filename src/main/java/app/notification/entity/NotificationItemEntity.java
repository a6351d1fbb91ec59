/*
 * Carries a captured notification's name, text, post time, package, ID and checked flag, all
 * mutable. The no-argument constructor fills blank text fields, zero time and ID, and sets
 * checked.
 */
package app.notification.entity;

import java.util.Objects;

public final class NotificationItemEntity {
    public String name;
    public String text;
    public long postTime;
    public String packageName;
    public int id;
    public boolean isChecked;

    public NotificationItemEntity(String name, String text, long postTime, String packageName, int id,
            boolean isChecked) {
        this.name = name;
        this.text = text;
        this.postTime = postTime;
        this.packageName = packageName;
        this.id = id;
        this.isChecked = isChecked;
    }

    public NotificationItemEntity() {
        this("", "", 0L, "", 0, true);
    }

    // Two items are the same notification when post time and text match.
    @Override
    public boolean equals(Object o) {
        if (o != null) {
            NotificationItemEntity other = (NotificationItemEntity) o;
            // Example: two entries with the same postTime and text but different packages compare
            // equal.
            if (other.postTime == postTime && Objects.equals(other.text, text)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only the low 32 bits of postTime; items equal under equals share postTime and so
        // share this hash, while name, package, ID and checked flag affect neither.
        return (int) postTime;
    }

    @Override
    public String toString() {
        return new StringBuilder("NotificationItemEntity(name=").append(name).append(", text=").append(text)
                .append(", postTime=").append(postTime).append(", packageName=").append(packageName).append("")
                .append(id).append(", isChecked=").append(isChecked).append(")").toString();
    }
}
