/*
 * Holds one installed app for display and selection: a name, its ApplicationInfo, a mutable
 * checked flag and an optional permission list. It implements Parcelable so it can travel in
 * Intents or Bundles; writeToParcel and Creator.createFromParcel must write and read the fields in
 * exactly the same order. Equality and hashing cover all four fields.
 */
package app.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PermissionInfo;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class App implements Parcelable {
    public static final Parcelable.Creator<App> CREATOR = new Creator();
    public final String name;
    public final ApplicationInfo applicationInfo;
    /**
     * Mutable and part of equals and hashCode, so toggling it changes both; an App held in a hash
     * set or used as a map key should not be toggled while there.
     */
    public boolean isChecked;
    public final List<PermissionInfo> permissions;

    public App(String name, ApplicationInfo applicationInfo, boolean isChecked,
            List<? extends PermissionInfo> permissions) {
        this.name = name;
        this.applicationInfo = applicationInfo;
        this.isChecked = isChecked;
        // The list is stored as the same object, not copied; the unchecked cast only changes the
        // declared element type. Null is allowed and is parcelled as absent.
        this.permissions = (List<PermissionInfo>) permissions;
    }

    public App(String name, ApplicationInfo applicationInfo, boolean isChecked) {
        this(name, applicationInfo, isChecked, null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeParcelable(applicationInfo, flags);
        parcel.writeInt(isChecked ? 1 : 0);
        List<PermissionInfo> permissions = this.permissions;
        // A leading flag marks whether the permission list is present.
        if (permissions != null) {
            // For two permissions the parcel gets 1, 2, then the two PermissionInfo parcelables; a
            // null list writes only 0.
            parcel.writeInt(1);
            parcel.writeInt(permissions.size());
            for (PermissionInfo info : permissions) {
                parcel.writeParcelable(info, flags);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof App) {
                App other = (App) o;
                if (Objects.equals(name, other.name) && Objects.equals(applicationInfo, other.applicationInfo)
                        && isChecked == other.isChecked && Objects.equals(permissions, other.permissions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int result = (name != null ? name.hashCode() : 0) * 31;
        ApplicationInfo applicationInfo = this.applicationInfo;
        result = (result + (applicationInfo != null ? applicationInfo.hashCode() : 0)) * 31;
        result = (result + (isChecked ? 1 : 0)) * 31;
        List<PermissionInfo> permissions = this.permissions;
        return result + (permissions != null ? permissions.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("App(name=").append(name).append(", applicationInfo=").append(applicationInfo)
                .append(", isChecked=").append(isChecked).append(", permissions=").append(permissions).append(")")
                .toString();
    }

    public static final class Creator implements Parcelable.Creator<App> {
        @Override
        public final App createFromParcel(Parcel parcel) {
            ArrayList<PermissionInfo> list = null;
            String name = parcel.readString();
            ApplicationInfo info = (ApplicationInfo) parcel.readParcelable(App.class.getClassLoader());
            boolean isChecked = parcel.readInt() != 0;
            // Mirrors writeToParcel: a 0 flag leaves the list null, so a null permission list
            // survives the round trip as null rather than becoming empty.
            if (parcel.readInt() != 0) {
                int count = parcel.readInt();
                list = new ArrayList<>(count);
                // Counts down from the stored size, reading one PermissionInfo per step; a size of
                // 0 gives an empty but non-null list.
                for (; count != 0; count--) {
                    list.add((PermissionInfo) parcel.readParcelable(App.class.getClassLoader()));
                }
            }
            return new App(name, info, isChecked, list);
        }

        @Override
        public final App[] newArray(int size) {
            // Used by the framework to allocate arrays when reading App arrays from a parcel.
            return new App[size];
        }
    }
}
