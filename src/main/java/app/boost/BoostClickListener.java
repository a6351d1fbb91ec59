/*
 * Click handler for the boost button. When the owning fragment still has a context, it opens the
 * boost screen through BoostActivity.start; a click while the fragment has no context does
 * nothing.
 */
package app.boost;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import tool.cleaner.phonebooster.ui.boost.BoostActivity;

public final class BoostClickListener implements View.OnClickListener {
    public final BoostFragment fragment;

    public BoostClickListener(BoostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.getContext();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "context ?: return@setOnClickListener");
            BoostActivity.start(context);
        }
    }
}
