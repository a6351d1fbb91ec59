package ui.exitdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c0.e;
import c0.p.g;
import c0.s.b.i;

import coil.target.ImageViewTarget;

import com.google.android.gms.ads.nativead.NativeAdView;

import d0.r;

import java.util.Arrays;
import java.util.HashMap;
import java.util.NoSuchElementException;

import app.ads.listener.NativeAdHelper;

import app.data.repository.AppSettings;

import app.cleaner.core.types.ExitPromoType;

import tool.cleaner.phonebooster.R;

import unnamed.BottomSheetStateClickListener;

import z.h;
import z.x.f;

public final class ExitAppDialog extends x.m.b.c implements NativeAdHelper.NativeAdListener {
    public static final ExitAppDialog Companion = null;
    public static final String TAG;
    public HashMap _$_findViewCache;
    public OnDialogListener listener;
    public a0.e.b.d.a.b0.b nativeAd;
    public final c0.d_2 stateModel$delegate = x.t.a.a_2.b(e.NONE, new Injector(this, null, null));

    public interface OnDialogListener {
        void onAction(int i);

        void onExit();
    }

    @Override
    public void onNativeAdFailed() {
    }

    static {
        String simpleName = ExitAppDialog.class.getSimpleName();
        i.b(simpleName, "ExitAppDialog::class.java.simpleName");
        TAG = simpleName;
    }

    @Override
    public void onNativeAdLoaded(a0.e.b.d.a.b0.b ad) {
        if (n() != null) {
            a0.e.b.d.a.b0.b bVar = this.nativeAd;
            if (bVar != null) {
                bVar.a();
            }
            this.nativeAd = ad;
            LayoutInflater layoutInflater = this.Q;
            if (layoutInflater == null) {
                layoutInflater = q0(null);
            }
            View inflate = layoutInflater.inflate(R.layout.layout_ad2, (ViewGroup) null);
            NativeAdView nativeAdView = (NativeAdView) (!(inflate instanceof NativeAdView) ? null : inflate);
            if (ad != null && nativeAdView != null) {
                ((RelativeLayout) _$_findCachedViewById(R.id.rlAd)).removeAllViews();
                ((RelativeLayout) _$_findCachedViewById(R.id.rlAd)).addView(nativeAdView);
                NativeAdHelper.bindNativeAdView(ad, nativeAdView);
            }
        }
    }

