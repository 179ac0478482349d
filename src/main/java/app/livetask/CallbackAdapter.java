package app.livetask;

import org.json.JSONObject;

/**
 * Kind 15 JSON-decodes a raw reply for the ReplyHandler in target, kind 11 reports a decoded key
 * event reply to a KeyCallback, kind 13 runs an InitFunction as an async transform.
 */
public final class CallbackAdapter implements channels.ReplyHandler, futures.AsyncTransform {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(Object reply) {
        switch (this.kind) {
            case 15:
                ((channels.ReplyHandler) this.target).onComplete(channels.JsonCallCodec.INSTANCE.decode((byte[]) reply));
                return;
            default:
                ((keyevents.KeyCallback) this.target).onHandled(reply instanceof JSONObject && ((JSONObject) reply).optBoolean("handled"));
                return;
        }
    }

    @Override
    public listenable.ListenableResult apply(Object input) {
        return (listenable.ListenableResult) ((provider.InitFunction) this.target).invoke(input);
    }
}
