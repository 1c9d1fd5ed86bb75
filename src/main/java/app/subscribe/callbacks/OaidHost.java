package app.subscribe.callbacks;

/**
 * The process-wide owner of the device-id (OAID) work: the OAID callbacks and the account sync at
 * start-up run on its behalf.
 */
public final class OaidHost {

    public static final class Holder {
        public static final OaidHost INSTANCE = new OaidHost();
    }
}
