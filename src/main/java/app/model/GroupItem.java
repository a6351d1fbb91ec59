/*
 * A named group of ChildItem entries with a total size and a checked flag, all fields mutable.
 * Equality compares the child lists element by element through List.equals, so two groups match
 * only when their children match in the same order.
 */
package app.model;

import java.util.List;
import java.util.Objects;

public final class GroupItem {
    public String name;
    public long fileSize;
    public List<ChildItem> childItemList;
    public boolean isChecked;

    public GroupItem(String name, long fileSize, List<ChildItem> childItemList, boolean isChecked) {
        this.name = name;
        this.fileSize = fileSize;
        this.childItemList = childItemList;
        this.isChecked = isChecked;
    }

    public GroupItem(String name, List<ChildItem> childItemList) {
        // Starts with size 0 and checked set, so fileSize stays 0 until assigned.
        this(name, 0L, childItemList, true);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GroupItem) {
                GroupItem other = (GroupItem) o;
                if (Objects.equals(name, other.name) && fileSize == other.fileSize
                        && Objects.equals(childItemList, other.childItemList) && isChecked == other.isChecked) {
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
        int result = ((name != null ? name.hashCode() : 0) * 31 + Long.hashCode(fileSize)) * 31;
        List<ChildItem> childItemList = this.childItemList;
        // Includes the child list's hash, so adding, removing or changing a child changes the
        // group's hash.
        result = (result + (childItemList != null ? childItemList.hashCode() : 0)) * 31;
        return result + (isChecked ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("GroupItem(name=").append(name).append(", fileSize=").append(fileSize)
                .append(", childItemList=").append(childItemList).append(", isChecked=").append(isChecked)
                .append(")").toString();
    }
}
