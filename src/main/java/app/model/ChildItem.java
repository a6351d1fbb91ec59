/*
 * Represents one file entry listed inside a GroupItem: its name, path, size, an optional
 * ApplicationInfo, a drawable resource ID and a checked flag. Value equality and hashing cover all
 * six fields.
 */
package app.model;

import android.content.pm.ApplicationInfo;

import java.util.Objects;

public final class ChildItem {
    public final String fileName;
    public final String filePath;
    /**
     * fileSize and isChecked are mutable yet part of equals and hashCode, so changing either
     * alters the item's hash while it sits in a hashed collection.
     */
    public long fileSize;
    public final ApplicationInfo applicationInfo;
    public final int drawableResId;
    public boolean isChecked;

    public ChildItem(String fileName, String filePath, long fileSize, ApplicationInfo applicationInfo,
            int drawableResId, boolean isChecked) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.applicationInfo = applicationInfo;
        this.drawableResId = drawableResId;
        this.isChecked = isChecked;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChildItem) {
                ChildItem other = (ChildItem) o;
                if (Objects.equals(fileName, other.fileName) && Objects.equals(filePath, other.filePath)
                        && fileSize == other.fileSize && Objects.equals(applicationInfo, other.applicationInfo)
                        && drawableResId == other.drawableResId && isChecked == other.isChecked) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String fileName = this.fileName;
        int result = (fileName != null ? fileName.hashCode() : 0) * 31;
        String filePath = this.filePath;
        // Folds each field in order with multiplier 31: name, then path, then size through
        // Long.hashCode, which mixes the upper and lower 32 bits.
        result = ((result + (filePath != null ? filePath.hashCode() : 0)) * 31 + Long.hashCode(fileSize)) * 31;
        ApplicationInfo applicationInfo = this.applicationInfo;
        // The resource ID and the checked flag as 1 or 0 come last; with null name, path and info,
        // size 0, ID 0 and unchecked, every step stays 0 and the hash is 0.
        result = ((result + (applicationInfo != null ? applicationInfo.hashCode() : 0)) * 31 + drawableResId) * 31;
        return result + (isChecked ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ChildItem(fileName=").append(fileName).append(", filePath=").append(filePath)
                .append(", fileSize=").append(fileSize).append(", applicationInfo=").append(applicationInfo)
                .append(", drawableResId=").append(drawableResId).append(", isChecked=").append(isChecked)
                .append(")").toString();
    }
}
