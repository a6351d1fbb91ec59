/*
 * Handles two clicks on the finish screen, chosen by mode. Mode 0 leaves for the main screen in a
 * fresh task and passes the activity's type as an extra, after resetting values of 6 and above to
 * 0. Mode 1 switches the screen from its in-progress look to its result look. It sets a title
 * chosen by type and hides the progress and completion views. It then shows the close icon, the
 * action list and, if one was loaded, the native ad, and recolours the title bar to blue with
 * white text and icon. Both modes read the shared FinishActivity's type field, and mode 0 also
 * writes it.
 */
package unnamed;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;
import tool.cleaner.phonebooster.ui.main.MainActivity;

import app.ads.listener.NativeAdHelper;

public final class FinishActivityClickListener implements View.OnClickListener {
    /**
     * 0 sends the user home and 1 shows the results; any other value raises a NullPointerException
     * on click.
     */
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        String title;
        FinishActivity themedActivity;
        switch(mode) {
            case 0:
                Intent homeIntent = MainActivity.createIntent((FinishActivity)target);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The reset is written back to the activity's own field, not only to the extra, so
                // later reads of type also see 0. For example, type 12 is sent as 0, while type 3
                // is sent as 3.
                if (((FinishActivity)target).type >= 6) {
                    ((FinishActivity)target).type = 0;
                }

                homeIntent.putExtra("type", ((FinishActivity)target).type);
                ((FinishActivity)target).startActivity(homeIntent);
                return;
            case 1:
                FinishActivity activity = (FinishActivity)target;
                // Every view here is found with findCachedView, except adView, which goes through
                // findViewById.
                TextView titleView = (TextView)activity.findCachedView(R.id.tvTitle);
                // Types 0 and 5 share the optimize title, 1 and 12 the safety title, and 3 and 14
                // the garbage title. Types 6 to 11, 13 and any value not listed get an empty
                // title.
                switch(activity.type) {
                    case 0:
                        title = activity.getString(R.string.finish_optimize);
                        break;
                    case 1:
                        title = activity.getString(R.string.finish_safety);
                        break;
                    case 2:
                        title = activity.getString(R.string.finish_lock);
                        break;
                    case 3:
                        title = activity.getString(R.string.finish_garbage_cleaned);
                        break;
                    case 4:
                        title = activity.getString(R.string.finish_cooling);
                        break;
                    case 5:
                        title = activity.getString(R.string.finish_optimize);
                        break;
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 13:
                    default:
                        title = "";
                        break;
                    case 12:
                        title = activity.getString(R.string.finish_safety);
                        break;
                    // This is the last case, so no break is needed before the switch ends.
                    case 14:
                        title = activity.getString(R.string.finish_garbage_cleaned);
                }

                titleView.setText(title);
                // Hide the progress views and show the result list, close button and ad
                FrameLayout centerImageLayout = (FrameLayout)activity.findCachedView(R.id.flCenterImage);
                centerImageLayout.setVisibility(View.GONE);
                ImageView imageView = (ImageView)activity.findCachedView(R.id.ivImage);
                imageView.setVisibility(View.GONE);
                Button completeButton = (Button)activity.findCachedView(R.id.btnComplete);
                completeButton.setVisibility(View.GONE);
                Space firstSpace = (Space)activity.findCachedView(R.id.space1);
                firstSpace.setVisibility(View.GONE);
                Space secondSpace = (Space)activity.findCachedView(R.id.space2);
                secondSpace.setVisibility(View.GONE);
                RelativeLayout progressLayout = (RelativeLayout)activity.findCachedView(R.id.rlProgress);
                progressLayout.setVisibility(View.GONE);
                ImageView closeView = (ImageView)activity.findCachedView(R.id.ivClose);
                closeView.setVisibility(View.VISIBLE);
                // The ad area is shown only when a native ad is already present; otherwise rlAd
                // keeps whatever visibility it had.
                if (activity.nativeAd != null) {
                    FrameLayout adLayout = (FrameLayout)activity.findCachedView(R.id.rlAd);
                    adLayout.setVisibility(View.VISIBLE);
                    NativeAd ad = activity.nativeAd;
                    NativeAdView adView = (NativeAdView)activity.findViewById(R.id.adView);
                    // findViewById can return null, so the ad and its view are both checked before
                    // binding; the ad is read again from the field after the earlier check.
                    if (ad != null && adView != null) {
                        NativeAdHelper.bindNativeAdView(ad, adView);
                    }
                }

                RecyclerView actionsView = (RecyclerView)activity.findCachedView(R.id.rvActions);
                actionsView.setVisibility(View.VISIBLE);
                LinearLayout finishLayout = (LinearLayout)activity.findCachedView(R.id.llFinish);
                finishLayout.setVisibility(View.VISIBLE);
                // The title bar is recoloured only after all the visibility changes, using the
                // same activity cast again from target.
                themedActivity = (FinishActivity)target;
                ((ConstraintLayout)themedActivity.findCachedView(R.id.clTitle)).setBackgroundColor(ContextCompat.getColor(themedActivity, R.color.buttonBlue));
                ((TextView)themedActivity.findCachedView(R.id.tvTitle)).setTextColor(ContextCompat.getColor(themedActivity, android.R.color.white));
                ((TextView)themedActivity.findCachedView(R.id.tvStatus)).setTextColor(ContextCompat.getColor(themedActivity, android.R.color.white));
                ((ImageView)themedActivity.findCachedView(R.id.ivClose)).setColorFilter(ContextCompat.getColor(themedActivity, android.R.color.white), PorterDuff.Mode.SRC_IN);
                return;
            default:
                throw null;
        }
    }

    public FinishActivityClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
