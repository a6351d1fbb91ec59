/*
 * Feeds a list of FinishAction cards into a RecyclerView. Each row is inflated from
 * item_finish_block and then bound: Coil loads the icon, the styled description and the button
 * label are set, and a click listener is attached. A tap travels from ActionClickListener through
 * the holder's adapter reference to the ActionSelectedListener given at construction. The list is
 * read by position and by size but is never changed here.
 */
package app.finish.actions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tool.cleaner.phonebooster.R;

public final class FinishActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This list is read by position in onBindViewHolder and by size in getItemCount, so any change
     * to it must be reported to the adapter through RecyclerView's notify calls.
     */
    public final List<FinishAction> actions;
    public final ActionSelectedListener listener;

    /**
     * Holds the inflated row. Its child views are looked up by id on every bind rather than being
     * cached.
     */
    public final class ActionViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        // Adapter that created this holder, used by the click listener.
        public final FinishActionAdapter adapter = FinishActionAdapter.this;

        public ActionViewHolder(View view) {
            super(view);
            this.itemView = view;
        }
    }

    /**
     * Receives the action whose button was tapped.
     */
    public interface ActionSelectedListener {
        void onActionClick(FinishAction finishAction);
    }

    public FinishActionAdapter(List<FinishAction> list, ActionSelectedListener actionSelectedListener) {
        super();
        // Only the listener is checked here. A null list is accepted at this point and fails
        // later, when getItemCount reads its size.
        if (actionSelectedListener != null) {
            this.actions = list;
            this.listener = actionSelectedListener;
            return;
        }
        Intrinsics.throwJavaNpe("listener");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            Intrinsics.throwJavaNpe("holder");
            throw null;
        }
        // The cast holds because onCreateViewHolder only ever creates ActionViewHolder instances.
        ActionViewHolder actionViewHolder = (ActionViewHolder) viewHolder;
        FinishAction finishAction = this.actions.get(position);
        if (finishAction != null) {
            Context context = actionViewHolder.itemView.getContext();
            ImageView imageView = (ImageView) actionViewHolder.itemView.findViewById(R.id.ivIcon);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "view.ivIcon");
            int iconId = finishAction.iconId;
            Intrinsics.checkExpressionValueIsNotNull(imageView.getContext(), "context");
            // Coil's shared loader fetches the icon resource id asynchronously into an ImageView
            // target, so the icon may appear after binding has returned.
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            Integer data = Integer.valueOf(iconId);
            Context imageContext = imageView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(imageContext, "context");
            ImageRequest request = new ImageRequest.Builder(imageContext).data(data).target(new ImageViewTarget(imageView)).build();
            imageLoader.enqueue(request);
            TextView textView = (TextView) actionViewHolder.itemView.findViewById(R.id.tvDesc);
            Intrinsics.checkExpressionValueIsNotNull(textView, "view.tvDesc");
            textView.setText(finishAction.desc);
            Button button = (Button) actionViewHolder.itemView.findViewById(R.id.btnAction);
            Intrinsics.checkExpressionValueIsNotNull(button, "view.btnAction");
            // The label is resolved from its string resource id against the row's context.
            button.setText(context.getString(finishAction.buttonTextId));
            ((Button) actionViewHolder.itemView.findViewById(R.id.btnAction)).setOnClickListener(new ActionClickListener(actionViewHolder, finishAction));
            return;
        }
        // A null entry in the list throws a NullPointerException that names the action.
        Intrinsics.throwJavaNpe("action");
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            // Passing attachToRoot as false lets RecyclerView attach the row itself, while the
            // parent still supplies the layout parameters.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_finish_block, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "inflated");
            return new ActionViewHolder(inflate);
        }
        Intrinsics.throwJavaNpe("parent");
        throw null;
    }

    @Override
    public int getItemCount() {
        return this.actions.size();
    }
}
