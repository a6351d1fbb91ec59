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

import x.m.b.c;

public final class ClearNotificationWarningDialog extends c {
    
    public HashMap _$_findViewCache;
    public WarningDialogListener listener;

    public interface WarningDialogListener {

        void onEnableConfirmed();
    }

    public static final ClearNotificationWarningDialog Companion = null;
    public static final String TAG = ClearNotificationWarningDialog.class.getSimpleName();

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View rootView = this.J;
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void Q(Context context) {
        if (context != null) {
            super.Q(context);
            if (context instanceof WarningDialogListener) {
                this.listener = (WarningDialogListener) context;
                return;
            }
            throw new RuntimeException(context + " must implement OnDialogListener");
        }
        c0.s.b.i.e("context");
        throw null;
    }

    @Override
    public View W(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            View inflate = layoutInflater.inflate(R.layout.dialog_clear_notif_warning, null);
            c0.s.b.i.b(inflate, "layoutInflater.inflate(R\u2026lear_notif_warning, null)");
            return inflate;
        }
        c0.s.b.i.e("layoutInflater");
        throw null;
    }

    @Override
    public void Y() {
        super.Y();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void n0(View view, Bundle bundle) {
        if (view !=null) {
            ((ImageView) _$_findCachedViewById(R.id.ivClose)).setOnClickListener(new WarningClickListener(0, this));
            ((Button) _$_findCachedViewById(R.id.btnEnable)).setOnClickListener(new WarningClickListener(1, this));
        } else {
            c0.s.b.i.e("view");
            throw null;
        }
    }

    @Override
    public void T(Bundle bundle) {
        super.T(bundle);
        N0(1, R.style.MyDialog);
    }

    @Override
    public void Z() {
        super.Z();
        this.listener = null;
    }
}
