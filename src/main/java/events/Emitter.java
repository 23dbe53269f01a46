package events;

/** A role type of app.support.TypedDelegate; nothing calls a member through it. */
public interface Emitter {
}
