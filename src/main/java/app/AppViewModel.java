package app;

import x.p.g0_2;

public class AppViewModel extends g0_2 {
    public AppViewModel() {
    }
}
