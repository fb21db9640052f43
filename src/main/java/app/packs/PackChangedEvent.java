package app.packs;

/**
 * Posted when another pack is selected.
 */
public final class PackChangedEvent {
}
