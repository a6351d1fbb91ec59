/*
 * Immutable value holding one action card's data: a key string, an icon resource id, a styled
 * description and a button text resource id. Equality, hashing and the text form all cover these
 * four fields, in the style of a Kotlin data class.
 */
package app.finish.actions;

import android.text.SpannableString;

import kotlin.jvm.internal.Intrinsics;

public final class FinishAction {
    public final String key;
    public final int iconId;
    public final SpannableString desc;
    public final int buttonTextId;

    public FinishAction(String key, int iconId, SpannableString desc, int buttonTextId) {
        // The key is required, and a null key throws a NullPointerException that names the
        // parameter. The description is not checked and may be null.
        if (key == null) {
            Intrinsics.throwJavaNpe("key");
            throw null;
        }
        this.key = key;
        this.iconId = iconId;
        this.desc = desc;
        this.buttonTextId = buttonTextId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FinishAction) {
                FinishAction finishAction = (FinishAction) obj;
                if (Intrinsics.areEqual(this.key, finishAction.key) && this.iconId == finishAction.iconId && Intrinsics.areEqual(this.desc, finishAction.desc) && this.buttonTextId == finishAction.buttonTextId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String key = this.key;
        // The hash folds the fields together in declaration order with the multiplier 31, and a
        // null field counts as 0. For example, a key hash h and an iconId of 5 give (h*31+5)*31,
        // and the description hash and button id are added after that.
        int hashCode = (((key != null ? key.hashCode() : 0) * 31) + this.iconId) * 31;
        SpannableString spannableString = this.desc;
        int descHash = 0;
        if (spannableString != null) {
            descHash = spannableString.hashCode();
        }
        return ((hashCode + descHash) * 31) + this.buttonTextId;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("FinishAction(key=");
        builder.append(this.key);
        builder.append(", iconId=");
        builder.append(this.iconId);
        builder.append(", desc=");
        builder.append((Object) this.desc);
        builder.append(", buttonTextId=");
        builder.append(this.buttonTextId);
        builder.append(")");
        return builder.toString();
    }
}
