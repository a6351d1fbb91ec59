package app.review;

import app.data.repository.Priority;

import tool.cleaner.phonebooster.ui.main.MainActivity;

import x.p.x_2;

public final class EventObserver<T> implements x_2 {
    public final MainActivity mainActivity;

    public EventObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // x.p.x_2
    public void a(Object value) {
        Priority event = (Priority) value;
        if (event != null) {
            int ordinal = event.ordinal();
            if (ordinal == 0) {
                MainActivity mainActivity = this.mainActivity;
                MainActivity companion = MainActivity.instance;
                mainActivity.updateTab(5, true);
                return;
            } else if (ordinal == 1) {
                MainActivity mainActivity = this.mainActivity;
                MainActivity companion = MainActivity.instance;
                mainActivity.updateTab(5, false);
                return;
            }
        }
        g0.a.a.c("wtf event: " + event);
    }
}
