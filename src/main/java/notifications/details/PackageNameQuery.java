package notifications.details;

import c0.s.b.j;

public final class PackageNameQuery extends j implements c0.s.a.a {
    public final String $packageName;

    public PackageNameQuery(String packageName) {
        super(0);
        this.$packageName = packageName;
    }

    /**
     * Returns Q0's result for the package name fixed at construction.
     */
    @Override
    public Object a() {
        return a0.e.b.e.a.Q0(this.$packageName);
    }
}
