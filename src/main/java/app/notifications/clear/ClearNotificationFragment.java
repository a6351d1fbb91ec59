package app.notifications.clear;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;

import app.BaseFragment;
import app.data.repository.AppSettings;
import app.util.SystemUtilsKt;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.notifications.details.ClearNotificationDetailsActivity;

import v.a.p0;

import x.m.b.n0;

public final class ClearNotificationFragment extends BaseFragment implements NotificationAdapter.AdapterListener {
    public HashMap _$_findViewCache;
    public NotificationAdapter adapter;
    public FragmentCallback listener;
    public final c0.d_2 settings = x.t.a.a_2.b(c0.e.NONE, new SettingsProvider(this, null, null));
    public final c0.d_2 viewModel = x.t.a.a_2.b(c0.e.NONE, new ClearViewModelProvider(this, null, null));

    public interface FragmentCallback {
        void onFragmentAction();
    }

    // Throws when the adapter is read before l0() has created it.
    public static final NotificationAdapter getAdapter(ClearNotificationFragment fragment) {
        NotificationAdapter notificationAdapter = fragment.adapter;
        if (notificationAdapter != null) {
            return notificationAdapter;
        }
        c0.s.b.i.g("adapter");
        throw null;
    }

    public final ClearNotificationViewModel getViewModel() {
        return (ClearNotificationViewModel) this.viewModel.getValue();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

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
            if (context instanceof FragmentCallback) {
                this.listener = (FragmentCallback) context;
                return;
            }
            throw new RuntimeException(context + " must implement OnFragmentListener");
        }
        c0.s.b.i.e("context");
        throw null;
    }

    @Override
    public void onAppClick(NotificationApp notificationApp) {
        if (notificationApp != null) {
            Context context = n();
            if (context != null) {
                c0.s.b.i.b(context, "context ?: return");
                ClearNotificationDetailsActivity companion = ClearNotificationDetailsActivity.Companion;
                String str = notificationApp.packageName;
                if (str != null) {
                    Intent intent = new Intent(context, ClearNotificationDetailsActivity.class);
                    intent.putExtra("package_name", str);
                    context.startActivity(intent);
                    return;
                }
                c0.s.b.i.e("pkgName");
                throw null;
            }
            return;
        }
        c0.s.b.i.e("notificationApp");
        throw null;
    }

    @Override
    public View W(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            View inflate = layoutInflater.inflate(R.layout.fragment_clear_notification, viewGroup, false);
            c0.s.b.i.b(inflate, "layoutInflater.inflate(R\u2026cation, viewGroup, false)");
            return inflate;
        }
        c0.s.b.i.e("layoutInflater");
        throw null;
    }

    @Override
    public void Y() {
        super.Y();
        clearViewCache();
    }

    @Override
    public void Z() {
        this.H = true;
        this.listener = null;
    }

    @Override
    public void j0() {
        this.H = true;
        Context context;
        if (((AppSettings) this.settings.getValue()).isClearNotifEnabled() && (context = n()) != null && SystemUtilsKt.isNotificationAccessGranted(context)) {
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.clTitle);
            c0.s.b.i.b(constraintLayout, "clTitle");
            constraintLayout.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.llContent);
            c0.s.b.i.b(linearLayout, "llContent");
            linearLayout.setVisibility(View.VISIBLE);
            LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(R.id.llEnable);
            c0.s.b.i.b(linearLayout2, "llEnable");
            linearLayout2.setVisibility(View.GONE);
            ClearNotificationViewModel viewModel = getViewModel();
            a0.e.b.e.a.G0(x.i.b.f.A(viewModel), p0.b_3, null, new RequestAppsCoroutine(viewModel, null), 2, null);
            return;
        }
        LinearLayout linearLayout3 = (LinearLayout) _$_findCachedViewById(R.id.llEnable);
        c0.s.b.i.b(linearLayout3, "llEnable");
        linearLayout3.setVisibility(View.VISIBLE);
        ImageView lavDownArrow = (LottieAnimationView) _$_findCachedViewById(R.id.lavDownArrow);
        c0.s.b.i.b(lavDownArrow, "lavDownArrow");
        lavDownArrow.setVisibility(View.VISIBLE);
        ConstraintLayout constraintLayout3 = (ConstraintLayout) _$_findCachedViewById(R.id.clTitle);
        c0.s.b.i.b(constraintLayout3, "clTitle");
        constraintLayout3.setVisibility(View.GONE);
        LinearLayout linearLayout4 = (LinearLayout) _$_findCachedViewById(R.id.llContent);
        c0.s.b.i.b(linearLayout4, "llContent");
        linearLayout4.setVisibility(View.GONE);
    }

    @Override
    public void l0() {
        this.H = true;
        Context context = n();
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            c0.s.b.i.b(packageManager, "ctx.packageManager");
            this.adapter = new NotificationAdapter(packageManager, this);
            int recyclerViewId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(recyclerViewId);
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
            }
            RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(recyclerViewId);
            if (recyclerView2 != null) {
                NotificationAdapter notificationAdapter = this.adapter;
                if (notificationAdapter != null) {
                    recyclerView2.setAdapter(notificationAdapter);
                } else {
                    c0.s.b.i.g("adapter");
                    throw null;
                }
            }
        }
        Button btnClear = (Button)_$_findCachedViewById(R.id.btnClear);
        if (btnClear != null) {
            btnClear.setOnClickListener(new NotificationClickListener(0, this));
        }
        Button btnEnable = (Button)_$_findCachedViewById(R.id.btnEnable);
        if (btnEnable != null) {
            btnEnable.setOnClickListener(new NotificationClickListener(1, this));
        }
        CheckBox cbAll = (CheckBox) _$_findCachedViewById(R.id.cbAll);
        if (cbAll != null) {
            cbAll.setOnCheckedChangeListener(new SelectAllListener(this));
        }
        ((ImageView) _$_findCachedViewById(R.id.ivSettings)).setOnClickListener(new NotificationClickListener(2, this));
        LiveData appsLiveData = getViewModel().appsLiveData;
        n0 lifecycleOwner = this.U;
        if (lifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        appsLiveData.d(lifecycleOwner, new NotificationsObserver<>(this));
    }

    @Override
    public void onSelectionChanged(int count) {
        Button button = (Button) _$_findCachedViewById(R.id.btnClear);
        if (count == 0) {
            if (button != null) {
                button.setEnabled(false);
            }
            Button btnClear = (Button) _$_findCachedViewById(R.id.btnClear);
            if (btnClear != null) {
                btnClear.setClickable(false);
            }
        } else {
            if (button != null) {
                button.setEnabled(true);
            }
            Button btnClear2 = (Button) _$_findCachedViewById(R.id.btnClear);
            if (btnClear2 != null) {
                btnClear2.setClickable(true);
            }
        }
        Context context = n();
        if (context != null) {
            c0.s.b.i.b(context, "context ?: return");
            String str = context.getString(R.string.selected) + ": " + count;
            TextView tvCount = (TextView) _$_findCachedViewById(R.id.tvCount);
            if (!(tvCount == null)) {
                tvCount.setText(str);
            }
        }
    }
}
