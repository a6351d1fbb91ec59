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

import x.m.b.c;

public final class ClearNotificationDialog extends c {
    public HashMap _$_findViewCache;
    public DialogListener listener;

    public interface DialogListener {

        void onBlockConfirmed();
    }

    public static final ClearNotificationDialog Companion = null;
    public static final String TAG = ClearNotificationDialog.class.getSimpleName();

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
            if (context instanceof DialogListener) {
                this.listener = (DialogListener) context;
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
            View inflate = layoutInflater.inflate(R.layout.dialog_lock_notif, null);
            c0.s.b.i.b(inflate, "layoutInflater.inflate(R\u2026.dialog_lock_notif, null)");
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
    public void f0() {
        this.H = true;
        if (Build.VERSION.SDK_INT < 24) {
            ((VideoView) _$_findCachedViewById(R.id.videoView)).pause();
        }
    }

    @Override
    public void j0() {
        this.H = true;
        ((VideoView) _$_findCachedViewById(R.id.videoView)).start();
    }

    @Override
    public void n0(View view, Bundle bundle) {
        if (view != null) {
            ((VideoView) _$_findCachedViewById(R.id.videoView)).setZOrderOnTop(true);
            Context context = n();
            if (context != null) {
                StringBuilder builder = new StringBuilder("android.resource://");
                builder.append(context.getPackageName());
                builder.append("/raw/");
                builder.append("notification_block");
                ((VideoView) _$_findCachedViewById(R.id.videoView)).setVideoURI(Uri.parse(builder.toString()));
            }
            ((VideoView) _$_findCachedViewById(R.id.videoView)).setOnCompletionListener(NoOpCompletionListener.INSTANCE);
            ((ImageView) _$_findCachedViewById(R.id.ivClose)).setOnClickListener(new DialogClickListener(0, this));
            ((Button) _$_findCachedViewById(R.id.btnBlock)).setOnClickListener(new DialogClickListener(1, this));
            return;
        }
        c0.s.b.i.e("view");
        throw null;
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

    @Override
    public void m0() {
        super.m0();
        ((VideoView) _$_findCachedViewById(R.id.videoView)).stopPlayback();
    }
}
