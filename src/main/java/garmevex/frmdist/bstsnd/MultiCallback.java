/*
 * One class implementing four callback interfaces, each giving its own meaning to owner and
 * payload. The single-argument invoke picks one of four static handlers by kind, while the flags
 * overload, apply and execute ignore kind. The owner and payload passed to the constructor must
 * therefore match whichever interface the instance is handed to.
 */
package garmevex.frmdist.bstsnd;

import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.g.a_2;

import java.util.Map;
import java.util.Set;

public final class MultiCallback implements com.applovin.exoplayer2.l.p.a, com.applovin.exoplayer2.l.p.b, SyncGuard.CriticalSection, EventStore.DatabaseFunction {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public MultiCallback(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object listener) {
        com.applovin.exoplayer2.a.b.a target = (com.applovin.exoplayer2.a.b.a) this.owner;
        // Kinds 0 to 2 each choose a specific handler and payload type. Any other kind uses the
        // default branch with its own payload type.
        switch (this.kind) {
            case 0:
                com.applovin.exoplayer2.a.a.H(target, (String) this.payload, (com.applovin.exoplayer2.a.b) listener);
                return;
            case 1:
                com.applovin.exoplayer2.a.a.a0(target, (Exception) this.payload, (com.applovin.exoplayer2.a.b) listener);
                return;
            case 2:
                com.applovin.exoplayer2.a.a.S(target, (a_2) this.payload, (com.applovin.exoplayer2.a.b) listener);
                return;
            default:
                com.applovin.exoplayer2.a.a.B(target, (com.applovin.exoplayer2.ac) this.payload, (com.applovin.exoplayer2.a.b) listener);
                return;
        }
    }

    @Override
    public final void invoke(Object listener, com.applovin.exoplayer2.l.m flags) {
        // Forwards owner, payload, listener and the flags unchanged to one static handler.
        com.applovin.exoplayer2.a.a.q((com.applovin.exoplayer2.a.a) this.owner, (com.applovin.exoplayer2.an) this.payload, (com.applovin.exoplayer2.a.b) listener, flags);
    }

    @Override
    public final Object apply(Object database) {
        EventStore eventStore = (EventStore) this.owner;
        EventContext eventContext = (EventContext) this.payload;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        // Without a stored context row there can be no matching events, so FALSE is returned
        // without querying the events table.
        Long contextId = EventStore.findContextId((SQLiteDatabase) database, eventContext);
        if (contextId == null) {
            return Boolean.FALSE;
        }
        // LIMIT 1 stops at the first matching row. The query runs on the store's own database
        // handle, not on the one passed in.
        return (Boolean) EventStore.withCursor(eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new CursorReader(18));
    }

    @Override
    public final Object execute() {
        EventUploader uploader = (EventUploader) this.owner;
        // Each map entry maps a name to a count. The count is widened to long and recorded as
        // dropped under the invalid-payload reason, so an entry with value 3 records 3 drops for
        // its key.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.payload).entrySet()) {
            uploader.metricsStore.recordDropped((long) ((Integer) entry.getValue()).intValue(), DroppedEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
