// Stand-in for the monetisation helper's rate-dialog style: the call-to-action colour and optional colours.
package com.zipoapps.premiumhelper.ui.rate;

public final class g {
    public final int ctaColor;
    public final Integer b, c, d, e, f;

    public g(int ctaColor, Integer b, Integer c, Integer d, Integer e, Integer f) {
        this.ctaColor = ctaColor;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public static final class a {
        public int a;
        public Integer b, c, d, e, f;
    }
}
