/*
 * Holds one app's package name, a count and a selection flag, with equality and hashing over all
 * three fields.
 */
package app.phone.tools.ui.notifications;

public final class NotificationApp {
    public final String packageName;
    public int count;
    public boolean isChecked;

    // Bits set in defaults mark the arguments that take their default values.
    public NotificationApp(String packageName, int count, boolean isChecked, int defaults) {
        // defaults is a bit mask: bit 2 forces count to 0 and bit 4 forces isChecked to true,
        // whatever values were passed. For example ("pkg", 5, false, 6) gives count 0 and
        // isChecked true.
        count = (defaults & 2) != 0 ? 0 : count;
        isChecked = (defaults & 4) != 0 ? true : isChecked;
        // packageName has no default, and a null one throws a NullPointerException after the mask
        // is applied.
        if (packageName == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("packageName");
            throw null;
        }
        this.packageName = packageName;
        this.count = count;
        this.isChecked = isChecked;
    }

    @Override
    public boolean equals(Object obj) {
        // count and isChecked are mutable and take part in equals and hashCode. Changing them on
        // an app already stored in a hash-based set or map can hide it from lookups.
        if (this != obj) {
            if (obj instanceof NotificationApp) {
                NotificationApp notificationApp = (NotificationApp) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.packageName, notificationApp.packageName) && this.count == notificationApp.count && this.isChecked == notificationApp.isChecked) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.packageName;
        int hashCode = (((name != null ? name.hashCode() : 0) * 31) + this.count) * 31;
        boolean checked = this.isChecked;
        if (checked) {
            checked = true;
        }
        return hashCode + (checked ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NotificationApp(packageName=");
        sb.append(this.packageName);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", isChecked=");
        return sb.append(this.isChecked).append(")").toString();
    }
}
