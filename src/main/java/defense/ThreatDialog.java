/*
 * Builds a dialog with an exit button and a scan button. Exit only closes the dialog, while scan
 * first calls the host activity's onStartScanClick and then closes it. The host is taken as the
 * listener in onAttach and dropped in onDetach. Both buttons are found through a per-id view cache
 * that is cleared with the view.
 */
package defense;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;

public final class ThreatDialog extends DialogFragment {

    public static final String TAG = ThreatDialog.class.getSimpleName();

    public OnDialogListener listener;

    public HashMap<Integer, View> viewCache;

    /**
     * One listener class serves both buttons, which are told apart by the type given at
     * construction.
     */
    private final class ButtonClickListener implements View.OnClickListener {
        private final int type;

        ButtonClickListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Type 0 means exit; any other value, here 1, is handled as scan.
            switch (type) {
                case 0:
                    dismiss();
                    break;
                default:
                    // The listener is null after onDetach, so a late click only dismisses the
                    // dialog.
                    if (listener != null) {
                        listener.onStartScanClick();
                    }
                    dismiss();
                    break;
            }
        }
    }

    public interface OnDialogListener {
        void onStartScanClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement OnDialogListener; otherwise attaching throws at once.
        if (!(context instanceof OnDialogListener)) {
            throw new RuntimeException(context + " must implement OnDialogListener");
        }
        listener = (OnDialogListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // With a null parent, the layout params of the layout's root are not applied.
        return layoutInflater.inflate(R.layout.dialog_antivirus, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ((TextView) findCachedView(R.id.btnExit)).setOnClickListener(new ButtonClickListener(0));
        ((TextView) findCachedView(R.id.btnScan)).setOnClickListener(new ButtonClickListener(1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style has to be set before the dialog is created, which is why this is done in
        // onCreate rather than later.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Returns null while there is no view; a cached null is looked up again on the next call.
     */
    public View findCachedView(int id) {

        if (viewCache == null) viewCache = new HashMap<>();

        View result = viewCache.get(id);

        if (result == null) {

            View v = getView();
            if (v == null) return null;

            result = v.findViewById(id);

            viewCache.put(id, result);
        }

        return result;
    }
}
