/*
 * Settings screen whose four rows open other screens through SettingsClickListener, and which also
 * shows a native ad. onViewCreated wires the rows and requests an ad. NativeAdHelper then calls
 * back either onNativeAdLoaded, which binds the ad into adView and reveals rlAd, or
 * onNativeAdFailed. The fragment holds the shown ad in nativeAd and destroys it when a newer one
 * arrives or the view is destroyed. onAttach checks that the host implements
 * SettingsFragmentListener.
 */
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

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;

public final class SettingsFragment extends BaseFragment implements NativeAdHelper.NativeAdListener {
    /**
     * Resolved on first access through DependencyLookup. Mode NONE adds no locking, so it must be
     * read from one thread only.
     */
    public final Lazy dataProvider = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DependencyLookup(this, null, null));
    /**
     * Ad currently bound to the view, kept so it can be destroyed later.
     */
    public NativeAd nativeAd;
    public SettingsFragmentListener listener;
    public HashMap viewCache;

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
        if (context instanceof SettingsFragmentListener) {
            this.listener = (SettingsFragmentListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement OnFragmentListener");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.throwJavaNpe("layoutInflater");
            throw null;
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "layoutInflater.inflate(R\u2026ttings, viewGroup, false)");
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Destroying the ad along with the view frees it once nothing can show it. The cache is
        // then emptied so a recreated view does not reuse old views.
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
        ((LinearLayout) findCachedView(R.id.llClearNotif)).setOnClickListener(new SettingsClickListener(0, this));
        ((LinearLayout) findCachedView(R.id.llNotification)).setOnClickListener(new SettingsClickListener(1, this));
        ((LinearLayout) findCachedView(R.id.llRate)).setOnClickListener(new SettingsClickListener(2, this));
        ((LinearLayout) findCachedView(R.id.llPrivacy)).setOnClickListener(new SettingsClickListener(3, this));
        Context context = getContext();
        // Without a context, as when the fragment is detached, no ad is requested.
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "context ?: return");
            NativeAdHelper.loadNativeAd(R.string.ad_native, context, this);
        }
    }

    @Override
    public void onNativeAdFailed() {
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        NativeAd previousAd = this.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        // The load may finish after onDestroyView. In that case no view can show the ad, so it is
        // destroyed at once and not stored.
        if (getView() == null) {
            if (ad != null) {
                ad.destroy();
            }
            return;
        }
        this.nativeAd = ad;
        // rlAd is made visible only when adView exists and an ad arrived, so a null ad leaves the
        // container unchanged.
        if (((NativeAdView) findCachedView(R.id.adView)) != null && ad != null) {
            NativeAdView nativeAdView = (NativeAdView) findCachedView(R.id.adView);
            Intrinsics.checkExpressionValueIsNotNull(nativeAdView, "adView");
            NativeAdHelper.bindNativeAdView(ad, nativeAdView);
            FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.rlAd);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "rlAd");
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Interface with no methods that the host context must implement, or onAttach throws a
     * RuntimeException.
     */
    public interface SettingsFragmentListener {
    }
}
