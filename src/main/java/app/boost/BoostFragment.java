/*
 * Shows device RAM usage on a boost screen and lets the user start a boost. onAttach stores the
 * host activity as the listener, and onViewCreated styles the circular progress bar and starts the
 * ring pulse animation. Each onResume re-reads the memory figures, fills the text views and
 * progress bar, and wires the boost button to BoostClickListener. Child views are found through
 * findCachedView, which keeps a per-id map; onDestroyView empties that map so a recreated view
 * hierarchy is looked up afresh.
 */
package app.boost;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import app.BaseFragment;
import app.util.RingAnimator;
import app.util.SystemUtilsKt;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.view.CircularProgressBar;

/**
 * A simple [Fragment] subclass.
 * Activities that contain this fragment must implement the
 * [BoostFragment.OnFragmentListener] interface
 * to handle interaction events.
 */
public final class BoostFragment extends BaseFragment {

    /**
     * Host activity, cast in onAttach; this class does not clear it on detach.
     */
    public OnFragmentListener listener;

    public BoostFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        }
        super.onAttach(context);
        // OnFragmentListener declares no methods, so this check only requires the host to
        // implement it. A host that does not implement it fails at attach time with a
        // RuntimeException.
        if (!(context instanceof OnFragmentListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentListener");
        }
        listener = (OnFragmentListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (layoutInflater == null) {
            Intrinsics.throwJavaNpe("layoutInflater");
            throw null;
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_boost, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "layoutInflater.inflate(R…_boost, viewGroup, false)");
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "context ?: return");
            // MemoryInfo is filled only when an ActivityManager is available, but totalMem is read
            // from it either way.
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = SystemUtilsKt.getActivityManager(context);
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
            }

            long totalMem = memoryInfo.totalMem;
            // The percentage below is used over total times 100, truncated toward zero: 3 GB used
            // of 4 GB gives 0.75 × 100 = 75.
            long usedMemory = SystemUtilsKt.getUsedMemory(context);

            // Calculate progress percentage
            int memoryProgress = (int) (((double) usedMemory / (double) totalMem) * 100);


            // Both sizes are formatted with the same flag and joined with a slash into a
            // used/total label.
            String storageInfo =
                SystemUtilsKt.formatFileSize(usedMemory, true) + "/" + SystemUtilsKt.formatFileSize(
                    totalMem,
                    true
                );

            TextView tvUsing = (TextView) findCachedView(R.id.tvUsing);
            Intrinsics.checkExpressionValueIsNotNull(tvUsing, "tvUsing");
            tvUsing.setText(storageInfo);

            TextView tvPercent = (TextView) findCachedView(R.id.tvPercent);
            Intrinsics.checkExpressionValueIsNotNull(tvPercent, "tvPercent");
            tvPercent.setText(String.valueOf(memoryProgress));

            CircularProgressBar cpbPercent = (CircularProgressBar) findCachedView(R.id.cpbPercent);
            cpbPercent.setAnimatedProgress(memoryProgress);

            Button btnBoost = (Button) findCachedView(R.id.btnBoost);
            // A new listener is set on every resume and replaces the previous one; each click goes
            // through BoostClickListener to BoostActivity.start.
            btnBoost.setOnClickListener(new BoostClickListener(this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }

        Context context = getContext();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "context ?: return");
            // The bar's color and width are set once per view creation, which comes before
            // onResume first sets the bar's value.
            CircularProgressBar cpbPercent = (CircularProgressBar) findCachedView(R.id.cpbPercent);
            cpbPercent.setProgressColor(ContextCompat.getColor(context, R.color.paleDirt));

            CircularProgressBar cpbPercent2 = (CircularProgressBar) findCachedView(R.id.cpbPercent);
            cpbPercent2.setProgressWidth((int) getResources().getDimension(R.dimen.progress_width));

            ImageView ivRingSmall = (ImageView) findCachedView(R.id.ivRingSmall);
            Intrinsics.checkExpressionValueIsNotNull(ivRingSmall, "ivRingSmall");

            ImageView ivRingBig = (ImageView) findCachedView(R.id.ivRingBig);
            Intrinsics.checkExpressionValueIsNotNull(ivRingBig, "ivRingBig");

            // The pulse on both rings starts only when a context is available, the same condition
            // that guards the styling above.
            RingAnimator.startPulseAnimation(ivRingSmall, ivRingBig);
        }
    }

    public interface OnFragmentListener {
    }

    /**
     * Looks up a child view by id and caches each result. It returns null without caching when the
     * fragment has no view yet. A null from findViewById is stored, but because get also yields
     * null, the next call searches again.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Lazily created map from view id to view, shared by findCachedView, clearViewCache and
     * onDestroyView.
     */
    public HashMap viewCache;
}
