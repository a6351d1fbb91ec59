/*
 * Lists the apps that have stored notifications, lets the user select them, and switches between
 * that list and an enable prompt. onResume checks the clear-notification setting and notification
 * access. If both hold, it shows the list area and launches requestApps on the view model in an IO
 * coroutine; otherwise it shows the prompt. onStart builds the NotificationAdapter, wires the
 * buttons and the select-all box, and observes appsLiveData with NotificationsObserver, which
 * fills the adapter. Selection totals come back through onSelectionChanged, which enables or
 * disables the clear button and updates the count label. The host activity must implement
 * FragmentCallback.
 */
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.BaseFragment;
import app.data.repository.AppSettings;
import app.phone.tools.ui.notifications.NotificationAdapter;
import app.phone.tools.ui.notifications.NotificationApp;
import app.util.SystemUtilsKt;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.notifications.details.ClearNotificationDetailsActivity;

import unnamed.NotificationClickListener;

public final class ClearNotificationFragment extends BaseFragment implements NotificationAdapter.Listener {
    /**
     * Caches views by id for findCachedView; emptied through clearViewCache when the view is
     * destroyed.
     */
    public HashMap viewCache;
    /**
     * Backs recyclerView. NotificationsObserver replaces its items and SelectAllListener changes
     * their checked state.
     */
    public NotificationAdapter adapter;
    public FragmentCallback listener;
    /**
     * Both values are resolved through Koin on the first getValue, with no locking. They are read
     * from lifecycle and UI callbacks here.
     */
    public final Lazy settings = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SettingsProvider(this, null, null));
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ClearViewModelProvider(this, null, null));

    /**
     * Contract for the host activity, enforced in onAttach.
     */
    public interface FragmentCallback {
        void onNotificationAccessRequested();
    }

    // Throws when the adapter is read before onStart() has created it.
    public static final NotificationAdapter getAdapter(ClearNotificationFragment fragment) {
        NotificationAdapter notificationAdapter = fragment.adapter;
        if (notificationAdapter != null) {
            return notificationAdapter;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Once the lazy value has been resolved, every call returns that same view model.
     */
    public final ClearNotificationViewModel getViewModel() {
        return (ClearNotificationViewModel) this.viewModel.getValue();
    }

    /**
     * Called from onDestroyView so that views of the old layout are not reused after the view is
     * recreated.
     */
    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view or searches the root view and caches the result. Returns null before
     * onCreateView or after onDestroyView, and an id that is not found is searched again on the
     * next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // A host that is not a FragmentCallback gets a RuntimeException; a null context throws
        // NullPointerException.
        if (context != null) {
            super.onAttach(context);
            if (context instanceof FragmentCallback) {
                this.listener = (FragmentCallback) context;
                return;
            }
            throw new RuntimeException(context + " must implement OnFragmentListener");
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("context");
        throw null;
    }

    @Override
    public void onAppClick(NotificationApp notificationApp) {
        // Opens ClearNotificationDetailsActivity for the tapped app, passing its package name in
        // the "package_name" extra. Without a context it does nothing; a null package name throws
        // NullPointerException.
        if (notificationApp != null) {
            Context context = getContext();
            if (context != null) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context ?: return");
                String packageName = notificationApp.packageName;
                if (packageName != null) {
                    Intent intent = new Intent(context, ClearNotificationDetailsActivity.class);
                    intent.putExtra("package_name", packageName);
                    context.startActivity(intent);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwJavaNpe("pkgName");
                throw null;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("notificationApp");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // Inflated against the container without attaching to it, so the container's layout
            // params apply and the fragment manager adds the view itself.
            View inflate = layoutInflater.inflate(R.layout.fragment_clear_notification, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(inflate, "layoutInflater.inflate(R\u2026cation, viewGroup, false)");
            return inflate;
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("layoutInflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context;
        // The list is shown only when three things hold: the stored setting is on, a context
        // exists, and isNotificationAccessGranted is true. If any of them fails, the enable prompt
        // is shown instead.
        if (((AppSettings) this.settings.getValue()).isClearNotifEnabled() && (context = getContext()) != null && SystemUtilsKt.isNotificationAccessGranted(context)) {
            ConstraintLayout clTitle = (ConstraintLayout) findCachedView(R.id.clTitle);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(clTitle, "clTitle");
            clTitle.setVisibility(View.VISIBLE);
            LinearLayout llContent = (LinearLayout) findCachedView(R.id.llContent);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(llContent, "llContent");
            llContent.setVisibility(View.VISIBLE);
            LinearLayout llEnable = (LinearLayout) findCachedView(R.id.llEnable);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(llEnable, "llEnable");
            llEnable.setVisibility(View.GONE);
            ClearNotificationViewModel viewModel = getViewModel();
            // Runs on every resume, so returning from the system settings refreshes the list.
            // requestApps runs on the IO dispatcher inside the view model's scope, which is
            // cancelled when the view model is cleared. Results arrive later through appsLiveData.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> RequestAppsCoroutine.requestApps(viewModel, continuation));
            return;
        }
        // Shows the enable prompt and its animated arrow and hides the title and the list area.
        LinearLayout llEnable = (LinearLayout) findCachedView(R.id.llEnable);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(llEnable, "llEnable");
        llEnable.setVisibility(View.VISIBLE);
        ImageView lavDownArrow = (LottieAnimationView) findCachedView(R.id.lavDownArrow);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(lavDownArrow, "lavDownArrow");
        lavDownArrow.setVisibility(View.VISIBLE);
        ConstraintLayout clTitle = (ConstraintLayout) findCachedView(R.id.clTitle);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(clTitle, "clTitle");
        clTitle.setVisibility(View.GONE);
        LinearLayout llContent = (LinearLayout) findCachedView(R.id.llContent);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(llContent, "llContent");
        llContent.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        Context context = getContext();
        // The adapter is built only when a context exists; getAdapter throws if it was never
        // built.
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(packageManager, "ctx.packageManager");
            // Hands this fragment, which is a NotificationAdapter.Listener, to the adapter.
            // onStart runs again after each stop, so a new adapter replaces the previous one each
            // time.
            this.adapter = new NotificationAdapter(packageManager, this);
            int recyclerViewId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) findCachedView(recyclerViewId);
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            }
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(recyclerViewId);
            if (recyclerView2 != null) {
                NotificationAdapter notificationAdapter = this.adapter;
                if (notificationAdapter != null) {
                    recyclerView2.setAdapter(notificationAdapter);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        }
        // The index given to NotificationClickListener picks its action: 0 for the clear button, 1
        // for enable, 2 for settings.
        Button btnClear = (Button)findCachedView(R.id.btnClear);
        if (btnClear != null) {
            btnClear.setOnClickListener(new NotificationClickListener(0, this));
        }
        Button btnEnable = (Button)findCachedView(R.id.btnEnable);
        if (btnEnable != null) {
            btnEnable.setOnClickListener(new NotificationClickListener(1, this));
        }
        CheckBox cbAll = (CheckBox) findCachedView(R.id.cbAll);
        if (cbAll != null) {
            cbAll.setOnCheckedChangeListener(new SelectAllListener(this));
        }
        ((ImageView) findCachedView(R.id.ivSettings)).setOnClickListener(new NotificationClickListener(2, this));
        // Observed with the view's lifecycle owner, so delivery stops when the view is destroyed.
        // LiveData hands the latest posted list to a newly active observer.
        LiveData appsLiveData = getViewModel().appsLiveData;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        if (lifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        appsLiveData.observe(lifecycleOwner, new NotificationsObserver<>(this));
    }

    /**
     * count is a number of notifications, not apps: callers sum NotificationApp.count over the
     * checked apps. Zero makes the clear button disabled and unclickable; any other value makes it
     * enabled and clickable. For example, checked apps with 3 and 5 notifications give the
     * selected string followed by ": 8".
     */
    @Override
    public void onSelectionChanged(int count) {
        Button button = (Button) findCachedView(R.id.btnClear);
        if (count == 0) {
            if (button != null) {
                button.setEnabled(false);
            }
            Button btnClear = (Button) findCachedView(R.id.btnClear);
            if (btnClear != null) {
                btnClear.setClickable(false);
            }
        } else {
            if (button != null) {
                button.setEnabled(true);
            }
            Button btnClear = (Button) findCachedView(R.id.btnClear);
            if (btnClear != null) {
                btnClear.setClickable(true);
            }
        }
        Context context = getContext();
        if (context != null) {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context ?: return");
            String selectedText = context.getString(R.string.selected) + ": " + count;
            TextView tvCount = (TextView) findCachedView(R.id.tvCount);
            if (!(tvCount == null)) {
                tvCount.setText(selectedText);
            }
        }
    }
}
