package app.ui.lock;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import c0.s.b.i;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;

public final class LockWarningDialog extends x.m.b.c {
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
        i.b(simpleName, "LockWarningDialog::class.java.simpleName");
        TAG = simpleName;
    }

    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.J;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void Q(Context context) {
        if (context == null) {
            i.e("context");
            throw null;
        }
        super.Q(context);
        if (context instanceof LockWarningListener) {
            this.listener = (LockWarningListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement OnDialogListener");
    }

    @Override
    public View W(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            i.e("layoutInflater");
            throw null;
        }
        View inflate = layoutInflater.inflate(R.layout.dialog_lock_warning, null);
        i.b(inflate, "layoutInflater.inflate(R\u2026ialog_lock_warning, null)");
        return inflate;
    }

    @Override
    public void Y() {
        super.Y();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void n0(View view, Bundle bundle) {
        if (view == null) {
            i.e("view");
            throw null;
        }
        ((ImageView) findCachedView(R.id.ivClose)).setOnClickListener(new LockWarningClickListener(0, this));
        ((Button) findCachedView(R.id.btnEnable)).setOnClickListener(new LockWarningClickListener(1, this));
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
