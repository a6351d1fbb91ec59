/*
 * LiveData observer that mirrors Boolean events onto MainActivity's tab badges. kind picks the
 * tab: 0 maps to tab 0, 1 to tab 3 and 2 to tab 4. Each value shows or hides the badge on that
 * tab.
 */
package unnamed;

import tool.cleaner.phonebooster.ui.main.MainActivity;

import androidx.lifecycle.Observer;

public final class MainStateObserver<T> implements Observer {

	public final int kind;

	public final Object target;

	public MainStateObserver(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onChanged(Object t) {
		switch (this.kind) {
		case 0:
			Boolean event = (Boolean)t;
			MainActivity mainActivity = (MainActivity)this.target;
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(event, "event");
			mainActivity.setTabBadge(0, event.booleanValue());
			return;
		case 1:
			Boolean event2 = (Boolean)t;
			MainActivity mainActivity2 = (MainActivity)this.target;
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(event2, "event");
			mainActivity2.setTabBadge(3, event2.booleanValue());
			return;
		case 2:
			Boolean event3 = (Boolean)t;
			MainActivity mainActivity3 = (MainActivity)this.target;
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(event3, "event");
			mainActivity3.setTabBadge(4, event3.booleanValue());
			return;
		default:
			throw null;
		}
	}
}
