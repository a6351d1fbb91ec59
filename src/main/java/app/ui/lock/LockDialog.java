/*
 * Shows a title-less dialog that plays a looping bundled video and offers a close icon and a block
 * button. onAttach takes the host context as the LockDialogListener. The block button's
 * LockDialogClickListener calls onLockAppConfirmed on that listener and then dismisses the dialog.
 * Views are reached through findCachedView, whose id-to-view map is emptied in onDestroyView.
 * Playback starts in onResume, restarts from the beginning in onCompletion and stops in onStop.
 */
package app.ui.lock;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;

public final class LockDialog extends DialogFragment implements MediaPlayer.OnCompletionListener {
    public static final LockDialog instance = null;
    public static final String TAG;
    public LockDialogListener listener;
    public HashMap viewCache;

    public interface LockDialogListener {
        void onLockAppConfirmed();
    }

    static {
        Class cls = LockDialog.class;
        String simpleName = cls.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "LockDialog::class.java.simpleName");
        TAG = simpleName;
    }

    /**
     * Returns the view with this id from the current root, memoised by id. Before a root exists it
     * returns null without caching. An id that is not found is stored as null, so it is searched
     * again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        }
        super.onAttach(context);
        // The host must implement LockDialogListener; any other context fails the attach with a
        // RuntimeException, and a null context fails with a NullPointerException.
        if (context instanceof LockDialogListener) {
            this.listener = (LockDialogListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement OnDialogListener");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.throwJavaNpe("layoutInflater");
            throw null;
        }
        // Inflated with no parent, so layout_ attributes on the layout's root view are not
        // applied.
        View inflate = layoutInflater.inflate(R.layout.dialog_lock_app, null);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "layoutInflater.inflate(R\u2026ut.dialog_lock_app, null)");
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // Dropping the cached views here stops a later view recreation from handing back views
            // of the destroyed hierarchy.
            hashMap.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The video is paused here only below API 24; from API 24 on it keeps playing while the
        // dialog is paused and is stopped in onStop.
        if (Build.VERSION.SDK_INT < 24) {
            ((VideoView) findCachedView(R.id.videoView)).pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((VideoView) findCachedView(R.id.videoView)).start();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
        VideoView videoView = (VideoView) findCachedView(R.id.videoView);
        int noPackageName = 1;
        // Places the video surface above the dialog window's surface.
        videoView.setZOrderOnTop(true);
        ((VideoView) findCachedView(R.id.videoView)).setOnCompletionListener(this);
        ((ImageView) findCachedView(R.id.ivClose)).setOnClickListener(new LockDialogClickListener(0, this));
        ((Button) findCachedView(R.id.btnBlock)).setOnClickListener(new LockDialogClickListener(1, this));
        Context context = getContext();
        String packageName = context != null ? context.getPackageName() : null;
        if (packageName != null && packageName.length() != 0) {
            noPackageName = 0;
        }
        if (noPackageName == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("android.resource://");
            sb.append(packageName);
            sb.append("/raw/");
            sb.append("block_app");
            ((VideoView) findCachedView(R.id.videoView)).setVideoURI(Uri.parse(sb.toString()));
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        ((VideoView) findCachedView(R.id.videoView)).seekTo(0);
        ((VideoView) findCachedView(R.id.videoView)).start();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate, before the dialog is built, so that STYLE_NO_TITLE and
        // MyDialog take effect.
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the block button's handler, which checks for null, skips the callback
        // once the host is gone.
        this.listener = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        ((VideoView) findCachedView(R.id.videoView)).stopPlayback();
    }
}
