/*
 * Mutable value record describing one zip entry, with value-based equality, hashing and a readable
 * string form.
 */
package app.task.core;

import java.util.Arrays;
import java.util.zip.ZipEntry;

public final class ZipEntryRecord {
    /**
     * All fields are public and mutable; changing one after the record is placed in a hash set or
     * map changes its hash.
     */
    public String name;
    public long size;
    public int compressionMethod;
    public boolean isPartial;
    public boolean isEndOfArchive;
    public byte[] headerBytes;

    public ZipEntryRecord(String name, long size, int compressionMethod, boolean isPartial, boolean isEndOfArchive, byte[] headerBytes) {
        this.name = name;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.isPartial = isPartial;
        this.isEndOfArchive = isEndOfArchive;
        this.headerBytes = headerBytes;
    }

    public final boolean isDirectory() {
        // A record with no name is never treated as a directory.
        if (this.name == null) {
            return false;
        } else {
            // A trailing slash marks a directory, so "a/b/" gives true and "a/b" gives false.
            return this.name.endsWith("/");
        }
    }

    public final boolean isStored() {
        // True only for entries stored without compression.
        return this.compressionMethod == ZipEntry.STORED;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ZipEntryRecord)) {
            return false;
        } else {
            ZipEntryRecord that = (ZipEntryRecord) other;
            // Null names compare equal to each other, and header bytes are compared by content
            // through Arrays.equals, not by array identity.
            return (this.name == null ? that.name == null : this.name.equals(that.name)) && this.size == that.size && this.compressionMethod == that.compressionMethod && this.isPartial == that.isPartial && this.isEndOfArchive == that.isEndOfArchive && Arrays.equals(this.headerBytes, that.headerBytes);
        }
    }

    public ZipEntryRecord() {

    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal records always produce the
        // same hash.
        int hash = 1000003 ^ (this.name == null ? 0 : this.name.hashCode());
        // Folds the 64-bit size into 32 bits by XOR-ing its high half with its low half.
        hash = hash * 1000003 ^ (int) (this.size ^ this.size >>> 32);
        hash = hash * 1000003 ^ this.compressionMethod;
        // Uses 1231 and 1237, the values Boolean.hashCode gives for true and false.
        hash = hash * 1000003 ^ (this.isPartial ? 1231 : 1237);
        hash = hash * 1000003 ^ (this.isEndOfArchive ? 1231 : 1237);
        hash = hash * 1000003 ^ Arrays.hashCode(this.headerBytes);
        return hash;
    }

    @Override
    public String toString() {
        String name = this.name;
        long size = this.size;
        int compressionMethod = this.compressionMethod;
        boolean isPartial = this.isPartial;
        boolean isEndOfArchive = this.isEndOfArchive;
        String headerBytes = Arrays.toString(this.headerBytes);
        // The 126 is a fixed capacity estimate for the labels and numbers; a null name or null
        // header array is printed as "null".
        StringBuilder builder = new StringBuilder(String.valueOf(name).length() + 126 + String.valueOf(headerBytes).length());
        builder.append("ZipEntry{name=").append(name).append(", size=").append(size).append(", compressionMethod=").append(compressionMethod).append(", isPartial=").append(isPartial).append(", isEndOfArchive=").append(isEndOfArchive).append(", headerBytes=").append(headerBytes).append("}");
        return builder.toString();
    }

}
