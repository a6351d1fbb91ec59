/*
 * Wraps one trusted app's package name; equality and hashing depend only on that name, so it works
 * as a set element or map key by package.
 */
package app.notification.entity;

import java.util.Objects;

public final class TrustedAppEntity {
    public String packageName;

    public TrustedAppEntity() {
        // The no-argument constructor delegates with a blank name; set packageName afterwards.
        this("");
    }

    public TrustedAppEntity(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TrustedAppEntity) {
                TrustedAppEntity other = (TrustedAppEntity) o;
                if (Objects.equals(packageName, other.packageName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String packageName = this.packageName;
        return packageName != null ? packageName.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "TrustedAppEntity(packageName=" + packageName + ")";
    }
}
