package app.boost;

import android.content.Context;
import android.view.View;

import c0.s.b.i;

import tool.cleaner.phonebooster.ui.boost.BoostActivity;

public final class BoostClickListener implements View.OnClickListener {
    public final BoostFragment fragment;

    public BoostClickListener(BoostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.n();
        if (context != null) {
            i.b(context, "context ?: return@setOnClickListener");
            BoostActivity.start(context);
        }
    }
}
