/*
 * Forwards a tap on one action card's button to the adapter's selection listener, passing along
 * the action that this card was bound to.
 */
package app.finish.actions;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final FinishActionAdapter.ActionViewHolder viewHolder;
    public final FinishAction action;

    @Override
    public final void onClick(View view) {
        this.viewHolder.adapter.listener.onActionClick(action);
    }

    public ActionClickListener(FinishActionAdapter.ActionViewHolder viewHolder, FinishAction action) {
        this.viewHolder = viewHolder;
        this.action = action;
    }
}
