package garmevex.frmdist.bstsnd;

import java.util.Set;
import java.util.UUID;

public final class TaggedWorkSpec extends WorkSpecBase {
    // Not meant to be used: always throws before the superclass is set up.
    public TaggedWorkSpec() {
        this(null, null, failConstruction());
    }

    /**
     * Passes all three values unchanged to WorkSpecBase.
     */
    public TaggedWorkSpec(UUID uuid, WorkState workState, Set set) {
        super(uuid, workState, set);
    }

    /**
     * throw null raises a NullPointerException.
     */
    private static Set failConstruction() {
        throw null;
    }
}
