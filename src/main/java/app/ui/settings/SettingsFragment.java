package app.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ads.listener.NativeAdHelper;
import app.BaseFragment;

import c0.e;
import c0.s.b.i;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;

public final class SettingsFragment extends BaseFragment implements NativeAdHelper.NativeAdListener {
    public final c0.d_2 dataProvider = x.t.a.a_2.b(e.NONE, new DependencyLookup(this, null, null));
    public a0.e.b.d.a.b0.b nativeAd;
    public SettingsFragmentListener listener;
    public HashMap viewCache;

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
        if (context instanceof SettingsFragmentListener) {
            this.listener = (SettingsFragmentListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement OnFragmentListener");
    }

    @Override
    public View W(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            i.e("layoutInflater");
            throw null;
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
        i.b(inflate, "layoutInflater.inflate(R\u2026ttings, viewGroup, false)");
        return inflate;
    }

    @Override
    public void Y() {
        a0.e.b.d.a.b0.b bVar = this.nativeAd;
        if (bVar != null) {
            bVar.a();
        }
        super.Y();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void Z() {
        this.H = true;
    }

    @Override
    public void clearViewCache() {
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
        ((LinearLayout) findCachedView(R.id.llClearNotif)).setOnClickListener(new SettingsClickListener(0, this));
        ((LinearLayout) findCachedView(R.id.llNotification)).setOnClickListener(new SettingsClickListener(1, this));
        ((LinearLayout) findCachedView(R.id.llRate)).setOnClickListener(new SettingsClickListener(2, this));
        ((LinearLayout) findCachedView(R.id.llPrivacy)).setOnClickListener(new SettingsClickListener(3, this));
        Context context = n();
        if (context != null) {
            i.b(context, "context ?: return");
            NativeAdHelper.loadNativeAd(R.string.ad_native, context, this);
        }
    }

    @Override
    public void onNativeAdFailed() {
    }

    @Override
    public void onNativeAdLoaded(a0.e.b.d.a.b0.b bVar) {
        a0.e.b.d.a.b0.b bVar2 = this.nativeAd;
        if (bVar2 != null) {
            bVar2.a();
        }
        this.nativeAd = bVar;
        if (((NativeAdView) findCachedView(R.id.adView)) != null && bVar != null) {
            NativeAdView nativeAdView = (NativeAdView) findCachedView(R.id.adView);
            i.b(nativeAdView, "adView");
            NativeAdHelper.bindNativeAdView(bVar, nativeAdView);
            FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.rlAd);
            i.b(frameLayout, "rlAd");
            frameLayout.setVisibility(0);
        }
    }

    public interface SettingsFragmentListener {
    }
}
