/*
 * Shows a title-less warning dialog with a close icon and an enable button, both wired in
 * onViewCreated to LockWarningClickListener. onAttach requires the host context to be a
 * LockWarningListener. That host receives onEnableConfirmed when enable is tapped and is released
 * in onDetach. Views are found through findCachedView, whose map is cleared in onDestroyView.
 */
package app.ui.lock;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;

public final class LockWarningDialog extends DialogFragment {
    public static final LockWarningDialog instance = null;
    public static final String TAG;
    public LockWarningListener listener;
    public HashMap viewCache;

    public interface LockWarningListener {
        void onEnableConfirmed();
    }

    static {
        Class cls = LockWarningDialog.class;
        String simpleName = cls.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "LockWarningDialog::class.java.simpleName");
        TAG = simpleName;
    }

    /**
     * Memoises findViewById on the current root by id. It returns null without caching while no
     * root exists. It caches a not-found id as null, so that id is searched again.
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
        // A host that does not implement LockWarningListener fails here with a RuntimeException.
        if (context instanceof LockWarningListener) {
            this.listener = (LockWarningListener) context;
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
        View inflate = layoutInflater.inflate(R.layout.dialog_lock_warning, null);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "layoutInflater.inflate(R\u2026ialog_lock_warning, null)");
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // Emptied so a recreated view never gets views from the destroyed hierarchy.
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
        ((ImageView) findCachedView(R.id.ivClose)).setOnClickListener(new LockWarningClickListener(0, this));
        ((Button) findCachedView(R.id.btnEnable)).setOnClickListener(new LockWarningClickListener(1, this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, an enable click skips onEnableConfirmed, because LockWarningClickListener
        // checks the listener for null.
        this.listener = null;
    }
}
