/*
 * One object with a type code and two untyped slots, first and second, serves as a callback for
 * many unrelated interfaces; each interface method casts the slots to what it needs, and execute,
 * invoke and onPreferenceClick also switch on type. The slots are final and set only by the
 * constructor, so whoever builds an instance must pair the right objects with the right type for
 * the interface it will be called through, or a cast fails at call time. The branches cover
 * loading persisted events with their metadata, running event-store work, fanning out state
 * changes, handling preference clicks, showing a permission rationale dialog, recording consent
 * form load failures and reading stored values that can expire.
 */
package garmevex.frmdist.bstsnd;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.zipoapps.permissions.MultiplePermissionsRequester;
import com.zipoapps.premiumhelper.ui.preferences.PremiumPreference;
import com.zipoapps.premiumhelper.ui.preferences.common.PremiumSupportPreference;
import com.zipoapps.premiumhelper.ui.preferences.common.SafeClickPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackDispatcher implements com.applovin.exoplayer2.l.p.a, com.applovin.impl.sdk.utils.b.a,
        ConsentFormCallbacks.LoadFailureListener, EventStore.Function, StateNotifier.Listener,
        StoredValueReader.Lookup, CriticalSection, Preference.OnPreferenceClickListener,
        com.zipoapps.permissions.e.a {
    /**
     * first and second hold whatever the invoked callback casts them to; their types depend on
     * which interface method is called and, for some methods, on type.
     */
    public final Object first;
    /**
     * Chooses the branch in execute, invoke and onPreferenceClick; every other method ignores it.
     */
    public final int type;
    public final Object second;

    public CallbackDispatcher(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs on an open database: loads events for the transport context's own priority, tops the
     * batch up from the other priorities, then reads their metadata in one query and returns the
     * list with metadata attached.
     */
    @Override
    public final Object apply(Object input) {
        EventStore eventStore = (EventStore) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) input;
        EventStoreConfig config = eventStore.config;
        // Events of the context's own priority come first, capped at the configured batch size.
        ArrayList list = eventStore.loadEvents(database, transportContext, config.getLoadBatchSize());
        Priority[] priorities = Priority.values();
        int i = 0;
        // Fill the remaining batch with events of the other priorities.
        for (Priority priority : priorities) {
            if (priority != transportContext.getPriority()) {
                // Example: batch size 100 with 70 events already loaded asks the next priority for
                // 30; once the list holds 100 the loop stops.
                int remaining = config.getLoadBatchSize() - list.size();
                if (remaining <= 0) {
                    break;
                }
                list.addAll(eventStore.loadEvents(database, transportContext.withPriority(priority), remaining));
            }
        }
        HashMap map = new HashMap<>();
        // Builds a selection such as event_id IN (4,7,9) from the loaded ids, with a comma after
        // every id but the last; with no events the text is event_id IN ().
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (; i < list.size(); i++) {
            builder.append(((PersistedEvent) list.get(i)).getId());
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        // The map is then read as event id to a set of Metadata; the IndexedCallback handed the
        // cursor is what fills it.
        EventStore.useCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                selection.toString(), null, null, null, null), new IndexedCallback(map, 4));
        // Each event that has metadata is replaced in place through the iterator by a StoredEvent
        // with the same id and context and an event carrying the added metadata; events without
        // metadata stay as loaded.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) iterator.next();
            if (!map.containsKey(event.getId())) {
                continue;
            }
            EventInternal.Builder eventBuilder = event.getEvent().toBuilder();
            for (EventStore.Metadata metadata : (Set<EventStore.Metadata>) map.get(event.getId())) {
                eventBuilder.addMetadata(metadata.name, metadata.value);
            }
            long id = event.getId();
            TransportContext eventContext = event.getTransportContext();
            EventInternal built = eventBuilder.build();
            iterator.set(new StoredEvent(id, eventContext, built));
        }
        return list;
    }

    /**
     * first must be an EventUploader; type 3 loads a batch for the TransportContext in second and
     * returns it, any other type processes second as an Iterable of events and returns null.
     */
    @Override
    public final Object execute() {
        int type = this.type;
        Object second = this.second;
        EventUploader uploader = (EventUploader) this.first;
        switch (type) {
            case 3:
                return uploader.eventStore.loadBatch((TransportContext) second);
            default:
                uploader.eventStore.processBatch((Iterable) second);
                return null;
        }
    }

    /**
     * Forwards one snapshot to two listeners, first before second; if the first throws, the second
     * is not called.
     */
    @Override
    public final void onStateChanged(StateSnapshot snapshot) {
        ((StateNotifier.Listener) this.first).onStateChanged(snapshot);
        ((StateNotifier.Listener) this.second).onStateChanged(snapshot);
    }

    /**
     * first is cast to the event time; type 0 passes it with second and the event to G, any other
     * type passes them to W.
     */
    @Override
    public final void invoke(Object event) {
        int type = this.type;
        Object second = this.second;
        com.applovin.exoplayer2.a.b.a eventTime = (com.applovin.exoplayer2.a.b.a) this.first;
        switch (type) {
            case 0:
                com.applovin.exoplayer2.a.a.G(eventTime, (com.applovin.exoplayer2.c.e) second, (com.applovin.exoplayer2.a.b) event);
                return;
            default:
                com.applovin.exoplayer2.a.a.W(eventTime, (com.applovin.exoplayer2.am) second, (com.applovin.exoplayer2.a.b) event);
                return;
        }
    }

    /**
     * The created activity is cast to MaxDebuggerAdUnitDetailActivity, so any other activity class
     * makes this callback throw ClassCastException.
     */
    @Override
    public final void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.d.c((com.applovin.impl.mediation.debugger.b.a.a) this.first,
                (com.applovin.impl.sdk.o) this.second, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    /**
     * Builds a rationale dialog from string resources of the context in first; its positive button
     * gets a PermissionSettingsListener for the requester held in second, not the requester passed
     * in.
     */
    @Override
    public final void a(Object requesterValue, Object permissionsValue) {
        Context context = (Context) this.first;
        MultiplePermissionsRequester multiplePermissionsRequester = (MultiplePermissionsRequester) this.second;
        MultiplePermissionsRequester multiplePermissionsRequester2 = (MultiplePermissionsRequester) requesterValue;
        List list = (List) permissionsValue;
        String string = context.getString(R.string.permissions_required);
        String string2 = context.getString(R.string.rationale_permission);
        String string3 = context.getString(R.string.ok);
        Intrinsics.checkNotNullParameter(multiplePermissionsRequester, "permissionRequester");
        Intrinsics.checkNotNullParameter(string, "title");
        Intrinsics.checkNotNullParameter(string2, "message");
        Intrinsics.checkNotNullParameter(string3, "positiveButtonText");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertController.AlertParams params = builder.a;
        params.d = string;
        params.f = string2;
        PermissionSettingsListener listener = new PermissionSettingsListener(multiplePermissionsRequester);
        params.g = string3;
        params.h = listener;
        builder.a().show();
    }

    /**
     * Returns whether the click was handled; each branch reads first and second as different
     * types.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        boolean result = true;
        boolean clicked = false;
        switch (this.type) {
            // Type 10: when E() is false the click goes to the preference's own listener R, or is
            // unhandled when none is set; when E() is true it returns true, and calls m with a
            // PREFERENCE-based source string only if the context is an Activity.
            case 10:
                PremiumPreference premiumPreference = (PremiumPreference) this.first;
                Context context = (Context) this.second;
                Intrinsics.checkNotNullParameter(premiumPreference, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(preference, "preference");
                if (!premiumPreference.E()) {
                    Preference.OnPreferenceClickListener listener = premiumPreference.R;
                    result = listener != null ? listener.onPreferenceClick(preference) : false;
                } else if (context instanceof Activity) {
                    com.zipoapps.premiumhelper.e.C.getClass();
                    com.zipoapps.premiumhelper.e.m(com.zipoapps.premiumhelper.e.a.a(),
                            PremiumAnalytics.Source.PREFERENCE + "_" + premiumPreference.m);
                }
                return result;
            // Type 11 opens an email to the address in S with T as extra, only when the context is
            // an Activity; it always reports the click handled.
            case 11:
                Context context2 = (Context) this.first;
                PremiumSupportPreference premiumSupportPreference = (PremiumSupportPreference) this.second;
                Intrinsics.checkNotNullParameter(context2, "$context");
                Intrinsics.checkNotNullParameter(premiumSupportPreference, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                SupportHelper supportHelper = com.zipoapps.premiumhelper.d.b();
                String email = premiumSupportPreference.S;
                String extra = premiumSupportPreference.T;
                supportHelper.getClass();
                Intrinsics.checkNotNullParameter(email, "email");
                Activity activity;
                if (context2 instanceof Activity) {
                    activity = (Activity) context2;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    EmailSender.sendEmail(activity, email, extra);
                }
                return true;
            default:
                SafeClickPreference safeClickPreference = (SafeClickPreference) this.first;
                Preference.OnPreferenceClickListener safeClickListener = (Preference.OnPreferenceClickListener) this.second;
                Intrinsics.checkNotNullParameter(safeClickPreference, "this$0");
                Intrinsics.checkNotNullParameter(safeClickListener, "$onSafeClickListener");
                Intrinsics.checkNotNullParameter(preference, "it");
                // A click passes only if at least 1500 ms have gone by since the time in O; then O
                // is reset and the wrapped listener decides the result. Example: O at 10000 and
                // now 11000 gives 1000, so the click is denied and false returned.
                if (System.currentTimeMillis() - safeClickPreference.O >= 1500L) {
                    safeClickPreference.O = System.currentTimeMillis();
                    AppLogger.debug("Preference click interval is ok, click allowed & lastClickTime updated.");
                    clicked = safeClickListener.onPreferenceClick(safeClickPreference);
                } else {
                    AppLogger.debug("Preference click is less than 1 seconds from the last click. Click denied.");
                }
                return clicked;
        }
    }

    /**
     * Logs the error, stores it on the status, pushes the updated status and ends the flow;
     * formLoading is cleared only after finishConsentFlow returns.
     */
    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        ConsentManager.ConsentStatus consentStatus = (ConsentManager.ConsentStatus) this.first;
        ConsentManager consentManager = (ConsentManager) this.second;
        Intrinsics.checkNotNullParameter(consentStatus, "$consentStatus");
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        AppLogger.tag("s80").error(formError.message);
        consentStatus.error = new ConsentManager.ConsentError(formError.message, formError);
        consentManager.updateConsentStatus(consentStatus);
        consentManager.finishConsentFlow();
        consentManager.formLoading = false;
    }

    /**
     * Reads the value saved under name, logs every storage error to the collector, and returns
     * getValue() of the parsed value or null when the record is missing, has no data, has expired,
     * has an unknown type or fails to parse.
     */
    public final Object readStoredValue(String name) {
        try {
            StoredValuesOwner owner = (StoredValuesOwner) this.first;
            ErrorCollector errorCollector = (ErrorCollector) this.second;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(errorCollector, "$errorCollector");
            StoredValuesController controller = owner.storedValues;
            controller.getClass();
            // Example: name counter is looked up under the key stored_value_counter.
            String key = "stored_value_".concat(name);
            LazyValue storage = controller.storage;
            ReadResult readResult = ((KeyValueStorage) storage.getValue()).read(Lists.listOf(key));
            for (StorageError storageError : readResult.errors) {
                errorCollector.logError(storageError);
            }
            // Only the first returned record is used; an empty result reads as absent.
            StoredRecord record = CollectionUtils.firstOrNull(readResult.records);
            Object none = null;
            StoredValue storedValue;
            if (record != null) {
                JSONObject object = record.getData();
                if (object != null) {
                    if (object.has("expiration_time")) {
                        // Example: expiration_time 5000 read at time 5000 already counts as
                        // expired, because the check is greater or equal.
                        long expirationTime = object.getLong("expiration_time");
                        // Expired values are removed and read as absent.
                        if (System.currentTimeMillis() >= expirationTime) {
                            ((KeyValueStorage) storage.getValue()).remove(new RemovalRequest(key));
                            storedValue = null;
                            return storedValue != null ? storedValue.getValue() : none;
                        }
                    }
                    // The type string must match a known StoredValue.Type; an unknown type or a
                    // JSON error here is logged with the value's name and read as absent rather
                    // than thrown.
                    try {
                        String string = object.getString("type");
                        StoredValue.Type.TypeConverter converter = StoredValue.Type.Converter;
                        Intrinsics.checkNotNullExpressionValue(string, "typeStrValue");
                        converter.getClass();
                        StoredValue.Type valueType = StoredValue.Type.TypeConverter.fromString(string);
                        if (valueType != null) {
                            storedValue = StoredValuesController.parse(object, valueType, name);
                        } else {
                            errorCollector.logError(new StoredValueException("Stored value '" + name
                                    + "' declaration failed because of unknown type '" + string + "'", null, 2));
                            storedValue = null;
                        }
                    } catch (JSONException exception) {
                        errorCollector.logError(new StoredValueException(LogHelper.concatToBuilder("Stored value '", name,
                                "' declaration failed: ").append(exception.getMessage()).toString(), exception));
                        storedValue = null;
                    }
                } else {
                    storedValue = null;
                }
            } else {
                storedValue = null;
            }
            return storedValue != null ? storedValue.getValue() : none;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