    @Override
    public void Q(Context context) {
        if (context == null) {
            i.e("context");
            throw null;
        }
        super.Q(context);
        if (context instanceof OnDialogListener) {
            this.listener = (OnDialogListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement OnDialogListener");
    }

    // Formats the string resource with the value and colours the value red
    public final SpannableString buildDescription(int stringResId, String str) {
        String string = y().getString(stringResId);
        i.b(string, "getString(stringResId)");
        String format = String.format(string, Arrays.copyOf(new Object[]{str}, 1));
        i.b(format, "java.lang.String.format(this, *args)");
        SpannableString spannableString = new SpannableString(format);
        int index = c0.x.d_2.d(format, str, 0, false);
        spannableString.setSpan(new ForegroundColorSpan(-65536), index, str.length() + index, 33);
        return spannableString;
    }

    @Override
    public View W(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            View inflate = layoutInflater.inflate(R.layout.dialog_exit_app, viewGroup, false);
            i.b(inflate, "layoutInflater.inflate(R\u2026it_app, viewGroup, false)");
            return inflate;
        }
        i.e("layoutInflater");
        throw null;
    }

    @Override
    public void Y() {
        a0.e.b.d.a.b0.b bVar = this.nativeAd;
        if (bVar != null) {
            bVar.a();
        }
        super.Y();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void N(Bundle bundle) {
        super.N(bundle);
        Context u0 = u0();
        i.b(u0, "requireContext()");
        NativeAdHelper.loadNativeAd(R.string.ad_native, u0, this);
    }

    @Override
    public void Z() {
        super.Z();
        this.listener = null;
    }

    @Override
    public void n0(View view, Bundle bundle) {
        if (view != null) {
            this.e0 = false;
            Dialog dialog = this.i0;
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            int lastShownExitPromoType = ((AppSettings) this.stateModel$delegate.getValue()).getLastShownExitPromoType();
            if (lastShownExitPromoType == 0) {
                c0.u.c range = new c0.u.c(3, 15);
                c0.t.c.a random = c0.t.c.b_3;
                int percent;
                try {
                    percent = a0.e.b.e.a.P0(random, range);
                } catch (IllegalArgumentException ex) {
                    String message = ex.getMessage();
                    throw new NoSuchElementException(message);
                }
                String valueOf = String.valueOf(percent);
                TextView textView = (TextView) _$_findCachedViewById(R.id.tvDesc);
                i.b(textView, "tvDesc");
                textView.setText(buildDescription(R.string.dialog_exit_battery_desc, valueOf));
                ImageView imageView = (ImageView) _$_findCachedViewById(R.id.ivLogo);
                i.b(imageView, "ivLogo");
                Context context = imageView.getContext();
                i.b(context, "context");
                h imageLoader = z.b.a(context);
                Integer valueOf2 = R.drawable.tab_battery_active;
                Context context2 = imageView.getContext();
                i.b(context2, "context");
                g emptyList = g.a_4;
                Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
                ImageViewTarget target = new ImageViewTarget(imageView);
                ColorDrawable emptyDrawable = z.c0.c.a_4;
                r headers = z.c0.c.b;
                i.b(headers, "headers?.build().orEmpty()");
                f parameters = f.b;
                imageLoader.a(new z.x.d_2(context2, valueOf2, null, emptyList, null, null, emptyList, config, null, null, null, null, null, null, null, null, null, null, null, headers, parameters, target, null, null, 0, null, 0, null, 0, null));
                TextView textView2 = (TextView) _$_findCachedViewById(R.id.btnStay);
                i.b(textView2, "btnStay");
                textView2.setText(F(R.string.dialog_exit_battery_action));
                ((TextView) _$_findCachedViewById(R.id.btnStay)).setOnClickListener(new BottomSheetStateClickListener(0, this));
            } else if (lastShownExitPromoType == 1) {
                String valueOf3 = String.valueOf(a0.e.b.e.a.V0(new float[]{1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f}, c0.t.c.b_3));
                TextView textView3 = (TextView) _$_findCachedViewById(R.id.tvDesc);
                i.b(textView3, "tvDesc");
                textView3.setText(buildDescription(R.string.dialog_exit_boost_desc, valueOf3));
                ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.ivLogo);
                i.b(imageView2, "ivLogo");
                Context context3 = imageView2.getContext();
                i.b(context3, "context");
                h imageLoader2 = z.b.a(context3);
                Integer valueOf4 = R.drawable.tab_boost_active;
                Context context4 = imageView2.getContext();
                i.b(context4, "context");
                g emptyList2 = g.a_4;
                Bitmap.Config config2 = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
                ImageViewTarget target2 = new ImageViewTarget(imageView2);
                ColorDrawable emptyDrawable2 = z.c0.c.a_4;
                r headers2 = z.c0.c.b;
                i.b(headers2, "headers?.build().orEmpty()");
                f parameters2 = f.b;
                imageLoader2.a(new z.x.d_2(context4, valueOf4, null, emptyList2, null, null, emptyList2, config2, null, null, null, null, null, null, null, null, null, null, null, headers2, parameters2, target2, null, null, 0, null, 0, null, 0, null));
                TextView textView4 = (TextView) _$_findCachedViewById(R.id.btnStay);
                i.b(textView4, "btnStay");
                textView4.setText(F(R.string.dialog_exit_boost_action));
                ((TextView) _$_findCachedViewById(R.id.btnStay)).setOnClickListener(new BottomSheetStateClickListener(1, this));
            } else if (lastShownExitPromoType == 2) {
                c0.u.c range2 = new c0.u.c(20, 55);
                c0.t.c.a random2 = c0.t.c.b_3;
                int percent2;
                try {
                    percent2 = a0.e.b.e.a.P0(random2, range2);
                } catch (IllegalArgumentException ex) {
                    String message = ex.getMessage();
                    throw new NoSuchElementException(message);
                }
                String valueOf5 = String.valueOf(percent2);
                TextView textView5 = (TextView) _$_findCachedViewById(R.id.tvDesc);
                i.b(textView5, "tvDesc");
                textView5.setText(buildDescription(R.string.dialog_exit_clean_desc, valueOf5));
                ImageView imageView3 = (ImageView) _$_findCachedViewById(R.id.ivLogo);
                i.b(imageView3, "ivLogo");
                Context context5 = imageView3.getContext();
                i.b(context5, "context");
                h imageLoader3 = z.b.a(context5);
                Integer valueOf6 = R.drawable.tab_cleaner_active;
                Context context6 = imageView3.getContext();
                i.b(context6, "context");
                g emptyList3 = g.a_4;
                Bitmap.Config config3 = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
                ImageViewTarget target3 = new ImageViewTarget(imageView3);
                ColorDrawable emptyDrawable3 = z.c0.c.a_4;
                r headers3 = z.c0.c.b;
                i.b(headers3, "headers?.build().orEmpty()");
                f parameters3 = f.b;
                imageLoader3.a(new z.x.d_2(context6, valueOf6, null, emptyList3, null, null, emptyList3, config3, null, null, null, null, null, null, null, null, null, null, null, headers3, parameters3, target3, null, null, 0, null, 0, null, 0, null));
                TextView textView6 = (TextView) _$_findCachedViewById(R.id.btnStay);
                i.b(textView6, "btnStay");
                textView6.setText(F(R.string.dialog_exit_clean_action));
                ((TextView) _$_findCachedViewById(R.id.btnStay)).setOnClickListener(new BottomSheetStateClickListener(2, this));
            } else if (lastShownExitPromoType == 3) {
                String valueOf7 = String.valueOf(a0.e.b.e.a.V0(new float[]{30.0f, 30.5f, 31.0f, 31.5f, 32.0f, 32.5f, 33.0f, 33.5f}, c0.t.c.b_3));
                TextView textView7 = (TextView) _$_findCachedViewById(R.id.tvDesc);
                i.b(textView7, "tvDesc");
                textView7.setText(buildDescription(R.string.dialog_exit_cpu_desc, valueOf7));
                ImageView imageView4 = (ImageView) _$_findCachedViewById(R.id.ivLogo);
                i.b(imageView4, "ivLogo");
                Context context7 = imageView4.getContext();
                i.b(context7, "context");
                h imageLoader4 = z.b.a(context7);
                Integer valueOf8 = R.drawable.tab_cpu_active;
                Context context8 = imageView4.getContext();
                i.b(context8, "context");
                g emptyList4 = g.a_4;
                Bitmap.Config config4 = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
                ImageViewTarget target4 = new ImageViewTarget(imageView4);
                ColorDrawable emptyDrawable4 = z.c0.c.a_4;
                r headers4 = z.c0.c.b;
                i.b(headers4, "headers?.build().orEmpty()");
                f parameters4 = f.b;
                imageLoader4.a(new z.x.d_2(context8, valueOf8, null, emptyList4, null, null, emptyList4, config4, null, null, null, null, null, null, null, null, null, null, null, headers4, parameters4, target4, null, null, 0, null, 0, null, 0, null));
                TextView textView8 = (TextView) _$_findCachedViewById(R.id.btnStay);
                i.b(textView8, "btnStay");
                textView8.setText(F(R.string.dialog_exit_cpu_action));
                ((TextView) _$_findCachedViewById(R.id.btnStay)).setOnClickListener(new BottomSheetStateClickListener(3, this));
            }
            // The next dialog shows the following promo type, wrapping after the last one
            AppSettings appSettings = (AppSettings) this.stateModel$delegate.getValue();
            int next = lastShownExitPromoType + 1;
            ExitPromoType.values();
            if (next == 4) {
                next = 0;
            }
            appSettings.setLastShownExitPromoType(next);
            ((TextView) _$_findCachedViewById(R.id.btnExit)).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clicked) {
                    OnDialogListener onDialogListener = ExitAppDialog.this.listener;
                    if (onDialogListener != null) {
                        onDialogListener.onExit();
                    }
                    ExitAppDialog.this.K0(false, false);
                }
            });
        } else {
            i.e("view");
            throw null;
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = this.J;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
