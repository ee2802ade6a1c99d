// Stand-in for the monetisation helper's rate-dialog configuration builder.
package com.zipoapps.premiumhelper.ui.rate;

import garmevex.frmdist.bstsnd.ConfigKeys;

public final class f {
    public ConfigKeys.RateType a;
    public h.b b;
    public g c;
    public String d;
    public String e;
    public Integer f;
    public Integer g;
}
