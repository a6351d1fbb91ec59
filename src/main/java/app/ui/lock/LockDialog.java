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

import c0.s.b.i;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;

public final class LockDialog extends x.m.b.c implements MediaPlayer.OnCompletionListener {
    public static final LockDialog instance = null;
    public static final String TAG;
    public LockDialogListener listener;
    public HashMap viewCache;

    public interface LockDialogListener {
        void onBlockConfirmed2();
    }

    static {
        Class cls = LockDialog.class;
        String simpleName = cls.getSimpleName();
        i.b(simpleName, "LockDialog::class.java.simpleName");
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
        if (context instanceof LockDialogListener) {
            this.listener = (LockDialogListener) context;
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
        View inflate = layoutInflater.inflate(R.layout.dialog_lock_app, null);
        i.b(inflate, "layoutInflater.inflate(R\u2026ut.dialog_lock_app, null)");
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
    public void f0() {
        this.H = true;
        if (Build.VERSION.SDK_INT < 24) {
            ((VideoView) findCachedView(R.id.videoView)).pause();
        }
    }

    @Override
    public void j0() {
        this.H = true;
        ((VideoView) findCachedView(R.id.videoView)).start();
    }

    @Override
    public void n0(View view, Bundle bundle) {
        if (view == null) {
            i.e("view");
            throw null;
        }
        VideoView videoView = (VideoView) findCachedView(R.id.videoView);
        int i = 1;
        videoView.setZOrderOnTop(true);
        ((VideoView) findCachedView(R.id.videoView)).setOnCompletionListener(this);
        ((ImageView) findCachedView(R.id.ivClose)).setOnClickListener(new LockDialogClickListener(0, this));
        ((Button) findCachedView(R.id.btnBlock)).setOnClickListener(new LockDialogClickListener(1, this));
        Context n = n();
        String packageName = n != null ? n.getPackageName() : null;
        if (packageName != null && packageName.length() != 0) {
            i = 0;
        }
        if (i == 0) {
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
        ((VideoView) findCachedView(R.id.videoView)).stopPlayback();
    }
}
