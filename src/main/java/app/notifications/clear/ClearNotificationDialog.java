/*
 * Shows a dialog with no title that plays a video bundled in this app's raw resources, with a
 * close icon and a block button. onAttach requires the host activity to implement DialogListener.
 * The block button uses DialogClickListener to call onBlockConfirmed on the host and then dismiss
 * the dialog. Views are found once through findCachedView and kept in viewCache until
 * onDestroyView empties it. The video starts in onResume and stops in onStop; onPause pauses it
 * only below API 24.
 */
package app.notifications.clear;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;

import androidx.fragment.app.DialogFragment;

public final class ClearNotificationDialog extends DialogFragment {
    /**
     * Maps a view id to its View. findCachedView fills it lazily and onDestroyView empties it, so
     * views from a destroyed layout are not handed out again.
     */
    public HashMap viewCache;
    /**
     * Set in onAttach from the host and set to null in onDetach; DialogClickListener skips the
     * callback while it is null.
     */
    public DialogListener listener;

    public interface DialogListener {

        void onBlockConfirmed();
    }

    public static final ClearNotificationDialog Companion = null;
    public static final String TAG = ClearNotificationDialog.class.getSimpleName();

    /**
     * Returns the cached view if present; otherwise it searches the current root view and caches
     * what it finds. Returns null when there is no root view yet or any more. A failed search
     * stores null, so the same id is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // A host that does not implement DialogListener gets a RuntimeException, so the dialog can
        // only be attached to such a host. A null context throws NullPointerException.
        if (context != null) {
            super.onAttach(context);
            if (context instanceof DialogListener) {
                this.listener = (DialogListener) context;
                return;
            }
            throw new RuntimeException(context + " must implement OnDialogListener");
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("context");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // Inflated without a parent, so no container layout params are applied to the root
            // view.
            View inflate = layoutInflater.inflate(R.layout.dialog_lock_notif, null);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(inflate, "layoutInflater.inflate(R\u2026.dialog_lock_notif, null)");
            return inflate;
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("layoutInflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Below API 24 the video is paused along with the dialog; from API 24 on it keeps playing
        // until onStop.
        if (Build.VERSION.SDK_INT < 24) {
            ((VideoView) findCachedView(R.id.videoView)).pause();
        }
    }

    @Override
    public void onResume() {
        // Starts the video each time the dialog comes to the front; the source was set earlier in
        // onViewCreated.
        super.onResume();
        ((VideoView) findCachedView(R.id.videoView)).start();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Puts the video surface above other surfaces, sets its source and a completion listener
        // that does nothing. The close icon gets index 0 (dismiss only) and the block button gets
        // index 1 (notify the host, then dismiss).
        if (view != null) {
            ((VideoView) findCachedView(R.id.videoView)).setZOrderOnTop(true);
            Context context = getContext();
            if (context != null) {
                StringBuilder builder = new StringBuilder("android.resource://");
                builder.append(context.getPackageName());
                builder.append("/raw/");
                builder.append("notification_block");
                ((VideoView) findCachedView(R.id.videoView)).setVideoURI(Uri.parse(builder.toString()));
            }
            ((VideoView) findCachedView(R.id.videoView)).setOnCompletionListener(NoOpCompletionListener.INSTANCE);
            ((ImageView) findCachedView(R.id.ivClose)).setOnClickListener(new DialogClickListener(0, this));
            ((Button) findCachedView(R.id.btnBlock)).setOnClickListener(new DialogClickListener(1, this));
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("view");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applies the MyDialog style with no title bar in onCreate, before the dialog window is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once this is null, a late click on the block button only dismisses the dialog.
        this.listener = null;
    }

    @Override
    public void onStop() {
        // Stops playback whenever the dialog is no longer visible.
        super.onStop();
        ((VideoView) findCachedView(R.id.videoView)).stopPlayback();
    }
}
