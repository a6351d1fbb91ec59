/*
 * Non-cancellable exit dialog that shows one of four rotating promotions and a native ad, and
 * reports the exit choice to its host. onViewCreated reads the stored promo index from
 * AppSettings, resolved lazily through Injector. It fills the description with a random figure
 * coloured red, loads a matching icon with Coil, labels and wires the stay button, then stores the
 * next index so the following dialog shows the next promotion. Ad loading starts in
 * onActivityCreated; each loaded ad replaces and destroys the previous one inside rlAd, and the
 * current ad is destroyed with the view.
 */
package ui.exitdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.NoSuchElementException;

import app.ads.listener.NativeAdHelper;

import app.data.repository.AppSettings;

import app.cleaner.core.types.ExitPromoType;

import tool.cleaner.phonebooster.R;

import unnamed.BottomSheetStateClickListener;

public final class ExitAppDialog extends DialogFragment implements NativeAdHelper.NativeAdListener {
    public static final ExitAppDialog Companion = null;
    /**
     * Class simple name, assigned once in the static block below.
     */
    public static final String TAG;
    public HashMap viewCache;
    /**
     * Host set in onAttach and cleared in onDetach, so a click after detaching notifies no one.
     */
    public OnDialogListener listener;
    /**
     * The ad the dialog currently holds; it is destroyed when a newer ad arrives or when the view
     * is destroyed.
     */
    public NativeAd nativeAd;
    /**
     * Resolved through Injector on first read only. NONE mode adds no locking, so reads must stay
     * on one thread, as they do in onViewCreated.
     */
    public final Lazy settings = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Injector(this, null, null));

    public interface OnDialogListener {
        void onAction(int type);

        /**
         * Called by the exit button just before the dialog dismisses itself.
         */
        void onExit();
    }

    /**
     * A failed load leaves rlAd with whatever it already contains.
     */
    @Override
    public void onNativeAdFailed() {
    }

    static {
        String simpleName = ExitAppDialog.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "ExitAppDialog::class.java.simpleName");
        TAG = simpleName;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // No context means the dialog is detached, so the new ad is destroyed at once instead of
        // being kept.
        if (getContext() != null) {
            NativeAd previousAd = this.nativeAd;
            if (previousAd != null) {
                // The earlier ad is released before the field is overwritten; after that it could
                // no longer be reached for destroy.
                previousAd.destroy();
            }
            this.nativeAd = ad;
            LayoutInflater layoutInflater = getLayoutInflater();
            if (layoutInflater == null) {
                layoutInflater = onGetLayoutInflater(null);
            }
            // Inflated without a parent; it is attached to rlAd below only when it is a
            // NativeAdView.
            View inflate = layoutInflater.inflate(R.layout.layout_ad2, (ViewGroup) null);
            // If the layout's root is not a NativeAdView, nothing is shown, but the ad is still
            // held in nativeAd for later destruction.
            NativeAdView nativeAdView = (NativeAdView) (!(inflate instanceof NativeAdView) ? null : inflate);
            if (ad != null && nativeAdView != null) {
                ((RelativeLayout) findCachedView(R.id.rlAd)).removeAllViews();
                ((RelativeLayout) findCachedView(R.id.rlAd)).addView(nativeAdView);
                NativeAdHelper.bindNativeAdView(ad, nativeAdView);
            }
        } else if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        }
        super.onAttach(context);
        // A host that does not implement OnDialogListener makes attaching fail with a
        // RuntimeException.
        if (context instanceof OnDialogListener) {
            this.listener = (OnDialogListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement OnDialogListener");
    }

    // Formats the string resource with the value and colours the value red
    public final SpannableString buildDescription(int stringResId, String value) {
        // For a template such as "%s times faster" with value "1.3", the text becomes "1.3 times
        // faster" and characters 0 to 3 are coloured. indexOf takes the first match, so an
        // identical earlier substring in the template would be coloured instead. If the template
        // never prints the value, the index is -1 and setSpan throws.
        String string = getResources().getString(stringResId);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(stringResId)");
        String format = String.format(string, Arrays.copyOf(new Object[]{value}, 1));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(this, *args)");
        SpannableString spannableString = new SpannableString(format);
        int index = format.indexOf(value);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), index, value.length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            View inflate = layoutInflater.inflate(R.layout.dialog_exit_app, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "layoutInflater.inflate(R\u2026it_app, viewGroup, false)");
            return inflate;
        }
        Intrinsics.throwJavaNpe("layoutInflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        // The current ad is released together with the view that displays it.
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroyView();
        // Clearing the cache stops a recreated view from receiving widgets of the destroyed one.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Context context = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        // Requested once the view exists, so rlAd can be found when the ad arrives;
        // onNativeAdLoaded handles a detached dialog itself.
        NativeAdHelper.loadNativeAd(R.string.ad_native, context, this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            // Both the fragment flag and the live dialog are set, so back presses and outside taps
            // cannot close it; the exit button dismisses it.
            setCancelable(false);
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            // Indexes 0 to 3 each pick a branch that differs only in its resources, figure and
            // listener index; any other stored value matches no branch and leaves the layout's own
            // text.
            int lastShownExitPromoType = ((AppSettings) this.settings.getValue()).getLastShownExitPromoType();
            if (lastShownExitPromoType == 0) {
                // IntRange is inclusive, so the figure is a whole number from 3 to 15.
                IntRange range = new IntRange(3, 15);
                Random random = Random.Default;
                int percent;
                // nextInt throws IllegalArgumentException only for an empty range, which this
                // fixed range never is; such an error would surface as NoSuchElementException.
                try {
                    percent = RandomKt.nextInt(random, range);
                } catch (IllegalArgumentException ex) {
                    String message = ex.getMessage();
                    throw new NoSuchElementException(message);
                }
                String valueOf = String.valueOf(percent);
                TextView textView = (TextView) findCachedView(R.id.tvDesc);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvDesc");
                textView.setText(buildDescription(R.string.dialog_exit_battery_desc, valueOf));
                ImageView imageView = (ImageView) findCachedView(R.id.ivLogo);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "ivLogo");
                Context context = imageView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                // Coil loads the drawable asynchronously into ivLogo through the view target.
                ImageLoader imageLoader = Coil.imageLoader(context);
                Integer valueOf2 = R.drawable.tab_battery_active;
                Context context2 = imageView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
                ImageViewTarget target = new ImageViewTarget(imageView);
                imageLoader.enqueue(new ImageRequest.Builder(context2).data(valueOf2).target(target).build());
                // The stay button is relabelled for this promotion, and its listener receives the
                // same index as this branch together with the dialog.
                TextView textView2 = (TextView) findCachedView(R.id.btnStay);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "btnStay");
                textView2.setText(getString(R.string.dialog_exit_battery_action));
                ((TextView) findCachedView(R.id.btnStay)).setOnClickListener(new BottomSheetStateClickListener(0, this));
            } else if (lastShownExitPromoType == 1) {
                // String.valueOf on a float gives text such as "1.3", which is the exact text
                // buildDescription looks for and colours.
                String valueOf3 = String.valueOf(ArraysKt.random(new float[]{1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f}, Random.Default));
                TextView textView3 = (TextView) findCachedView(R.id.tvDesc);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "tvDesc");
                textView3.setText(buildDescription(R.string.dialog_exit_boost_desc, valueOf3));
                ImageView imageView2 = (ImageView) findCachedView(R.id.ivLogo);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "ivLogo");
                Context context3 = imageView2.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context3, "context");
                ImageLoader imageLoader2 = Coil.imageLoader(context3);
                Integer valueOf4 = R.drawable.tab_boost_active;
                Context context4 = imageView2.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context4, "context");
                Bitmap.Config config2 = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
                ImageViewTarget target2 = new ImageViewTarget(imageView2);
                imageLoader2.enqueue(new ImageRequest.Builder(context4).data(valueOf4).target(target2).build());
                TextView textView4 = (TextView) findCachedView(R.id.btnStay);
                Intrinsics.checkExpressionValueIsNotNull(textView4, "btnStay");
                textView4.setText(getString(R.string.dialog_exit_boost_action));
                ((TextView) findCachedView(R.id.btnStay)).setOnClickListener(new BottomSheetStateClickListener(1, this));
            } else if (lastShownExitPromoType == 2) {
                // Inclusive range, so the figure is a whole number from 20 to 55.
                IntRange range2 = new IntRange(20, 55);
                Random random2 = Random.Default;
                int percent2;
                try {
                    percent2 = RandomKt.nextInt(random2, range2);
                } catch (IllegalArgumentException ex) {
                    String message = ex.getMessage();
                    throw new NoSuchElementException(message);
                }
                String valueOf5 = String.valueOf(percent2);
                TextView textView5 = (TextView) findCachedView(R.id.tvDesc);
                Intrinsics.checkExpressionValueIsNotNull(textView5, "tvDesc");
                textView5.setText(buildDescription(R.string.dialog_exit_clean_desc, valueOf5));
                ImageView imageView3 = (ImageView) findCachedView(R.id.ivLogo);
                Intrinsics.checkExpressionValueIsNotNull(imageView3, "ivLogo");
                Context context5 = imageView3.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context5, "context");
                ImageLoader imageLoader3 = Coil.imageLoader(context5);
                Integer valueOf6 = R.drawable.tab_cleaner_active;
                Context context6 = imageView3.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context6, "context");
                Bitmap.Config config3 = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
                ImageViewTarget target3 = new ImageViewTarget(imageView3);
                imageLoader3.enqueue(new ImageRequest.Builder(context6).data(valueOf6).target(target3).build());
                TextView textView6 = (TextView) findCachedView(R.id.btnStay);
                Intrinsics.checkExpressionValueIsNotNull(textView6, "btnStay");
                textView6.setText(getString(R.string.dialog_exit_clean_action));
                ((TextView) findCachedView(R.id.btnStay)).setOnClickListener(new BottomSheetStateClickListener(2, this));
            } else if (lastShownExitPromoType == 3) {
                // Whole values keep their decimal, so 30.0f becomes "30.0" and 32.5f becomes
                // "32.5".
                String valueOf7 = String.valueOf(ArraysKt.random(new float[]{30.0f, 30.5f, 31.0f, 31.5f, 32.0f, 32.5f, 33.0f, 33.5f}, Random.Default));
                TextView textView7 = (TextView) findCachedView(R.id.tvDesc);
                Intrinsics.checkExpressionValueIsNotNull(textView7, "tvDesc");
                textView7.setText(buildDescription(R.string.dialog_exit_cpu_desc, valueOf7));
                ImageView imageView4 = (ImageView) findCachedView(R.id.ivLogo);
                Intrinsics.checkExpressionValueIsNotNull(imageView4, "ivLogo");
                Context context7 = imageView4.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context7, "context");
                ImageLoader imageLoader4 = Coil.imageLoader(context7);
                Integer valueOf8 = R.drawable.tab_cpu_active;
                Context context8 = imageView4.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context8, "context");
                Bitmap.Config config4 = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
                ImageViewTarget target4 = new ImageViewTarget(imageView4);
                imageLoader4.enqueue(new ImageRequest.Builder(context8).data(valueOf8).target(target4).build());
                TextView textView8 = (TextView) findCachedView(R.id.btnStay);
                Intrinsics.checkExpressionValueIsNotNull(textView8, "btnStay");
                textView8.setText(getString(R.string.dialog_exit_cpu_action));
                ((TextView) findCachedView(R.id.btnStay)).setOnClickListener(new BottomSheetStateClickListener(3, this));
            }
            // The next dialog shows the following promo type, wrapping after the last one
            AppSettings appSettings = (AppSettings) this.settings.getValue();
            // Advances the index and wraps only at 4: 0 becomes 1 and 3 becomes 0, while an
            // out-of-range value such as 5 is simply stored as 6.
            int next = lastShownExitPromoType + 1;
            ExitPromoType.values();
            if (next == 4) {
                next = 0;
            }
            appSettings.setLastShownExitPromoType(next);
            ((TextView) findCachedView(R.id.btnExit)).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clicked) {
                    // The listener is read at click time; after onDetach it is null and the dialog
                    // just dismisses.
                    OnDialogListener onDialogListener = ExitAppDialog.this.listener;
                    if (onDialogListener != null) {
                        onDialogListener.onExit();
                    }
                    ExitAppDialog.this.dismiss();
                }
            });
        } else {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
    }

    /**
     * Same cached lookup as in CpuFragment: returns null when there is no view, and a stored null
     * is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
