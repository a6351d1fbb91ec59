/*
 * Shows storage usage of the data partition on a clean screen and lets the user request a clean.
 * onAttach binds the host activity as CleanListener, and onViewCreated styles the circular
 * progress bar and starts the ring pulse. onResume reads StatFs figures, fills the used/total
 * text, the percentage and the progress bar, and wires the clean button to CleanClickListener.
 * Views come from a per-id cache that onDestroyView empties, so a recreated view hierarchy is
 * searched afresh.
 */
package app.clean;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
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

import java.io.File;
import java.util.HashMap;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.view.CircularProgressBar;

/**
 * A simple [Fragment] subclass.
 * Activities that contain this fragment must implement the
 * [CleanFragment.CleanListener] interface
 * to handle interaction events.
 */
public final class CleanFragment extends BaseFragment {
    /**
     * Host activity bound in onAttach and cleared in onDetach; CleanClickListener reads it on each
     * click.
     */
    public CleanListener listener;

    public CleanFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        }
        super.onAttach(context);
        // The host must implement CleanListener because clean requests are delivered through it;
        // otherwise attaching fails with a RuntimeException.
        if (!(context instanceof CleanListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentListener");
        }
        listener = (CleanListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.throwJavaNpe("layoutInflater");
            throw null;
        }
        View view = inflater.inflate(R.layout.fragment_clean, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "layoutInflater.inflate(R…_clean, viewGroup, false)");
        return view;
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
        // Cleared so that a click arriving after detach finds a null listener and is ignored.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        File dataDir = Environment.getDataDirectory();
        Intrinsics.checkExpressionValueIsNotNull(dataDir, "Environment.getDataDirectory()");
        StatFs statFs = new StatFs(dataDir.getPath());
        long totalBlocks = statFs.getBlockCountLong();
        long blockSize = statFs.getBlockSizeLong();
        // Total size of the data partition in bytes: block count times block size.
        long totalMemory = totalBlocks * blockSize;

        File usedDir = Environment.getDataDirectory();
        Intrinsics.checkExpressionValueIsNotNull(usedDir, "Environment.getDataDirectory()");
        StatFs statFs1 = new StatFs(usedDir.getPath());
        // Used space is total bytes minus available bytes, read from a second StatFs on the same
        // directory. Example: 1000 blocks of 4096 bytes with 250 available gives 750 × 4096 bytes
        // used and a percentage of 75. Fractions are truncated, so 74.9 shows as 74.
        long usedStorage =
            totalBlocks * blockSize - statFs1.getBlockSizeLong() * statFs1.getAvailableBlocksLong();
        int cleanProgress = (int) (((double) usedStorage / (double) totalMemory) * 100);

        String progressText =
            SystemUtilsKt.formatFileSize(usedStorage, true) + "/" + SystemUtilsKt.formatFileSize(totalMemory, true);
        TextView tvUsing = (TextView) findCachedView(R.id.tvUsing);
        Intrinsics.checkExpressionValueIsNotNull(tvUsing, "tvUsing");
        tvUsing.setText(progressText);

        TextView tvPercent = (TextView) findCachedView(R.id.tvPercent);
        Intrinsics.checkExpressionValueIsNotNull(tvPercent, "tvPercent");
        tvPercent.setText(String.valueOf(cleanProgress));

        CircularProgressBar cpbPercent = (CircularProgressBar) findCachedView(R.id.cpbPercent);
        cpbPercent.setAnimatedProgress(cleanProgress);

        Button btnClean = (Button) findCachedView(R.id.btnClean);
        // A new listener replaces the old one on every resume; each click goes to
        // listener.onCleanRequested.
        btnClean.setOnClickListener(new CleanClickListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }

        Context context = getContext();
        // Only the color depends on a context; the width and the ring animation below are applied
        // either way.
        if (context != null) {
            CircularProgressBar cpbPercent = (CircularProgressBar) findCachedView(R.id.cpbPercent);
            cpbPercent.setProgressColor(ContextCompat.getColor(context, R.color.paleDirt));

        }
        CircularProgressBar cpbPercent2 = (CircularProgressBar) findCachedView(R.id.cpbPercent);
        cpbPercent2.setProgressWidth((int) getResources().getDimension(R.dimen.progress_width));

        ImageView ivRingSmall = (ImageView) findCachedView(R.id.ivRingSmall);
        Intrinsics.checkExpressionValueIsNotNull(ivRingSmall, "ivRingSmall");

        ImageView ivRingBig = (ImageView) findCachedView(R.id.ivRingBig);
        Intrinsics.checkExpressionValueIsNotNull(ivRingBig, "ivRingBig");

        RingAnimator.startPulseAnimation(ivRingSmall, ivRingBig);

    }

    public interface CleanListener {
        void onCleanRequested();
    }

    /**
     * Returns the cached view for an id, searching the fragment's root view on a miss and caching
     * what it finds. Before the view exists it returns null and caches nothing.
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
     * Lazily created map from view id to view, cleared in onDestroyView and clearViewCache.
     */
    public HashMap viewCache;
}
