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

import c0.s.b.i;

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

    public OnFragmentListener listener;

    public BoostFragment() {
        // Required empty public constructor
    }

    @Override
    public void Q(Context context) {
        if (context == null) {
            i.e("context");
            throw null;
        }
        super.Q(context);
        if (!(context instanceof OnFragmentListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentListener");
        }
        listener = (OnFragmentListener) context;
    }

    @Override
    public View W(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (layoutInflater == null) {
            i.e("layoutInflater");
            throw null;
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_boost, viewGroup, false);
        i.b(inflate, "layoutInflater.inflate(R…_boost, viewGroup, false)");
        return inflate;
    }

    @Override
    public void Y() {
        super.Y();
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void Z() {
        H = true;
    }

    @Override
    public void j0() {
        H = true;
        Context context = n();
        if (context != null) {
            i.b(context, "context ?: return");
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = SystemUtilsKt.getActivityManager(context);
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
            }

            long totalMem = memoryInfo.totalMem;
            long usedMemory = SystemUtilsKt.getUsedMemory(context);

            // Calculate progress percentage
            int memoryProgress = (int) (((double) usedMemory / (double) totalMem) * 100);


            String storageInfo =
                SystemUtilsKt.formatFileSize(usedMemory, true) + "/" + SystemUtilsKt.formatFileSize(
                    totalMem,
                    true
                );

            TextView tvUsing = (TextView) findCachedView(R.id.tvUsing);
            i.b(tvUsing, "tvUsing");
            tvUsing.setText(storageInfo);

            TextView tvPercent = (TextView) findCachedView(R.id.tvPercent);
            i.b(tvPercent, "tvPercent");
            tvPercent.setText(String.valueOf(memoryProgress));

            CircularProgressBar cpbPercent = (CircularProgressBar) findCachedView(R.id.cpbPercent);
            cpbPercent.setAnimatedProgress(memoryProgress);

            Button btnBoost = (Button) findCachedView(R.id.btnBoost);
            btnBoost.setOnClickListener(new BoostClickListener(this));
        }
    }

    @Override
    public void n0(View view, Bundle savedInstanceState) {
        if (view == null) {
            i.e("view");
            throw null;
        }

        Context context = n();
        if (context != null) {
            i.b(context, "context ?: return");
            CircularProgressBar cpbPercent = (CircularProgressBar) findCachedView(R.id.cpbPercent);
            cpbPercent.setProgressColor(x.i.c.a.b(context, R.color.paleDirt));

            CircularProgressBar cpbPercent2 = (CircularProgressBar) findCachedView(R.id.cpbPercent);
            cpbPercent2.setProgressWidth((int) y().getDimension(R.dimen.progress_width));

            ImageView ivRingSmall = (ImageView) findCachedView(R.id.ivRingSmall);
            i.b(ivRingSmall, "ivRingSmall");

            ImageView ivRingBig = (ImageView) findCachedView(R.id.ivRingBig);
            i.b(ivRingBig, "ivRingBig");

            RingAnimator.startPulseAnimation(ivRingSmall, ivRingBig);
        }
    }

    public interface OnFragmentListener {
    }

    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view2 = J;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public HashMap viewCache;
}
