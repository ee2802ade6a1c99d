/*
 * Stores an event time and a type code, then on invoke casts the incoming object to the listener
 * type and passes both to one of two static handlers.
 */
package garmevex.frmdist.bstsnd;

public final class ResultHandler implements com.applovin.exoplayer2.l.p.a {
    public final com.applovin.exoplayer2.a.b.a object;
    public final int type;

    public ResultHandler(com.applovin.exoplayer2.a.b.a eventTime, int type) {
        this.type = type;
        this.object = eventTime;
    }

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.b listener = (com.applovin.exoplayer2.a.b) obj;
        // Type 0 selects f0, and every other code selects M.
        switch (this.type) {
            case 0:
                com.applovin.exoplayer2.a.a.f0(this.object, listener);
                return;
            default:
                com.applovin.exoplayer2.a.a.M(this.object, listener);
                return;
        }
    }
}
