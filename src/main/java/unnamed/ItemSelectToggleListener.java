package unnamed;

import android.view.View;

import java.util.Iterator;

import booster.app.core.ui.notifications.ItemsAdapter.ItemsAdapterHolder;
import app.notifications.clear.SelectableItem;

public final class ItemSelectToggleListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object item;

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                ((ItemsAdapterHolder)target).this$0.viewModel.onItemClick((SelectableItem)item);
                return;
            case 1:
                SelectableItem clickedItem = (SelectableItem)item;
                clickedItem.selected = !clickedItem.selected;
                Iterator<SelectableItem> iterator = ((Iterable<SelectableItem>)((ItemsAdapterHolder)target).this$0.getSelectedItems()).iterator();

                // Sum the counts of the selected items
                int total;
                for(total = 0; iterator.hasNext(); total += iterator.next().count) {
                }

                ((ItemsAdapterHolder)target).this$0.viewModel.updateTotal(total);
                return;
            default:
                throw null;
        }
    }

    public ItemSelectToggleListener(int mode, Object target, Object item) {
        this.mode = mode;
        this.target = target;
        this.item = item;
    }
}
