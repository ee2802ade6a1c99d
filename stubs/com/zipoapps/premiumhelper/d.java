// Stand-in for the monetisation helper's second singleton, started after the helper; it holds no state here.
package com.zipoapps.premiumhelper;

public final class d {
    private static d instance;

    public static final class a {
        public static synchronized d a() {
            if (instance == null) instance = new d();
            return instance;
        }
    }
}
