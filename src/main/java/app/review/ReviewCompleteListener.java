package app.review;

import a0.e.b.f.a.g.r;

import c0.s.b.i;

import tool.cleaner.phonebooster.ui.main.MainActivity;

public final class ReviewCompleteListener<ResultT> implements a0.e.b.f.a.g.a<Void> {
    public final MainActivity mainActivity;

    public ReviewCompleteListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // a0.e.b.f.a.g.a
    public final void a(r<Void> task) {
        if (task == null) {
            i.e("it");
            throw null;
        }
        MainActivity mainActivity = this.mainActivity;
        MainActivity companion = MainActivity.instance;
        mainActivity.getKeyStorage().setReviewed(true);
    }
}
