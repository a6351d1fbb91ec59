/*
 * Shows a warning dialog with no title, with a close icon and an enable button, and requires the
 * host activity to implement WarningDialogListener. Through WarningClickListener, the enable
 * button (index 1) calls onNotificationEnableConfirmed on the host and then dismisses. The close
 * icon (index 0) only dismisses. Views are found once through findCachedView and forgotten in
 * onDestroyView.
 */
package app.notifications.clear;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;

import androidx.fragment.app.DialogFragment;

public final class ClearNotificationWarningDialog extends DialogFragment {
    
    /**
     * View-by-id cache filled by findCachedView and emptied in onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Set in onAttach and set to null in onDetach; WarningClickListener skips the callback while
     * it is null.
     */
    public WarningDialogListener listener;

    public interface WarningDialogListener {

        void onNotificationEnableConfirmed();
    }

    public static final ClearNotificationWarningDialog Companion = null;
    public static final String TAG = ClearNotificationWarningDialog.class.getSimpleName();

    /**
     * Returns the cached view or searches the root view and caches the result. Returns null when
     * there is no root view, and an id that is not found is searched again on the next call.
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
        // A host that is not a WarningDialogListener gets a RuntimeException; a null context
        // throws NullPointerException.
        if (context != null) {
            super.onAttach(context);
            if (context instanceof WarningDialogListener) {
                this.listener = (WarningDialogListener) context;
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
            // Inflated without a parent, so no container layout params are applied.
            View inflate = layoutInflater.inflate(R.layout.dialog_clear_notif_warning, null);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(inflate, "layoutInflater.inflate(R\u2026lear_notif_warning, null)");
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
    public void onViewCreated(View view, Bundle bundle) {
        // Both views must exist in the layout; a missing one makes the cast result null and
        // setOnClickListener throws.
        if (view !=null) {
            ((ImageView) findCachedView(R.id.ivClose)).setOnClickListener(new WarningClickListener(0, this));
            ((Button) findCachedView(R.id.btnEnable)).setOnClickListener(new WarningClickListener(1, this));
        } else {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("view");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applies the MyDialog style with no title bar before the dialog window is created.
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A click after detach then dismisses without calling the host.
        this.listener = null;
    }
}
